/*
 * Pairs a content info object with a user info object, both created eagerly.
 */
package com.dalsaza.whds.entity;

public class HomePageModel {
    public ContentBasicinfoForApi info = new ContentBasicinfoForApi();
    public UserinfoExtForApi ue = new UserinfoExtForApi();
}
