/*
 * Formats numbers for display: large counts in units of ten thousand, doubles to two decimals, and
 * numeric strings without trailing zeros.
 */
package com.sh.iwantstudy.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/** @desc   : 数字相关工具类
 */
public class NumberUtil {
	/**
	 * 把long类型的数据，100000及以上的转化成 万 为单位，保留一位小数点（向上取）
	 */
	public static String getWanNumber(long num) {
		String data = "";
		if (num >= 100000) {
			BigDecimal big = BigDecimal.valueOf(num).divide(BigDecimal.valueOf(10000));
			// Rounds away from zero at one decimal, e.g. 100001 / 10000 = 10.0001 becomes 10.1,
			// giving "10.1万".
			big = big.setScale(1, BigDecimal.ROUND_UP);
			data = big.doubleValue() + "万";
		} else {
			data = String.valueOf(num);
		}
		return data;
	}
	/**
	 * double类型数据获取后2位小数
	 */
	public static String getDoubleDecimalNumber(double num){
		DecimalFormat df = new DecimalFormat("0.00");
		BigDecimal decimal = new BigDecimal(num);
		decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
		return df.format(decimal.doubleValue());
	}

	/**
	 * 去掉数字字符串的小数点后面零	* @param s 字符串
	 */  
	public  static String subZeroAndDot(String s){
		// Only runs when a dot follows at least one character: "12.500" becomes "12.5" and "3.0"
		// becomes "3.", then "3".
		if(s.indexOf(".") > 0){
			s = s.replaceAll("0+?$", "");
			s = s.replaceAll("[.]$", "");
		}
		return s;
	}
}
