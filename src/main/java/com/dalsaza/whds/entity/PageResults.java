/*
 * Holds only a public boolean, isMore, which is false until set.
 */
package com.dalsaza.whds.entity;

public class PageResults {
	
	
	public boolean isMore;
}
