/*
 * Title text with an int eventID; the three constants supply the values 1, 2 and 3.
 */
package com.dalsaza.whds.entity;

public class DiscoverTitle {
    public String titleName;
    
    public int eventID;

    public static final int TASK_MORE = 1;
    public static final int EXPERT_MORE=2;
    public static final int  POST_LIST_MORE = 3;
}
