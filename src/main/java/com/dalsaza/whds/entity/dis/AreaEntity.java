/*
 * Groups a list of ProfectureEntity records into one area.
 */
package com.dalsaza.whds.entity.dis;

import java.util.List;

/**
 * 区域
 * 
 */
public class AreaEntity {
	public List<ProfectureEntity> list;
}
