/*
 * Describes one goods property key, such as colour, by code and name, together with the list of
 * its possible values. The list field has no initialiser, so it is null until assigned and must be
 * checked before iterating.
 */
package com.dalsaza.whds.entity;

import java.util.List;

public class ArtgoodsPropertyInfoList {


    /** dzsd7930100100420001*/
    public String propertyKeyCode;

    /** 颜色*/
    public String propertyKeyName;

    /**  id=dzsd4041100110330005&code=dzsd7931100100420001&name=其他&fldIsEffective=1&parentID=&txxClass=dzsd7931&fldOther1=&createDatetime=&category=&fldOther2=，
     *   id=dzsd4041100110330006&code=dzsd7931100100420002&name=黑色&fldIsEffective=1&parentID=&txxClass=dzsd7931&fldOther1=&createDatetime=&category=&fldOther2=，
     *   id=dzsd4041100110330007&code=dzsd7931100100420003&name=白色&fldIsEffective=1&parentID=&txxClass=dzsd7931&fldOther1=&createDatetime=&category=&fldOther2=]
    * */
    public List<ArtPropertyValueInfo> propertyValueList;
}
