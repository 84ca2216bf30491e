/*
 * Checks how IoUtils.copy treats a stop request from its listener at various points of a 100-byte
 * copy.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import org.junit.Test;

public class IoUtilsTest {
	private static final byte[] DATA = new byte[100];

	static {
		for (int i = 0; i < DATA.length; i++) {
			DATA[i] = (byte) i;
		}
	}

	/** Copies DATA in 25-byte reads with a checker that asks to stop from stopAt bytes on. */
	private static boolean copy(ByteArrayOutputStream out, int stopAt) throws Exception {
		return IoUtils.copy(new ByteArrayInputStream(DATA), out, (current, total) -> current < stopAt, 25);
	}

	@Test
	public void stopRequestIsHonouredOnlyBelowThreeQuarters() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// With stopAt 50, stop is asked at 50 of 100, below three quarters, so copy returns false
		// after two reads. With stopAt 0, stop is asked before the first read and nothing is
		// written. With stopAt 75, the request falls at exactly three quarters and is ignored, so
		// all 100 bytes arrive.
		assertFalse(copy(out, 50));
		assertArrayEquals(Arrays.copyOf(DATA, 50), out.toByteArray());
		out.reset();
		assertFalse(copy(out, 0));
		assertEquals(0, out.size());
		out.reset();
		assertTrue(copy(out, 75));
		assertArrayEquals(DATA, out.toByteArray());
		out.reset();
		// With a null listener, the whole stream is copied.
		assertTrue(IoUtils.copy(new ByteArrayInputStream(DATA), out, null));
		assertArrayEquals(DATA, out.toByteArray());
	}
}
