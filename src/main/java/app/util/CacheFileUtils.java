package app.util;

import com.nostra13.universalimageloader.cache.disc.DiskCache;

import java.io.File;

/** Utility class for file cache operations. */
public final class CacheFileUtils {

  /**
   * Not instantiable; all members are static.
   */
  private CacheFileUtils() {}

  /**
   * Retrieves a cached file if it exists.
   *
   * @param cacheKey Cache key
   * @param diskCache Disk cache instance
   * @return Cached file or null if not found
   */
  public static File getCachedFile(String cacheKey, DiskCache diskCache) {
    // The cache can return a File whose file no longer exists on disk, so existence is checked
    // before it is handed out.
    File file = diskCache.get(cacheKey);
    return file != null && file.exists() ? file : null;
  }

  /**
   * Deletes a cached file.
   *
   * @param cacheKey Cache key
   * @param diskCache Disk cache instance
   * @return true if file was deleted, false otherwise
   */
  public static boolean deleteCachedFile(String cacheKey, DiskCache diskCache) {
    // Yields false when the key is unknown, the file is already gone, or deletion fails.
    File file = diskCache.get(cacheKey);
    return file != null && file.exists() && file.delete();
  }
}
