/*
 * Holds a province code and name along with its MunicipalityEntity list.
 */
package com.dalsaza.whds.entity.dis;

import java.util.List;

/**
 * 省
 * 
 */
public class ProvinceEntity {
	public List<MunicipalityEntity> municipalityList;
	public String provinceCode;
	public String provinceName;
}
