package app.util;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Utility class for cache key management. */
public final class CacheKeys {

  /** Separator for cache keys */
  private static final String SEPARATOR = "_";

  /** Separator for width and height in size keys */
  private static final String SIZE_SEPARATOR = "x";

  private CacheKeys() {}

  /**
   * Builds a cache key with size information.
   *
   * @param baseKey Base cache key
   * @param size Image dimensions
   * @return Complete cache key with size
   */
  public static String buildKey(String baseKey, ImageSize size) {
    // Example: base "img" with 640x480 gives "img_640x480".
    return new StringBuilder(baseKey)
        .append(SEPARATOR)
        .append(size.getWidth())
        .append(SIZE_SEPARATOR)
        .append(size.getHeight())
        .toString();
  }

  /**
   * Returns a comparator for cache keys.
   *
   * @return Comparator for cache keys
   */
  public static Comparator<String> keyComparator() {
    return new CacheKeyComparator();
  }

  /**
   * Loads all bitmaps with keys matching the given prefix.
   *
   * @param prefix Key prefix to match
   * @param cache Memory cache to search
   * @return List of matching bitmaps
   */
  public static List<Bitmap> loadBitmapsWithPrefix(String prefix, MemoryCache cache) {
    List<Bitmap> bitmaps = new ArrayList<>();
    // Plain startsWith matching, so the prefix "img" also matches "img2_640x480". Include the
    // trailing separator to match one base key only.
    for (String key : cache.keys()) {
      if (key.startsWith(prefix)) {
        bitmaps.add(cache.get(key));
      }
    }
    return bitmaps;
  }

  /**
   * Lists all keys matching the given prefix.
   *
   * @param prefix Key prefix to match
   * @param cache Memory cache to search
   * @return List of matching keys
   */
  public static List<String> listKeysWithPrefix(String prefix, MemoryCache cache) {
    List<String> keys = new ArrayList<>();
    for (String key : cache.keys()) {
      if (key.startsWith(prefix)) {
        keys.add(key);
      }
    }
    return keys;
  }

  /**
   * Removes all entries with keys matching the given prefix.
   *
   * @param prefix Key prefix to match
   * @param cache Memory cache to clean
   */
  public static void removeWithPrefix(String prefix, MemoryCache cache) {
    // Keys are collected first and removed afterwards, so the cache is never modified while its
    // key collection is being iterated.
    List<String> keysToRemove = new ArrayList<>();
    for (String key : cache.keys()) {
      if (key.startsWith(prefix)) {
        keysToRemove.add(key);
      }
    }
    for (String key : keysToRemove) {
      cache.remove(key);
    }
  }
}
