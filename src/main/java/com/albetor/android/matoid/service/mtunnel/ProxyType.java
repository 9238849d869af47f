/*
 * Defines eight proxy types as shared singletons with ids 0 to 7: BYPASS, HTTP, three WSP_TCP
 * variants and three WSP_UDP variants. Each id and name goes to the e_2 constructor. fromId turns
 * an id back into its instance, and the overridden a(int) forwards to fromId so the e_2 side uses
 * the same mapping.
 */
package com.albetor.android.matoid.service.mtunnel;

import com.google.a.e_2;

public final class ProxyType extends e_2 {
    private static int ORDINAL_BYPASS = 0;
    private static int ORDINAL_HTTP = 1;
    private static int ORDINAL_WSP_TCP_1 = 2;
    private static int ORDINAL_WSP_TCP_3 = 3;
    private static int ORDINAL_WSP_TCP_5 = 4;
    private static int ORDINAL_WSP_UDP_1 = 5;
    private static int ORDINAL_WSP_UDP_3 = 6;
    private static int ORDINAL_WSP_UDP_5 = 7;
    /**
     * Ids run in declaration order, and the TCP and UDP groups each take three consecutive ids: 2
     * to 4 for TCP and 5 to 7 for UDP. A new type needs both a constant here and a case in fromId.
     */
    public static final ProxyType BYPASS = new ProxyType(0, "BYPASS");
    public static final ProxyType HTTP = new ProxyType(1, "HTTP");
    public static final ProxyType WSP_TCP_1 = new ProxyType(2, "WSP_TCP_1");
    public static final ProxyType WSP_TCP_3 = new ProxyType(3, "WSP_TCP_3");
    public static final ProxyType WSP_TCP_5 = new ProxyType(4, "WSP_TCP_5");
    public static final ProxyType WSP_UDP_1 = new ProxyType(5, "WSP_UDP_1");
    public static final ProxyType WSP_UDP_3 = new ProxyType(6, "WSP_UDP_3");
    public static final ProxyType WSP_UDP_5 = new ProxyType(7, "WSP_UDP_5");
    private static ProxyType[] VALUES = {ProxyType.BYPASS, ProxyType.HTTP, ProxyType.WSP_TCP_1, ProxyType.WSP_TCP_3,
            ProxyType.WSP_TCP_5, ProxyType.WSP_UDP_1, ProxyType.WSP_UDP_3, ProxyType.WSP_UDP_5};

    private ProxyType(int id, String name) {
        super(id, name);
    }

    /**
     * Maps 0 through 7 to the matching constant. For example, 4 gives WSP_TCP_5 and 6 gives
     * WSP_UDP_3. Ids outside 0 to 7 throw IllegalArgumentException with the id as text.
     */
    public static ProxyType fromId(int id) {
        ProxyType result;
        switch(id) {
            case 0: {
                result = ProxyType.BYPASS;
                break;
            }
            case 1: {
                result = ProxyType.HTTP;
                break;
            }
            case 2: {
                result = ProxyType.WSP_TCP_1;
                break;
            }
            case 3: {
                result = ProxyType.WSP_TCP_3;
                break;
            }
            case 4: {
                result = ProxyType.WSP_TCP_5;
                break;
            }
            case 5: {
                result = ProxyType.WSP_UDP_1;
                break;
            }
            case 6: {
                result = ProxyType.WSP_UDP_3;
                break;
            }
            case 7: {
                result = ProxyType.WSP_UDP_5;
                break;
            }
            default: {
                throw new IllegalArgumentException(Integer.toString(id));
            }
        }

        return result;
    }

    private static ProxyType[] getValues() {
        return ProxyType.VALUES;
    }

    @Override
    public final e_2 a(int id) {
        return ProxyType.fromId(id);
    }
}
