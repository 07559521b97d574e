/*
 * Holds a reassignable server base address, since BASE_URL is not final, and a fixed API key.
 */
package com.dalsaza.whds.config.config;

public class ClentConfig {
	public static String BASE_URL = "http://server.example";

	/* FIRST:配置参数部分 */
	/**
	 * API_KEY 此处配置api_key
	 */
	public final static String API_KEY = "YOUR_API_KEY";
}
