/*
 * Holds one public boolean, isMore, which is false until set.
 */
package com.dalsaza.whds.entity;

public class ArtPageResults{
	public boolean isMore;
}
