/*
 * Holds a municipality code and name together with its ProfectureEntity entries.
 */
package com.dalsaza.whds.entity.dis;

import java.util.List;

/**
 * 城市
 * 
 */
public class MunicipalityEntity {
	public List<ProfectureEntity> profectureList;
	public String municipalityCode;
	public String municipalityName;
}
