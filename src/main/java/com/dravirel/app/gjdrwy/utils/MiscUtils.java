/*
 * Static helpers for screen metrics, yyyy/MM/dd date strings, storage paths, app exit,
 * binary-to-hex text, email checks and array concatenation. The date methods share one static
 * English-locale formatter. parseDate turns a string into a Date, or null on blank or bad input.
 * orderPair sorts two strings by date, and getDatesBetween expands the ordered pair into every day
 * from start to end. exitApp and killBackgroundProcesses first finish all activities tracked by
 * MHActivityManagerUtil.
 */
package com.dravirel.app.gjdrwy.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("NewApi")
public class MiscUtils {
	/**
	 * SimpleDateFormat keeps mutable state, so the methods that share this formatter should be
	 * called from one thread at a time.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);

	/**
	 *
	 * @param act
	 *            activity context
	 * @return screen width
	 */
	public static int getScreenWidth(Activity act) {
		DisplayMetrics dm = new DisplayMetrics();
		act.getWindowManager().getDefaultDisplay().getMetrics(dm);

		return dm.widthPixels;
	}// getScreenWidth

	/**
	 * Returns the two strings unchanged, earliest first; equal dates keep the given order. Both
	 * must parse, because calling after on a null Date throws.
	 */
	private static String[] orderPair(String d1, String d2) {
		Date date1 = parseDate(d1);
		Date date2 = parseDate(d2);
		if (date1.after(date2)) {
			return new String[] { d2, d1 };
		} else {
			return new String[] { d1, d2 };
		}//if
	}

	public static List<String> getDatesBetween(String d1, String d2) {
		String[] period = orderPair(d1, d2);
		List<String> allDates = new ArrayList<String>();
		allDates.add(period[0]);
		Calendar day = Calendar.getInstance();
		day.setTime(parseDate(period[0]));
		Date endDate = parseDate(period[1]);
		// Steps forward one day at a time and adds each date strictly between start and end. For
		// start day D and end D+3, it adds D+1 and D+2, then stops at D+3 because the end is no
		// longer after it.
		while (true) {
			day.add(Calendar.DAY_OF_MONTH, 1);
			if (!endDate.after(day.getTime())) {
				break;
			}
			allDates.add(dateFormat.format((day.getTime())));
		}
		// The end string is appended unless both inputs are the same text, ignoring case. So equal
		// inputs yield a single entry, and the D to D+3 case yields four.
		if (!d1.equalsIgnoreCase(d2)) {
			allDates.add(period[1]);
		}
		return allDates;
	}


	public static void exitApp() {
		// finishAll only asks the activities to finish, and the process kill follows immediately.
		MHActivityManagerUtil.getInstance().finishAll();

		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}


	public  static void killBackgroundProcesses(Context context){
		MHActivityManagerUtil.getInstance().finishAll();
		ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only background processes of this fixed package name are killed, which needs the
        // KILL_BACKGROUND_PROCESSES permission.
        activityManager.killBackgroundProcesses("com.gxjkt");

	}


