package com.prileno.daygo.onbo.util;

import java.util.Random;

/**
 * Random numbers for the figures the speed test does not measure.
 */
public class RandomUtil {
    private static final Random RANDOM = new Random();

    /** A random int from min to max, both included. */
    public static int randomInt(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}
