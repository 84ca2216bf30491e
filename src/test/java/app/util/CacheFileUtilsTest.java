/*
 * Checks CacheFileUtils against a real UnlimitedDiskCache in a TemporaryFolder that JUnit deletes
 * after the test.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CacheFileUtilsTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void cachedFileIsGivenAndDeletedOnlyWhileItExists() throws Exception {
		UnlimitedDiskCache cache = new UnlimitedDiskCache(temp.newFolder("cache"));
		String key = "http://images.example/a.png";
		// Before the save, getCachedFile gives null and deleteCachedFile gives false. After the
		// save, the file holds the saved bytes. After a delete, the file is gone and both calls
		// behave as they did before the save, so a second delete returns false.
		assertNull(CacheFileUtils.getCachedFile(key, cache));
		assertFalse(CacheFileUtils.deleteCachedFile(key, cache));
		cache.save(key, new ByteArrayInputStream(new byte[] { 1, 2, 3 }), null);
		File file = CacheFileUtils.getCachedFile(key, cache);
		assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(file.toPath()));
		assertTrue(CacheFileUtils.deleteCachedFile(key, cache));
		assertFalse(file.exists());
		assertNull(CacheFileUtils.getCachedFile(key, cache));
		assertFalse(CacheFileUtils.deleteCachedFile(key, cache));
	}
}
