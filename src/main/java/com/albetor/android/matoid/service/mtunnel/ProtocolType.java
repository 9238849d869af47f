/*
 * Defines four protocol types as shared singletons with ids 0 to 3, each id and name passed to the
 * e_2 constructor. fromId converts an id back to the matching instance, and the overridden a(int)
 * forwards to fromId so the e_2 side maps ids identically. Instances can be compared by reference.
 */
package com.albetor.android.matoid.service.mtunnel;

import com.google.a.e_2;

public final class ProtocolType extends e_2 {
    private static int ORDINAL_PROTO_NONE = 0;
    private static int ORDINAL_PROTO_HTTPS = 1;
    private static int ORDINAL_PROTO_TCP = 2;
    private static int ORDINAL_PROTO_HTTPS_TCP = 3;
    public static final ProtocolType PROTO_NONE = new ProtocolType(0, "PROTO_NONE");
    public static final ProtocolType PROTO_HTTPS = new ProtocolType(1, "PROTO_HTTPS");
    public static final ProtocolType PROTO_TCP = new ProtocolType(2, "PROTO_TCP");
    public static final ProtocolType PROTO_HTTPS_TCP = new ProtocolType(3, "PROTO_HTTPS_TCP");
    private static ProtocolType[] VALUES = {ProtocolType.PROTO_NONE, ProtocolType.PROTO_HTTPS, ProtocolType.PROTO_TCP,
            ProtocolType.PROTO_HTTPS_TCP};

    private ProtocolType(int id, String name) {
        super(id, name);
    }

    /**
     * Maps 0 through 3 to PROTO_NONE, PROTO_HTTPS, PROTO_TCP and PROTO_HTTPS_TCP. Any other id,
     * such as 4, throws IllegalArgumentException with the id as text.
     */
    public static ProtocolType fromId(int id) {
        ProtocolType result;
        switch(id) {
            case 0: {
                result = ProtocolType.PROTO_NONE;
                break;
            }
            case 1: {
                result = ProtocolType.PROTO_HTTPS;
                break;
            }
            case 2: {
                result = ProtocolType.PROTO_TCP;
                break;
            }
            case 3: {
                result = ProtocolType.PROTO_HTTPS_TCP;
                break;
            }
            default: {
                throw new IllegalArgumentException(Integer.toString(id));
            }
        }

        return result;
    }

    private static ProtocolType[] getValues() {
        return ProtocolType.VALUES;
    }

    @Override
    public final e_2 a(int id) {
        return ProtocolType.fromId(id);
    }
}
