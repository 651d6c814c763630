package com.tt.timeline.util;

/**
 * Utility methods for creating hash codes.
 */
public class HashUtils {
    /**
     * Returns a hash code for a long
     *
     * @param value value to hash
     */
    public static int hashLong(long value) {
        // Folds the high 32 bits into the low 32 bits. For example, 0x1_00000002 becomes 1 ^ 2 =
        // 3.
        return (int) (value ^ (value >>> 32));
    }

    /**
     * Returns a hash code for an object, 0 for null
     *
     * @param value value to hash
     */
    public static int hashObject(Object value) {
        return value == null ? 0 : value.hashCode();
    }
}
