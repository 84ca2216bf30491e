/*
 * Checks FileBitmapUtils: the sample size picked for an image size, listing a folder that is
 * created when missing, copying an asset into matching sub-folders, and deleting a file tree.
 * sampleSize fills only outWidth and outHeight, as a bounds-only decode would. This lets
 * calculateInSampleSize be tested without any image.
 */
package com.dravirel.app.gjdrwy.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.BitmapFactory;
import com.dravirel.app.gjdrwy.AppTestCase;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

public class FileBitmapUtilsTest extends AppTestCase {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	/**
	 * Builds Options that carry only the measured size, so the calculation is tested on its own.
	 */
	private static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.outWidth = width;
		options.outHeight = height;
		return FileBitmapUtils.calculateInSampleSize(options, reqWidth, reqHeight);
	}

	@Test
	public void inSampleSizeFollowsTheShorterSide() {
		// 4000×3000 to 1000×1000 gives 3, which is the shorter side 3000 divided by 1000; swapping
		// width and height gives the same 3.
		assertEquals(3, sampleSize(4000, 3000, 1000, 1000));
		assertEquals(3, sampleSize(3000, 4000, 1000, 1000));
		// 1100 on a 1000 target gives 1, and an image already smaller than the target also stays
		// at 1.
		assertEquals(1, sampleSize(1100, 1100, 1000, 1000));
		assertEquals(1, sampleSize(800, 600, 1000, 1000));
	}

	@Test
	public void listFileNamesCreatesAMissingFolder() throws Exception {
		File missing = new File(temp.getRoot(), "a/b");
		// A missing path gives an empty list and leaves the folder in place, parent "a" included.
		assertEquals(Collections.emptyList(), FileBitmapUtils.listFileNames(missing.getPath()));
		assertTrue(missing.isDirectory());
		new File(missing, "x.txt").createNewFile();
		new File(missing, "y").mkdir();
		// Files and folders are both listed by name; the listing order is not fixed, so the names
		// are sorted before comparing.
		List<String> names = FileBitmapUtils.listFileNames(missing.getPath());
		Collections.sort(names);
		assertEquals(Arrays.asList("x.txt", "y"), names);
	}

	/** The app ships no assets, so one of the framework's is copied, with its sub-folder. */
	@Test
	public void copyAssetFileCopiesIntoSubFolders() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// An asset inside a sub-folder, so the copy must create that sub-folder under the target
		// folder.
		String name = "geoid_map/README.md";
		FileBitmapUtils.copyAssetFile(context, name, temp.getRoot().getPath());
		ByteArrayOutputStream expected = new ByteArrayOutputStream();
		InputStream in = context.getAssets().open(name);
		// Reads the asset byte by byte to build the expected content.
		for (int b; (b = in.read()) != -1; ) {
			expected.write(b);
		}
		assertArrayEquals(expected.toByteArray(), Files.readAllBytes(new File(temp.getRoot(), name).toPath()));
	}

	@Test
	public void deleteRecursivelyRemovesTheWholeTree() throws Exception {
		File root = temp.newFolder("tree");
		new File(root, "sub/deeper").mkdirs();
		new File(root, "sub/deeper/f.txt").createNewFile();
		new File(root, "top.txt").createNewFile();
		// The folder with nested sub-folders and files must be gone entirely.
		FileBitmapUtils.deleteRecursively(root);
		assertFalse(root.exists());
		File single = temp.newFile("single.txt");
		FileBitmapUtils.deleteRecursively(single);
		assertFalse(single.exists());
		// A path that does not exist must not throw.
		FileBitmapUtils.deleteRecursively(new File(temp.getRoot(), "none"));
	}
}
