/*
 * Pins BitmapSampler's sample size, texture minimum, per-dimension target fallback and scale by
 * worked sizes.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import com.dravirel.app.gjdrwy.AppTestCase;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import org.junit.Test;

/** Under Robolectric GL reports no texture size, so the 2048 floor applies. */
public class BitmapSamplerTest extends AppTestCase {
	private static final ImageSize WIDE = new ImageSize(2000, 500);
	private static final ImageSize TARGET = new ImageSize(250, 250);

	private static int sample(ImageSize image, ImageSize target, ViewScaleType type, boolean powerOfTwo) {
		return BitmapSampler.computeSampleSize(image, target, type, powerOfTwo);
	}

	@Test
	public void fitInsideSamplesUntilBothSidesFit() {
		// The non-power-of-two result, 8, is the larger of the side ratios 2000/250 = 8 and
		// 500/250 = 2, so both sides fit.
		assertEquals(4, sample(WIDE, TARGET, ViewScaleType.FIT_INSIDE, true));
		assertEquals(8, sample(WIDE, TARGET, ViewScaleType.FIT_INSIDE, false));
	}

	@Test
	public void cropSamplesUntilEitherSideFits() {
		// For CROP without a power of two the expected 2 is the smaller ratio, 500/250, so one
		// side reaches the target. With a power of two, 2000x500 stays at 1, and 2000x1500 goes to
		// 4, which gives 500x375.
		assertEquals(1, sample(WIDE, TARGET, ViewScaleType.CROP, true));
		assertEquals(4, sample(new ImageSize(2000, 1500), TARGET, ViewScaleType.CROP, true));
		assertEquals(2, sample(WIDE, TARGET, ViewScaleType.CROP, false));
	}

	@Test
	public void sampleSizeIsAtLeastOne() {
		assertEquals(1, sample(new ImageSize(100, 100), TARGET, ViewScaleType.FIT_INSIDE, false));
	}

	@Test
	public void textureFloorOf2048LimitsTheSampledSize() {
		// The expected values are the ceiling of the longer side over 2048: 5000 gives 3, 2049
		// gives 2, and exactly 2048 gives 1.
		assertEquals(3, BitmapSampler.getMinSampleSize(new ImageSize(5000, 3000)));
		assertEquals(1, BitmapSampler.getMinSampleSize(new ImageSize(2048, 2048)));
		assertEquals(2, BitmapSampler.getMinSampleSize(new ImageSize(100, 2049)));
		ImageSize tall = new ImageSize(100, 5000);
		// The side ratio here is 1, so the texture minimum of 3 decides. With powerOfTwo the
		// result is 4, the next power of two, which brings 5000 down to 1250.
		assertEquals(3, sample(tall, tall, ViewScaleType.FIT_INSIDE, false));
		assertEquals(4, sample(tall, tall, ViewScaleType.FIT_INSIDE, true));
	}

	@Test
	public void targetSizeFallsBackPerDimension() {
		ImageSize fallback = new ImageSize(800, 600);
		// A width of 0 or a height of -1 is replaced by the fallback's value in that dimension
		// only; the other dimension is kept.
		ImageSize size = BitmapSampler.resolveTargetSize(
				new NonViewAware(new ImageSize(0, 300), ViewScaleType.CROP), fallback);
		assertEquals(800, size.getWidth());
		assertEquals(300, size.getHeight());
		size = BitmapSampler.resolveTargetSize(
				new NonViewAware(new ImageSize(640, -1), ViewScaleType.CROP), fallback);
		assertEquals(640, size.getWidth());
		assertEquals(600, size.getHeight());
	}

	@Test
	public void scaleFitsOrCropsAndUpscalesOnlyWithPowerOfTwo() {
		ImageSize image = new ImageSize(4000, 3000);
		ImageSize target = new ImageSize(1000, 1000);
		// 0.25 is 1000/4000, so FIT_INSIDE makes the longer side fit. CROP makes the shorter side
		// fill the target: 3000 becomes 1000, and 4000 becomes 1333.
		assertEquals(0.25f, BitmapSampler.computeScale(image, target, ViewScaleType.FIT_INSIDE, false), 0);
		assertEquals(1333 / 4000f, BitmapSampler.computeScale(image, target, ViewScaleType.CROP, false), 0);
		ImageSize small = new ImageSize(100, 50);
		// A smaller image stays at scale 1 unless powerOfTwo is set, and then it scales up to 10,
		// which is 1000/100.
		assertEquals(1f, BitmapSampler.computeScale(small, target, ViewScaleType.FIT_INSIDE, false), 0);
		assertEquals(10f, BitmapSampler.computeScale(small, target, ViewScaleType.FIT_INSIDE, true), 0);
		assertEquals(1f, BitmapSampler.computeScale(image, image, ViewScaleType.CROP, true), 0);
	}
}
