/*
 * Checks the static MiscUtils helpers through their results alone: the list of dates between two
 * slash-separated date strings, binary-to-hex conversion, email validation, lenient date parsing,
 * bit-flag tests and array concatenation. Each test calls the helpers directly and shares no state
 * with the others, so the tests can run in any order.
 */
package com.dravirel.app.gjdrwy.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class MiscUtilsTest {
	@Test
	public void datesBetweenListEveryDayInEitherOrder() {
		// The range crosses 29 February 2020, a leap day, so four dates come back, each padded to
		// two-digit month and day.
		assertEquals(Arrays.asList("2020/02/27", "2020/02/28", "2020/02/29", "2020/03/01"),
				MiscUtils.getDatesBetween("2020/02/27", "2020/03/01"));
		// The later date first; the two ends keep the caller's text.
		assertEquals(Arrays.asList("2020/2/28", "2020/02/29", "2020/3/1"),
				MiscUtils.getDatesBetween("2020/3/1", "2020/2/28"));
		// The same start and end give a one-element list, not an empty one.
		assertEquals(Collections.singletonList("2020/05/05"),
				MiscUtils.getDatesBetween("2020/05/05", "2020/05/05"));
	}

	@Test
	public void binaryToHexTakesFourBitsPerDigit() {
		// Each group of four bits becomes one digit: 1010 gives a and 0001 gives 1.
		assertEquals("a1", MiscUtils.binaryToHex("10100001"));
		assertNull(MiscUtils.binaryToHex(null));
		assertNull(MiscUtils.binaryToHex(""));
		// A single four-bit group is expected to give null, not a one-digit result.
		assertNull(MiscUtils.binaryToHex("1010"));
	}

	@Test(expected = NumberFormatException.class)
	public void binaryToHexRejectsNonDigits() {
		// The letter x is not a binary digit, so the helper throws here instead of returning null.
		MiscUtils.binaryToHex("1010x001");
	}

	@Test
	public void isValidEmail() {
		assertTrue(MiscUtils.isValidEmail("john.doe@mail.example.com"));
		// Underscores, hyphens and digits are accepted in the local part, and hyphens in the host.
		assertTrue(MiscUtils.isValidEmail("a_b-c9@my-host.org"));
		// These are rejected in turn for two dots in a row, a dot just before the at sign, no dot
		// in the domain, a one-letter last label and no at sign.
		assertFalse(MiscUtils.isValidEmail("john..doe@example.com"));
		assertFalse(MiscUtils.isValidEmail("john.@example.com"));
		assertFalse(MiscUtils.isValidEmail("john@example"));
		assertFalse(MiscUtils.isValidEmail("john@example.c"));
		assertFalse(MiscUtils.isValidEmail("john.example.com"));
		assertFalse(MiscUtils.isValidEmail(null));
	}

	@Test
	public void parseDateGivesNullForMissingOrBadTextAndTrims() {
		assertNull(MiscUtils.parseDate(null));
		assertNull(MiscUtils.parseDate(""));
		assertNull(MiscUtils.parseDate("   "));
		assertNull(MiscUtils.parseDate("yesterday"));
		// Spaces around the text are trimmed before parsing.
		assertEquals(MiscUtils.parseDate("2020/03/01"), MiscUtils.parseDate(" 2020/03/01 "));
		// Parsing is lenient: month 13 of 2020 rolls over to January 2021 instead of failing.
		assertEquals(MiscUtils.parseDate("2021/01/01"), MiscUtils.parseDate("2020/13/01"));
	}

	@Test
	public void hasFlagNeedsEveryBit() {
		assertTrue(MiscUtils.hasFlag(0b0110, 0b0010));
		assertFalse(MiscUtils.hasFlag(0b0110, 0b0011));
		assertTrue(MiscUtils.hasFlag(0b0110, 0));
	}

	@Test
	public void concatKeepsOrderAndLength() {
		assertArrayEquals(new int[] { 1, 2, 3, 4, 5 },
				MiscUtils.concatIntArrays(new int[] { 1, 2 }, new int[0], new int[] { 3 }, new int[] { 4, 5 }));
		assertArrayEquals(new double[] { 1.5, 2.5, 3.5 },
				MiscUtils.concatDoubleArrays(new double[0], new double[] { 1.5, 2.5 }, new double[] { 3.5 }), 0);
		String[] joined = MiscUtils.concatArrays(new String[] { "a" }, new String[] { "b", "c" }, new String[] { "d" });
		assertArrayEquals(new String[] { "a", "b", "c", "d" }, joined);
		// The result is a real String[], not an Object[] that only holds strings.
		assertEquals(String[].class, joined.getClass());
	}

	@Test(expected = ArrayStoreException.class)
	public void concatArraysKeepsTheFirstArraysType() {
		// The result array takes the first argument's type, so storing the Integer from the second
		// array into a String[] throws.
		MiscUtils.concatArrays(new String[] { "a" }, new Object[] { 1 });
	}
}
