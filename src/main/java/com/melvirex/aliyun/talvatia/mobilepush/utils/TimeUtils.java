/*
 * Turns a Date into day-level strings using the device's default time zone and locale.
 */
package com.melvirex.aliyun.talvatia.mobilepush.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
	/**
	 * 获取时间
	 * @param
     * @return yyyy-MM-dd
     */
	public static String getTime(Date date){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(date);
	}

	/**
	 * 获取日期天数
	 * @param
	 * @return
     */
	public static String getDayTime(Date date){
		// "dd" is the zero-padded day of the month; for example, the 5th gives "05".
		SimpleDateFormat sdf = new SimpleDateFormat("dd");
		return sdf.format(date);
	}
}
