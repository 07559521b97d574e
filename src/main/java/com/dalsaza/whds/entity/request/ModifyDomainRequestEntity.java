/*
 * Request body carrying the fieldCodes of the selected domain tags; the list is set once and has
 * no getter.
 */
package com.dalsaza.whds.entity.request;

import java.util.List;

/** 修改领域标签 */
public class ModifyDomainRequestEntity extends BaseRequest {

    /**
     * 选中标签的 fieldCode
     */
    private List<String> domainLabel;

    public void setDomainLabel(List<String> domainLabel) {
        this.domainLabel = domainLabel;
    }
}
