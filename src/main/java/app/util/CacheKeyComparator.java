package app.util;

import java.util.Comparator;

/**
 * Compares cache keys by their base part, ignoring the "_WxH" size suffix that
 * {@link CacheKeys#buildKey} appends, so "img_640x480" and "img_100x100" are equal.
 */
public final class CacheKeyComparator implements Comparator<String> {

  @Override
  public int compare(String key1, String key2) {
    return baseOf(key1).compareTo(baseOf(key2));
  }

  /** Cuts the key at its last '_'; a key without one is returned whole. */
  private static String baseOf(String key) {
    int index = key.lastIndexOf('_');
    return index < 0 ? key : key.substring(0, index);
  }
}
