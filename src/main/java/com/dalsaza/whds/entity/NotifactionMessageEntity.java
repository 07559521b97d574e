/*
 * Four public strings for a notification's title, content, image address and extra parameter.
 */
package com.dalsaza.whds.entity;

public class NotifactionMessageEntity {

	/***
	 * 通知标题
	 */
	public String notifactionTittle;
	/***
	 * 通知内容
	 */
	public String notifactionContent;
	/***
	 * 通知图片
	 */
	public String notifactionImgUrl;
	/***
	 * 通知额外参数
	 */
	public String notifactionExtral;
	
}
