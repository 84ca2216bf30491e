package com.dravirel.app.gjdrwy.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatter {

	/**
	 * Parses value with fromPattern and formats it with toPattern, e.g. "2024-03-05 14:07:09.0"
	 * becomes "2024-03-05 14:07:09". A null or unparseable value is returned unchanged, so lists
	 * still show whatever the server sent.
	 */
	public static String formatDate(String fromPattern, String toPattern, String value) {
		if (value == null) {
			return null;
		}
		try {
			return new SimpleDateFormat(toPattern, Locale.ENGLISH).format(
					new SimpleDateFormat(fromPattern, Locale.ENGLISH).parse(value));
		} catch (ParseException e) {
			return value;
		}
	}
}
