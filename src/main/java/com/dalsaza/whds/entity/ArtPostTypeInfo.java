/*
 * Serializable pair of public strings: a post type's name and its ID.
 */
package com.dalsaza.whds.entity;

import java.io.Serializable;

public class ArtPostTypeInfo implements Serializable{
    public String postTypeName;

    /** dzsd447710340000022 */
    public String postTypeID;

}
