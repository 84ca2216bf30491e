package com.dravirel.app.gjdrwy.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import com.dravirel.app.gjdrwy.AppTestCase;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** copyAssetFile is left out: the app ships no assets to copy. */
public class FileBitmapUtilsTest extends AppTestCase {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.outWidth = width;
		options.outHeight = height;
		return FileBitmapUtils.calculateInSampleSize(options, reqWidth, reqHeight);
	}

	@Test
	public void inSampleSizeFollowsTheShorterSide() {
		assertEquals(3, sampleSize(4000, 3000, 1000, 1000));
		assertEquals(3, sampleSize(3000, 4000, 1000, 1000));
		assertEquals(1, sampleSize(1100, 1100, 1000, 1000));
		assertEquals(1, sampleSize(800, 600, 1000, 1000));
	}

	@Test
	public void listFileNamesCreatesAMissingFolder() throws Exception {
		File missing = new File(temp.getRoot(), "a/b");
		assertEquals(Collections.emptyList(), FileBitmapUtils.listFileNames(missing.getPath()));
		assertTrue(missing.isDirectory());
		new File(missing, "x.txt").createNewFile();
		new File(missing, "y").mkdir();
		List<String> names = FileBitmapUtils.listFileNames(missing.getPath());
		Collections.sort(names);
		assertEquals(Arrays.asList("x.txt", "y"), names);
	}

	@Test
	public void deleteRecursivelyRemovesTheWholeTree() throws Exception {
		File root = temp.newFolder("tree");
		new File(root, "sub/deeper").mkdirs();
		new File(root, "sub/deeper/f.txt").createNewFile();
		new File(root, "top.txt").createNewFile();
		FileBitmapUtils.deleteRecursively(root);
		assertFalse(root.exists());
		File single = temp.newFile("single.txt");
		FileBitmapUtils.deleteRecursively(single);
		assertFalse(single.exists());
		FileBitmapUtils.deleteRecursively(new File(temp.getRoot(), "none"));
	}
}
