// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here):
// number formatting for marker texts.
package com.github.mikephil.charting.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public final class Utils {
    private Utils() {
    }

    /** number rounded half-up to digitCount decimals, with "," between thousands if asked. */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        StringBuilder pattern = new StringBuilder(separateThousands ? "#,##0" : "0");
        if (digitCount > 0) pattern.append('.');
        for (int i = 0; i < digitCount; i++) pattern.append('0');
        DecimalFormat format = new DecimalFormat(pattern.toString());
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(new BigDecimal(Float.toString(number)));
    }
}
