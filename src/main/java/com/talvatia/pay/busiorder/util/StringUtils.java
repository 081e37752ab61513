/*
 * Static helpers for current-date text, relative-time text, list joining, file reading, Base64,
 * fen formatting and distances. Three SimpleDateFormat fields are created once and shared by every
 * caller. formatDate(String) parses with the full date-time pattern and hands the milliseconds to
 * formatDate(long), which returns whole minutes or hours ago, yesterday, the day before, or a
 * plain date.
 */
package com.talvatia.pay.busiorder.util;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StringUtils {
	public final static SimpleDateFormat date_yyyyMMdd_HH_MM_SS = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	public final static SimpleDateFormat date_yyyyMMdd_HH_MM = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");
	public final static SimpleDateFormat date_yyyyMMdd = new SimpleDateFormat(
			"yyyy-MM-dd");

	/**
	 * 格式化距离，米和公里
	 *
	 * @param meter
	 * @return
	 */
	public static String formatDistance(double meter) {
		if (meter < 0) {
			return "未知";
		} else if (meter < 1000) {
			return String.format("%.0f米", meter);
		} else {
			return String.format("%.2f公里", meter / 1000);
		}
	}

	public static String getDate_yyyyMMdd_HH_MM_SS() {
		return date_yyyyMMdd_HH_MM_SS.format(new Timestamp(System
				.currentTimeMillis()));
	}

	public static String getDate_yyyyMMdd_HH_MM() {
		return date_yyyyMMdd_HH_MM.format(new Timestamp(System
				.currentTimeMillis()));
	}

	public static String getDate_yyyyMMdd() {
		return date_yyyyMMdd.format(new Timestamp(System.currentTimeMillis()));
	}

	/**
	 * 计算日期，获取今天或者某天已过或还有多久
	 *
	 * @param date
	 * @return
	 */
	public static String formatDate(String date) {

		// Null or empty input gives "-", and unparsable text is returned unchanged.
		if (date == null || date.length() < 1)
			return "-";

		long creattime = 0;
		try {
			creattime = date_yyyyMMdd_HH_MM_SS.parse(date).getTime();
			return formatDate(creattime);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return date;
	}

	/**
	 * 计算日期，获取今天或者某天已过或还有多久
	 *
	 * @param date
	 * @return
	 */
	public static String formatDate(long date) {

		// Elapsed whole seconds; future times fall into "刚刚". Minutes and hours are truncated, so
		// 125 s gives "2分钟前" and 7199 s gives "1小时前".
		long timeFlow = (System.currentTimeMillis() - date) / 1000;
		if (timeFlow < 1) {
			return "刚刚";
		} else if (timeFlow < 60) {
			return "1分钟前";
		} else if (timeFlow >= 60 && timeFlow < 60 * 60) {
			return String.format("%d分钟前", timeFlow / 60);
		} else if (timeFlow >= 60 * 60 && timeFlow < 60 * 60 * 24) {
			return String.format("%d小时前", timeFlow / (60 * 60));
		} else if (timeFlow >= 60 * 60 * 24 && timeFlow < 60 * 60 * 24 * 2) {
			return "昨天";
		} else if (timeFlow >= 60 * 60 * 24 * 2 && timeFlow < 60 * 60 * 24 * 3) {
			return "前天";
		} else {
			return date_yyyyMMdd.format(new Date(date));
		}
	}

	public static String arrayToString(String connector, List<String> list) {
		// connector为每一项的前缀，各项之间以逗号分隔
		String str = "";
		// A null connector means no prefix. ["a","b"] with "#" gives "#a,#b", and an empty list
		// gives "".
		String str1 = connector == null ? "" : connector;
		StringBuffer buf = new StringBuffer();
		for (String s : list) {
			buf.append(str1).append(s).append(",");
		}
		if (buf.length() > 0) {
			buf.delete(buf.length() - 1, buf.length()); // 删去最后一个逗号
		}
		str = buf.toString();
		return str;
	}

	public static String arrayToString(List<String> list) {
		return arrayToString(null, list);
	}

	public static byte[] fileToBytes(String filePath) throws Exception {
		byte[] buffer = null;
		File file = new File(filePath);
		try (FileInputStream fis = new FileInputStream(file);) {
			// The buffer is sized from file.length() and filled by one read call. The stream
			// closes through try-with-resources, and exceptions propagate to the caller.
			buffer = new byte[(int) file.length()];
			fis.read(buffer);
		}
		return buffer;
	}

	public static String base64Encode(byte[] buffer) {
		// NO_WRAP keeps the output on one line, and base64Decode uses the same flag.
		return Base64.encodeToString(buffer, Base64.NO_WRAP);
	}

	public static byte[] base64Decode(String buffer) {
		return Base64.decode(buffer, Base64.NO_WRAP);
	}

	/**
	 * 格式化金额，保留两位小数
	 *
	 * @param fen
	 * @return
	 */
	public static String formatFen(long fen) {
		// Always prints two decimals: 5 gives "0.05" and -150 gives "-1.50".
		return String.format("%.2f", fen / 100.0);
	}

	private static final double EARTH_RADIUS = 6378137;

	private static double rad(double d) {
		return d * Math.PI / 180.0;
	}

	/**
	 * 计算两点间距离（米）
	 *
	 * @param longt1
	 * @param lat1
	 * @param longt2
	 * @param lat2
	 * @return
	 */
	public static double getDistance(double longt1, double lat1, double longt2,
			double lat2) {
		double radLat1 = rad(lat1);
		double radLat2 = rad(lat2);
		double radLongt1 = rad(longt1);
		double radLongt2 = rad(longt2);
		double a = radLat1 - radLat2;
		double b = radLongt1 - radLongt2;
		// Haversine formula with the radius in metres and longitude before latitude; the result is
		// rounded to four decimals.
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
				+ Math.cos(radLat1) * Math.cos(radLat2)
				* Math.pow(Math.sin(b / 2), 2)));
		s = s * EARTH_RADIUS;
		s = Math.round(s * 10000) / 10000.0;
		return s;
	}

}
