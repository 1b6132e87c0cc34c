/*
 * Renders a millisecond count as seconds with three decimals, so 1500 gives 1.500.
 */
package com.torleren.util;

import java.text.DecimalFormat;

public class DurationFormatter {

    public static String formatSeconds(int duration) {
        return new DecimalFormat("0.000").format(duration / 1000f);
    }
}
