/*
 * Pairs a property value code with its display name, both public strings.
 */
package com.dalsaza.whds.entity;

public class ArtPropertyValueInfo {
    /** dzsd7931100100420001 */
    public String propertyValueCode;

    /** 其他 */
    public String propertyValueName;
}
