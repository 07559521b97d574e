/*
 * Holds one app configuration record as private strings behind getters and setters. Every getter
 * except getLocalUrl turns a null field into an empty string and writes that back, so those
 * getters never return null. getLocalUrl has no such check and can still return null.
 */
package com.dalsaza.whds.entity;

/**
 * app参数配置
 */
public class AppConfigEntity {
	/**
	 * 配置内容key
	 */
	private String configContent;
	/**
	 * 配置key
	 */
	private String configType;
	/**
	 * 下载文件地址
	 */
	private String configUrl;
	/**
	 * 配置版本号
	 */
	private String configVersion;
	/**
	 * 字典状态
	 */
	private String stats;
	/**
	 * 本地文件存储位置
	 */
	private String localUrl;
	

	/**
	 * After the first call the field itself holds an empty string instead of null, so only a later
	 * setter call with null can make it null again.
	 */
	public String getConfigContent() {
		if(configContent == null){
			configContent = "";
		}
		return configContent;
	}

	public void setConfigContent(String configContent) {
		this.configContent = configContent;
	}
	

	public String getConfigType() {
		if(configType == null){
			configType = "";
		}
		return configType;
	}

	public void setConfigType(String configType) {
		this.configType = configType;
	}

	public String getConfigUrl() {
		if(configUrl == null){
			configUrl = "";
		}
		return configUrl;
	}

	public void setConfigUrl(String configUrl) {
		this.configUrl = configUrl;
	}

	public String getConfigVersion() {
		if(configVersion == null){
			configVersion = "";
		}
		return configVersion;
	}

	public void setConfigVersion(String configVersion) {
		this.configVersion = configVersion;
	}

	public String getStats() {
		if(stats == null){
			stats = "";
		}
		return stats;
	}

	public void setStats(String stats) {
		this.stats = stats;
	}

	/**
	 * No null check here, unlike the other getters, so a caller must handle a null result.
	 */
	public String getLocalUrl() {
		return localUrl;
	}

	public void setLocalUrl(String localUrl) {
		this.localUrl = localUrl;
	}
	
	

}
