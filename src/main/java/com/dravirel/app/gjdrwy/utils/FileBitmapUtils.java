/*
 * Static helpers for bitmaps, screen size, files and app exit. Bitmap loading takes two passes.
 * decodeSampledBitmap first reads only the image bounds, calculateInSampleSize turns them into a
 * shrink factor, and the file is then decoded again at that factor. The Uri overload first turns
 * the content Uri into a file path with getRealPathFromUri. The file helpers build paths from
 * AppConfig locations and can check, list, create, copy assets into and delete directories.
 * exitApplication finishes the activities tracked by MHActivityManagerUtil before it kills the
 * process.
 */
package com.dravirel.app.gjdrwy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.dravirel.app.gjdrwy.common.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FileBitmapUtils {
	/**
	 * Get the width
	 *
	 * @param context
	 * @return
	 */
	public static int getScreenWidth(Context context) {
		// The context must be an Activity, or the cast throws. The width is in pixels of the
		// default display.
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager windowManager = ((Activity) context).getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		display.getMetrics(dm);
		return dm.widthPixels;
	}// getScreenWidth

	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		// The factor stays 1 unless the image is larger than the request in some dimension. A
		// landscape image uses its height ratio and any other image uses its width ratio, rounded.
		// For example, 4000x3000 with 1000x1000 requested gives round(3000/1000) = 3.
		if (height > reqHeight || width > reqWidth) {
			if (width > height) {
				inSampleSize = Math.round((float) height / (float) reqHeight);
			} else {
				inSampleSize = Math.round((float) width / (float) reqWidth);
			}//if
		}
		return inSampleSize;
	}

	public static Bitmap decodeSampledBitmap(Context context, Uri imageUri,
			int reqWidth, int reqHeight) {
		// Resolves the content Uri to a file path through the media store, then decodes by that
		// path.
		String realFilePath = getRealPathFromUri(context, imageUri);
		return decodeSampledBitmap(realFilePath, reqWidth, reqHeight);
	}

	public static Bitmap decodeSampledBitmap(String path, int reqWidth,
											 int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;// Decode bounds only
		// In this mode no bitmap is returned. Only options.outWidth and outHeight are filled, and
		// the sample-size step reads them.
		BitmapFactory.decodeFile(path, options);

		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		// Decodes the same path a second time, now scaled down by inSampleSize. Returns null if
		// the file cannot be decoded.
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * Compress the image to JPEG and wrap the compressed image in a drawable
	 *
	 * @param bitmap
	 * @param compressionLevel
	 * @return
	 */
	public static Drawable compressToDrawable(Bitmap bitmap,
			int compressionLevel) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// Round-trips through JPEG bytes so the drawable holds the lossy result. compressionLevel
		// is the 0-100 quality given to Bitmap.compress.
		bitmap.compress(Bitmap.CompressFormat.JPEG, compressionLevel, stream);
		byte[] compressed = stream.toByteArray();
		return new BitmapDrawable(null, BitmapFactory.decodeByteArray(compressed, 0, compressed.length));
	}
	
	
	/**
	 * get file path from uri
	 * @param context
	 * @param uri
	 * @return
	 */
	public static String getRealPathFromUri(Context context, Uri uri) {
		String [] proj={MediaStore.Images.Media.DATA};
		// Queries only the DATA column and returns null when the cursor has no rows. The finally
		// block closes the cursor even if the column lookup throws.
		Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
		String realPath = null;
		try {
			if(cursor.moveToFirst()){
				int columnIndex = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				realPath = cursor.getString(columnIndex);
			}
		} finally {
			cursor.close();
		}
		return realPath;
	}

	public static void exitApplication (){
		// Tracked activities are asked to finish from the top of the stack down. Then the process
		// is killed by its own pid and a VM exit is requested.
		MHActivityManagerUtil.getInstance().finishAllInReverse();
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}

	public static int getScreenHeight(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager windowManager = ((Activity) context).getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		display.getMetrics(dm);
		return dm.heightPixels;
	}// getScreenHeight

	public static String getCurrentTimeString() {
		Date now = new Date();
		// Month-day and 24-hour time in the default locale and time zone, for example 03-07 14:05.
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");

		return sdf.format(now);
	}


	public static boolean isZipExists(String code) {
		// The path is plain concatenation, so AppConfig.DOWNLOAD_URL must end with a separator for
		// the zip to be found inside it. Code abc checks DOWNLOAD_URL + abc.zip.
		String pathName = AppConfig.DOWNLOAD_URL + code + ".zip";
		File file = new File(pathName);
		return file.exists();
	}

	public static boolean isCacheFileExists(String code) {
		// Same concatenation rule against AppConfig.APPS_URL but with no extension. The check is
		// true for either a file or a directory.
		String pathName = AppConfig.APPS_URL + code;
		File file = new File(pathName);
		return file.exists();
	}

	public static boolean isFileExists(String filePath) {
		Log.d("Util isPathFileExists filePath: ", filePath);
		File file = new File(filePath);
		return file.exists();
	}

	public static String getExternalStoragePath() {
		// When external storage is not mounted, a fixed path is returned instead. That path is not
		// checked for existence.
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED); // 判断sd状态是否存在
		File sdDir = null;
		if (sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory();// 获取目录
		}
		if (sdDir != null) {
			return sdDir.toString();
		} else {
			return "/mnt/sdcard-ext";
		}
	}

	public static String getFilesDirPath(Context context) {
		File file = context.getFilesDir();
		return file.toString();
	}

	public static void createDirectory(String pathStr) {
		File path = new File(pathStr);
		if (!path.exists()) {
			// mkdirs also creates missing parent folders. Its boolean result is ignored, so a
			// failure is silent.
			path.mkdirs();
		}
	}

	/**
	 * Returns null instead of throwing when the file cannot be opened. Callers must check for null
	 * and close the stream.
	 */
	public static InputStream openFileInputStream(String pathName) {
		InputStream inputStream = null;
		try {
			Log.v("", "path : " + pathName);
			File file = new File(pathName);
			inputStream = new FileInputStream(file);

		} catch (IOException e) {
			e.printStackTrace();
		}
		return inputStream;
	}

	public static List<String> listFileNames(String pathStr) {
		List<String> fileNames = new ArrayList<String>();
		File path = new File(pathStr);

		// listFiles gives null when the path is missing or is not a directory. In that case the
		// directory is created and an empty list is returned. Only bare names are collected, in
		// the order the file system gives them.
		File[] files = path.listFiles();
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				fileNames.add(files[i].getName());
			}
		} else {
			createDirectory(pathStr);
		}

		return fileNames;
	}

	public static void copyAssetFile(Context context, String filename,
			String destinationDir) throws IOException {
		AssetManager assetManager = context.getAssets();

		InputStream in = assetManager.open(filename);
		// filename may contain subfolders, so the target's parent folders are created before the
		// output stream opens. An existing file at the target is overwritten.
		new File(new File(destinationDir), filename).getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(new File(new File(
				destinationDir), filename));

		byte[] buffer = new byte[1024];
		int read;
		try {
			while ((read = in.read(buffer)) != -1) {
				// A zero-length read falls back to reading one byte so the loop cannot spin. A -1
				// from that single-byte read ends the copy.
				if (read == 0) {
					read = in.read();
					if (read < 0)
						break;
					out.write(read);
					continue;
				}
				out.write(buffer, 0, read);
			}
		} finally {
			// Both streams are closed even when reading or writing throws.
			out.close();
			in.close();
		}
	}

	public static void deleteRecursively(File file) {
		Log.i("sichuanyl", "delete file path=" + file.getAbsolutePath());

		// For a directory, the children are deleted depth-first so it is empty when the delete at
		// the end of this branch runs. A missing path is only logged.
		if (file.exists()) {
			if (file.isFile()) {
				file.delete();
			} else if (file.isDirectory()) {
				File files[] = file.listFiles();
				for (int i = 0; i < files.length; i++) {
					deleteRecursively(files[i]);
				}
			}
			file.delete();
		} else {
			Log.e("sichuanyl",
					"delete file no exists " + file.getAbsolutePath());
		}
	}
}
