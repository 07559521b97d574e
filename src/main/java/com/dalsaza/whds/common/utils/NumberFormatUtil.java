/*
 * Shortens an int count into a two-decimal figure with a Chinese unit suffix once it reaches
 * 10000. Smaller values, negatives included, are shown unchanged.
 */
package com.dalsaza.whds.common.utils;

public class NumberFormatUtil {
	
	/**
	 * 格式化数字
	 * @param count
	 * @return 小于一万按照原样显示，大于一万小于1000万开始带万单位，大于1000万开始带千万单位，大于一亿带亿单位
	 */
	public static String formatCount(int count) {
		String result;
		if (count > 99999999) {
			// Integer division truncates before the float division. For example, 123456789 /
			// 1000000 gives 123, which becomes "1.23 亿".
			result = String.format("%.2f", Float.valueOf(count / 1000000 / 100.0F)) + " 亿";
		} else if (count > 9999999) {
			result = String.format("%.2f", Float.valueOf(count / 100000 / 100.0F)) + " 千万";
		} else if (count > 9999) {
			// 12345 / 100 gives 123, which becomes "1.23 万". The largest value in this range,
			// 9999999, gives "999.99 万".
			result = String.format("%.2f", Float.valueOf(count / 100 / 100.0F)) + " 万";
		} else {
			result = String.valueOf(count);
		}
		return result;
	}

}