	/**
	 * create the directory with its parent folders if it doesn't exist
	 *
	 * @param dir
	 *            directory to test
	 */
	public static void ensureDirectory(String dir) {
		File dirFile = new File(dir);
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}// if
	}// ensureDirectory

	public static DisplayMetrics getDisplayMetrics(Activity activity){
		 DisplayMetrics dm=new DisplayMetrics();
		 activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		 return dm;
	}

	public static int getCurrentYear() {
		return new GregorianCalendar().get(Calendar.YEAR);
	}

	public static String getCurrentMonth() {
		int month = 1 + new GregorianCalendar().get(Calendar.MONTH);
		// Calendar months count from 0, hence the +1. A single digit gets a leading zero so the
		// result fits the MM of the date format.
		return month < 10 ? ("0" + month) : ("" + month);
	}

	public static String getCurrentDay() {
		int day = new GregorianCalendar().get(Calendar.DAY_OF_MONTH);
		return day < 10 ? ("0" + day) : ("" + day);
	}

	/**
	 * 获取当前日期，默认格式"yyyy/MM/dd"
	 */
	public static String getCurrentDate() {
		// Builds the same yyyy/MM/dd shape that dateFormat uses, so parseDate can read the result.
		return "" + getCurrentYear() + "/" + getCurrentMonth() + "/" + getCurrentDay();
	}

	public static String currentTimeSeconds() {
		// Whole seconds since the epoch; integer division truncates the fraction.
		return System.currentTimeMillis() / 1000 + "";
	}

	public static String getExternalStoragePath() {
		boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
		File sdDir = null;
		if  (sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory();   //获取根目录
		}
		if(sdDir!=null){
			return sdDir.toString();
		}else{
			return "/mnt/sdcard-ext";
		}
	}

	public static String binaryToHex(String binary) {
		String hex = null;
		// Returns null for null, empty or any length that is not a multiple of 8. Each group of
		// four characters becomes one hex digit, with the characters weighted 8, 4, 2 and 1. For
		// example, 00011010 splits into 0001 = 1 and 1010 = 10, giving 1a. Characters other than
		// digits make parseInt throw.
		if (binary == null || binary.equals("") || binary.length() % 8 != 0)
			return hex;
		StringBuffer buf = new StringBuffer();
		int decimal = 0;
		int shift = 0;
		String nibble = "";
		for (int i = 0; i < binary.length(); i = i + 4) {
			nibble = binary.substring(i, i + 4);
			decimal = 0;
			for (int j = 0; j < nibble.length(); j++) {
				shift = nibble.length() - j - 1;
				decimal = decimal
						+ (Integer.parseInt(nibble.substring(j, j + 1)) << shift);
			}
			buf.append(Integer.toHexString(decimal));
		}
		hex = buf.toString();
		return hex;
	}

	/**
	 * 判断手机SD卡是否可用
	 */
	public static boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	public static int getScreenHeight(Activity act) {
		DisplayMetrics dm = new DisplayMetrics();
		act.getWindowManager().getDefaultDisplay().getMetrics(dm);

		return dm.heightPixels;
	}// getScreenHeight

	public static boolean isValidEmail(String email) {
		boolean isValid = false;

		// The local part is runs of letters or digits, each optionally followed by one of the
		// characters -, |, _ or '.', and it ends in a letter or digit. The domain is labels with
		// at most one inner hyphen, then a top-level part of two or more letters. A null email
		// makes matcher throw, and the catch turns that into false.
		String expression = "^([a-z0-9A-Z]+[-|_|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
		CharSequence inputStr = email;

		try {
			Pattern pattern = Pattern.compile(expression);
			Matcher matcher = pattern.matcher(inputStr);
			if (matcher.matches()) {
				isValid = true;
			}// if
		} catch (Exception e) {
		}// try

		return isValid;
	}// isValidEmail

	public static Date parseDate(String str) {
		Date date = null;
		// Null or blank input and text the format rejects all give null. parse reads only a
		// leading match, so extra text after a valid date is accepted.
		if (str != null && str.trim().length() != 0) {
			try {
				date = dateFormat.parse(str.trim());
			} catch (ParseException e) {
			}//try
		}//if

		return date;
	}

	/**
	 * 通用方法，判断是否有某标志位
	 */
	public static boolean hasFlag(int options, int flag) {
		// True only when every bit of flag is set in options. A zero flag is always true.
		return (options & flag) == flag;
	}

	public static double[] toDoubleArray(int[] ints){
		double[] dbs = new double[ints.length];
		for(int i=0; i<dbs.length; i++){
			dbs[i] = ints[i];
		}
		return dbs;
	}

    public static double[] concatDoubleArrays(double[] first,double[]... rest) {
        int totalLength = first.length;
        for (double[] array : rest) {
            totalLength += array.length;
        }
        // copyOf keeps first's contents and pads the result to the full length. Each array in rest
        // is then copied in at the running offset. With no rest arrays, this is just a copy of
        // first.
        double[] result = Arrays.copyOf(first, totalLength);
        int offset = first.length;
        for (double[] array : rest) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }
	public static int[] concatIntArrays(int[] first,int[]... rest) {
        int totalLength = first.length;
        for (int[] array : rest) {
            totalLength += array.length;
        }
        int[] result = Arrays.copyOf(first, totalLength);
        int offset = first.length;
        for (int[] array : rest) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

    public static <T> T[] concatArrays(T[] first, T[]... rest) {
        int totalLength = first.length;
        for (T[] array : rest) {
            totalLength += array.length;
        }
        // Arrays.copyOf keeps the runtime element type of first. If rest holds elements of an
        // incompatible type, arraycopy throws ArrayStoreException.
        T[] result = Arrays.copyOf(first, totalLength);
        int offset = first.length;
        for (T[] array : rest) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

}
