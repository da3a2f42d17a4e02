/*
 * Converts Celsius to Fahrenheit and rounds half-up to the given decimals before the int cast
 * drops the fraction, so 36.6 with 1 decimal gives 97.
 */
package com.sydetec.burst.cleaner.utils;

import java.math.BigDecimal;

public class TemperatureUtils {

    public static int toFahrenheit(float centigrade, int digital) {
        BigDecimal ret = new BigDecimal(centigrade * 1.8 + 32).setScale(digital, BigDecimal.ROUND_HALF_UP);
        return (int) ret.doubleValue();
    }

}
