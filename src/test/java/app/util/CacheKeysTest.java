/*
 * Checks CacheKeys' key building, its prefix load, list and remove operations over an
 * LruMemoryCache, and its comparator, which ignores the size suffix.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import com.dravirel.app.gjdrwy.AppTestCase;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;

public class CacheKeysTest extends AppTestCase {
	@Test
	public void buildKeyAppendsTheSize() {
		assertEquals("img_640x480", CacheKeys.buildKey("img", new ImageSize(640, 480)));
	}

	@Test
	public void prefixOperationsTouchOnlyMatchingKeys() {
		// A 1 MiB limit is far above the size of these four tiny bitmaps, so nothing is evicted
		// during the test.
		LruMemoryCache cache = new LruMemoryCache(1 << 20);
		Bitmap big = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		Bitmap small = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		Bitmap other = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		cache.put("img_640x480", big);
		cache.put("img_100x100", small);
		// img2_640x480 starts with "img" but not with "img_", so it tells the two prefixes apart.
		// The "img" listing includes it, while the "img_" load and removal skip it.
		cache.put("img2_640x480", other);
		cache.put("logo_1x1", other);
		assertEquals(new HashSet<>(Arrays.asList(big, small)),
				new HashSet<>(CacheKeys.loadBitmapsWithPrefix("img_", cache)));
		assertEquals(new HashSet<>(Arrays.asList("img_640x480", "img_100x100", "img2_640x480")),
				new HashSet<>(CacheKeys.listKeysWithPrefix("img", cache)));
		assertTrue(CacheKeys.listKeysWithPrefix("none", cache).isEmpty());
		CacheKeys.removeWithPrefix("img_", cache);
		assertEquals(new HashSet<>(Arrays.asList("img2_640x480", "logo_1x1")), new HashSet<>(cache.keys()));
		assertNull(cache.get("img_640x480"));
	}

	@Test
	public void comparatorOrdersByBaseKey() {
		Comparator<String> comparator = CacheKeys.keyComparator();
		assertEquals(0, comparator.compare("img_640x480", "img_100x100"));
		// Only the part after the last '_' is dropped: "my_img_1x1" has the base "my_img",
		// "my_1x1" has the base "my", and "plain" has no '_', so it equals the base of
		// "plain_2x2".
		assertEquals(0, comparator.compare("my_img_640x480", "my_img_1x1"));
		assertEquals(0, comparator.compare("plain", "plain_2x2"));
		assertTrue(comparator.compare("a_9x9", "b_1x1") < 0);
		assertTrue(comparator.compare("my_img_1x1", "my_1x1") > 0);
		List<String> keys = Arrays.asList("c_1x1", "a_5x5", "b_2x2", "a_1x1");
		// List.sort is stable, so the two "a" keys, equal under the comparator, keep their input
		// order: a_5x5 before a_1x1.
		keys.sort(comparator);
		assertEquals(Arrays.asList("a_5x5", "a_1x1", "b_2x2", "c_1x1"), keys);
	}
}
