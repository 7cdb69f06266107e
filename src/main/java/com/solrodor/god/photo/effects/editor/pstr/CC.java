/*
 * Plain static fields, not synchronized, that keep their values for as long as the process lives,
 * across every editor opened.
 */
package com.solrodor.god.photo.effects.editor.pstr;

import java.util.Random;

/**
 * Ad counting shared by every editor start: counter marks the first start, startAd counts taps
 * between interstitials, which come after minBig to maxBig taps.
 */
public class CC {
	public static int counter = 0;
	public static int startAd = 0;
	public static int minBig = 3;
	public static int maxBig = 6;

	private static final Random random = new Random();

	/**
	 * A random int from min to max, both included.
	 */
	public static int randInt(int min, int max) {
		// nextInt excludes its bound, hence the +1: randInt(3, 6) draws 0 to 3, plus 3 gives 3 to
		// 6; max below min throws.
		return random.nextInt(max - min + 1) + min;
	}
}
