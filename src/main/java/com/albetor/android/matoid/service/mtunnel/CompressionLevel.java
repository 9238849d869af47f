/*
 * Defines a closed set of five compression levels as shared singleton instances, each built from
 * an integer id from 0 to 4 and a name that are passed to the e_2 constructor. fromId turns a
 * stored or received id back into its instance, and the overridden a(int) forwards to fromId so
 * that the e_2 side maps ids the same way. Because fromId hands back the same objects every time,
 * levels can be compared by reference.
 */
package com.albetor.android.matoid.service.mtunnel;

import com.google.a.e_2;

public final class CompressionLevel extends e_2 {
    private static int ORDINAL_NONE = 0;
    private static int ORDINAL_LOW = 1;
    private static int ORDINAL_MEDIUM = 2;
    private static int ORDINAL_HIGH = 3;
    private static int ORDINAL_LOSSLESS = 4;
    /**
     * Each id here must match a case in fromId. A new level needs both a constant and a case, or
     * fromId will reject its id.
     */
    public static final CompressionLevel NONE = new CompressionLevel(0, "NONE");
    public static final CompressionLevel LOW = new CompressionLevel(1, "LOW");
    public static final CompressionLevel MEDIUM = new CompressionLevel(2, "MEDIUM");
    public static final CompressionLevel HIGH = new CompressionLevel(3, "HIGH");
    public static final CompressionLevel LOSSLESS = new CompressionLevel(4, "LOSSLESS");
    private static CompressionLevel[] VALUES = {CompressionLevel.NONE, CompressionLevel.LOW, CompressionLevel.MEDIUM,
            CompressionLevel.HIGH, CompressionLevel.LOSSLESS};

    private CompressionLevel(int id, String name) {
        super(id, name);
    }

    /**
     * Maps 0 through 4 to NONE through LOSSLESS and never returns null. Any other id, for example
     * 5 or -1, throws IllegalArgumentException with the id as its message.
     */
    public static CompressionLevel fromId(int id) {
        CompressionLevel result;
        switch(id) {
            case 0: {
                result = CompressionLevel.NONE;
                break;
            }
            case 1: {
                result = CompressionLevel.LOW;
                break;
            }
            case 2: {
                result = CompressionLevel.MEDIUM;
                break;
            }
            case 3: {
                result = CompressionLevel.HIGH;
                break;
            }
            case 4: {
                result = CompressionLevel.LOSSLESS;
                break;
            }
            default: {
                throw new IllegalArgumentException(Integer.toString(id));
            }
        }

        return result;
    }

    private static CompressionLevel[] getValues() {
        return CompressionLevel.VALUES;
    }

    @Override
    public final e_2 a(int id) {
        return CompressionLevel.fromId(id);
    }
}
