package app.util;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

import android.opengl.GLES10;

/** Utility class for bitmap sampling and scaling calculations. */
public final class BitmapSampler {

  /** Minimum texture size to support */
  private static final int MIN_TEXTURE_SIZE = 2048;

  /**
   * Set once at class load and only read afterwards.
   */
  private static ImageSize maxTextureSize;

  static {
    // Runs at class load. The floor below keeps the limit at 2048 or more whenever the reported
    // value is lower, including 0.
    int[] textureSize = new int[1];
    GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, textureSize, 0);
    int maxSize = Math.max(textureSize[0], MIN_TEXTURE_SIZE);
    maxTextureSize = new ImageSize(maxSize, maxSize);
  }

  private BitmapSampler() {}

  /**
   * Adjusts sample size to fit within maximum texture size.
   *
   * @param width Image width
   * @param height Image height
   * @param sampleSize Current sample size
   * @param isPowerOfTwo Whether rounding to power of 2
   * @return Adjusted sample size
   */
  private static int adjustSampleSize(
      int width, int height, int sampleSize, boolean isPowerOfTwo) {
    // The sample size must be at least 1, or the division below fails or never grows.
    // computeSampleSize clamps it to 1 before calling here.
    int maxWidth = maxTextureSize.getWidth();
    int maxHeight = maxTextureSize.getHeight();
    int adjustedSize = sampleSize;

    while (width / adjustedSize > maxWidth || height / adjustedSize > maxHeight) {
      if (isPowerOfTwo) {
        adjustedSize <<= 1; // Multiply by 2
      } else {
        adjustedSize++;
      }
    }

    return adjustedSize;
  }

  /**
   * Gets the minimum sample size needed to fit within texture limits.
   *
   * @param imageSize Original image dimensions
   * @return Minimum sample size
   */
  public static int getMinSampleSize(ImageSize imageSize) {
    // Smallest divisor that fits both sides. For 5000x3000 with a 2048 limit, ceil(2.44)=3 and
    // ceil(1.46)=2, so the result is 3.
    int width = imageSize.getWidth();
    int height = imageSize.getHeight();
    int maxWidth = maxTextureSize.getWidth();
    int maxHeight = maxTextureSize.getHeight();

    int widthRatio = (int) Math.ceil((float) width / maxWidth);
    int heightRatio = (int) Math.ceil((float) height / maxHeight);

    return Math.max(widthRatio, heightRatio);
  }

  /**
   * Computes sample size for subsampling an image.
   *
   * @param imageSize Original image dimensions
   * @param targetSize Target dimensions
   * @param scaleType Scale type to use
   * @param isPowerOfTwo Whether rounding to power of 2
   * @return Sample size to use
   */
  public static int computeSampleSize(
      ImageSize imageSize, ImageSize targetSize, ViewScaleType scaleType, boolean isPowerOfTwo) {

    // Target width and height must be positive, because the integer divisions below throw on zero.
    int width = imageSize.getWidth();
    int height = imageSize.getHeight();
    int targetWidth = targetSize.getWidth();
    int targetHeight = targetSize.getHeight();

    int sampleSize = 1;

    switch (scaleType) {
      case FIT_INSIDE:
        if (isPowerOfTwo) {
          int halfWidth = width / 2;
          int halfHeight = height / 2;
          // Grows until both halves fit, so the sampled image stays at least as large as the
          // target. For 4000x3000 into 500x500, the halves are 2000x1500 and the result is 4.
          while (halfWidth / sampleSize > targetWidth || halfHeight / sampleSize > targetHeight) {
            sampleSize <<= 1; // Multiply by 2
          }
        } else {
          // For 4000x3000 into 500x500 this gives max(8,6)=8.
          sampleSize = Math.max(width / targetWidth, height / targetHeight);
        }
        break;

      case CROP:
        if (isPowerOfTwo) {
          int halfWidth = width / 2;
          int halfHeight = height / 2;
          // Uses && so the loop stops once either side fits, keeping both sides at or above the
          // target to allow cropping.
          while (halfWidth / sampleSize > targetWidth && halfHeight / sampleSize > targetHeight) {
            sampleSize <<= 1; // Multiply by 2
          }
        } else {
          // For 4000x3000 into 500x500 this gives min(8,6)=6.
          sampleSize = Math.min(width / targetWidth, height / targetHeight);
        }
        break;

      default:
        break;
    }

    // Integer division gives 0 when the image is smaller than the target, and other scale types
    // leave 1.
    if (sampleSize < 1) {
      sampleSize = 1;
    }

    return adjustSampleSize(width, height, sampleSize, isPowerOfTwo);
  }

  /**
   * Resolves target size, using the default size if specified size is 0 or negative.
   *
   * @param imageAware Target whose size is wanted (may be 0 or negative)
   * @param defaultSize Size to fall back on
   * @return Resolved target size
   */
  public static ImageSize resolveTargetSize(
      ImageAware imageAware, ImageSize defaultSize) {
    // Each dimension falls back on its own, so a 0x300 request with an 800x600 default becomes
    // 800x300.
    int width = imageAware.getWidth();
    if (width <= 0) {
      width = defaultSize.getWidth();
    }

    int height = imageAware.getHeight();
    if (height <= 0) {
      height = defaultSize.getHeight();
    }

    return new ImageSize(width, height);
  }

  /**
   * Computes scale factor for fine scaling beyond sample size.
   *
   * @param imageSize Original image dimensions
   * @param targetSize Target dimensions
   * @param scaleType Scale type to use
   * @param isPowerOfTwo Whether power-of-2 sampling is used
   * @return Scale factor to apply
   */
  public static float computeScale(
      ImageSize imageSize, ImageSize targetSize, ViewScaleType scaleType, boolean isPowerOfTwo) {

    int width = imageSize.getWidth();
    int height = imageSize.getHeight();
    int targetWidth = targetSize.getWidth();
    int targetHeight = targetSize.getHeight();

    // Example: 4000x3000 into 1000x1000 with FIT_INSIDE gives ratios 4 and 3, so height becomes
    // 3000/4=750 and the target is 1000x750.
    float widthRatio = (float) width / targetWidth;
    float heightRatio = (float) height / targetHeight;

    // Determine which ratio to use for final dimensions
    if ((scaleType == ViewScaleType.FIT_INSIDE && widthRatio >= heightRatio)
        || (scaleType == ViewScaleType.CROP && widthRatio < heightRatio)) {

      targetHeight = (int) (height / widthRatio);
    } else {

      targetWidth = (int) (width / heightRatio);
    }

    // Scale only when the target differs from the image in both dimensions
    boolean shouldScale;
    // Without power-of-two sampling only downscaling is applied. With it, any difference in both
    // sides scales, so the factor can exceed 1.
    if (!isPowerOfTwo) {
      shouldScale = targetWidth < width && targetHeight < height;
    } else {
      shouldScale = targetWidth != width && targetHeight != height;
    }

    return shouldScale ? (float) targetWidth / width : 1f;
  }
}
