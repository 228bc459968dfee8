/*
 * Holds one shared default size value, assigned once at class load.
 */
package app.config;

import common.IntValue;

public abstract class AppConstants {
    public static final IntValue defaultSize;

    static {
        defaultSize = new IntValue(23);
    }
}
