/*
 * A record of public fields for one region entry, holding names, a level and a code.
 */
package com.dalsaza.whds.entity.dis;

/**
 * 区域
 * 
 */
public class ProfectureEntity {
	public String sheng;
	public int level;
	public String name;
	public String xian;
	public String di;
	public String code;
}
