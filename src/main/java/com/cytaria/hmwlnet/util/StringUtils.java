/*
 * Small string checks that accept null.
 */
package com.cytaria.hmwlnet.util;

/**
 * 字符串工具
 */
public class StringUtils {

	/** null 或长度为 0 */
	public static boolean isEmpty(CharSequence str) {
		return str == null || str.length() == 0;
	}

	/** null 或只有空白 */
	public static boolean isNullOrEmpty(String str) {
		// Unlike isEmpty, "  " counts as empty here.
		return str == null || str.trim().length() == 0;
	}

	/** 11 位大陆手机号 */
	public static boolean checkPhone(String phone) {
		// matches needs the whole string to fit: 11 digits, the first 1 and the second 3 to 9, so
		// a leading space or a second digit of 2 fails.
		return phone != null && phone.matches("1[3-9]\\d{9}");
	}

	public static boolean equals(String a, String b) {
		// Two nulls count as equal.
		return a == null ? b == null : a.equals(b);
	}
}
