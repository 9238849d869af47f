/*
 * Models the tunnel settings as a message: each singular field keeps a value plus a presence bit
 * in bitField0, and each repeated field keeps a backing array plus a live count. parseFrom creates
 * an instance and hands the reader to a(c_2), which dispatches on each tag to the same setters and
 * adders callers use, so presence bits come out just as if the values had been set by hand. a(d_2)
 * writes every present field in field-number order, c() sums the encoded size in that same order,
 * and b() reports whether the four required fields are present. Getters return the stored value
 * whatever its bit, so an unset field reads as its initial value, such as 16 for buffer_size.
 */
package com.albetor.android.matoid.service.mtunnel;

import java.io.IOException;
import java.io.InputStream;

/**
 * Message describing how MTunnel should be configured.
 */
public final class TunnelSettings extends com.google.a.g_2 {

    /**
     * Passes the message name to the g_2 constructor, then sets the four enum fields through
     * initFields. The instance field initializers, such as "" for the strings, 16 for bufferSize
     * and 100 for maxConnections, run between the super call and initFields.
     */
    public TunnelSettings() {
        super("mato.mtunnel.Settings");

        // Without this call mode, logLevel, cipher and status would stay null, and equals would
        // still run but hashCode would throw on the first enum it reaches.
        initFields();
    }

    /**
     * Built through the private byte constructor, which does not call initFields. Static
     * initializers run in textual order, so this field is already assigned when the static block
     * further down calls initFields on it.
     */
    private static final TunnelSettings defaultInstance = new TunnelSettings((byte) 0);

    /**
     * Presence bits for the singular fields, one per field: 0x1 mode, 0x2 remote_host, 0x4
     * local_port, 0x8 password, 0x10 username, 0x20 node_name, 0x40 secret, 0x80 enabled, then
     * upward to 0x10000000 for key_path. Setters OR the bit in and clear methods AND with its
     * complement, for example -3, which is ~0x2 in two's complement.
     */
    private int bitField0;
    private int cachedSize;

    /**
     * Leaves the enum fields null and sets no presence bits. The byte parameter is never read; it
     * only gives this constructor a signature apart from the public one.
     */
    private TunnelSettings(byte i) {
    }

    /**
     * Returns the one static instance, the same object sharedInstance returns, so a change made
     * through either one shows up in the other.
     */
    private static TunnelSettings getDefaultInstance() {
        return defaultInstance;
    }

    private static TunnelSettings sharedInstance() {
        return defaultInstance;
    }
    static {
    	// Gives the shared instance the same enum defaults a publicly constructed instance gets,
    	// so its getters and hashCode see non-null enums.
    	defaultInstance.initFields();
    }

    /**
     * Holds field 1. It starts as TunnelMode.DEFAULT through initFields and can never become null,
     * because setMode rejects null.
     */
    private TunnelMode mode;

    private boolean hasMode() {
        return ((this.bitField0 & 0x00000001) == 0x00000001);
    }

    /**
     * -2 is ~0x1, so the AND clears only the mode bit. The value goes back to DEFAULT, the same
     * value initFields assigns, so a cleared mode is indistinguishable from one never set.
     */
    private void clearMode() {
        a();
        this.bitField0 = (this.bitField0 & -2);
        this.mode = TunnelMode.DEFAULT;
    }

    private String remoteHost = "";
    // required string remote_host = 2;

    private boolean hasRemoteHost() {
        return ((this.bitField0 & 0x00000002) == 0x00000002);
    }

    private void clearRemoteHost() {
        a();
        this.bitField0 = (this.bitField0 & -3);
        this.remoteHost = "";
    }

    /**
     * No setter checks the range, so any int, including a negative one or a value above 65535, is
     * stored, counted by c() and written by a(d_2).
     */
    private int localPort = 0;

    private boolean hasLocalPort() {
        return ((this.bitField0 & 0x00000004) == 0x00000004);
    }

    private void clearLocalPort() {
        a();
        this.bitField0 = (this.bitField0 & -5);
        this.localPort = 0;
    }

    private String password = "";
    // required string password = 4;
	private String nodeName = "";

    private boolean hasPassword() {
        return ((this.bitField0 & 0x00000008) == 0x00000008);
    }

    private void clearPassword() {
        a();
        this.bitField0 = (this.bitField0 & -9);
        this.password = "";
    }

    private String username = "";
    // optional string username = 5;

    private boolean hasUsername() {
        return ((this.bitField0 & 0x00000010) == 0x00000010);
    }

    private void clearUsername() {
        a();
        this.bitField0 = (this.bitField0 & -17);
        this.username = "";
    }


    private boolean hasNodeName() {
        return ((this.bitField0 & 0x00000020) == 0x00000020);
    }

    private void clearNodeName() {
        a();
        this.bitField0 = (this.bitField0 & -33);
        this.nodeName = "";
    }

	private String secret = "";
    // required string secret = 7;

    private boolean hasSecret() {
        return ((this.bitField0 & 0x00000040) == 0x00000040);
    }

    private void clearSecret() {
        a();
        this.bitField0 = (this.bitField0 & -65);
        this.secret = "";
    }

    /**
     * Starts false. hashCode adds it only while bit 0x80 is set, which is harmless because an
     * unset enabled is always false and would add 0 anyway.
     */
    private boolean enabled = false;
    // optional bool enabled = 9;

    private boolean hasEnabled() {
        return ((this.bitField0 & 0x00000080) == 0x00000080);
    }

    private void clearEnabled() {
        a();
        this.bitField0 = (this.bitField0 & -129);
        this.enabled = false;
    }

    /**
     * Starts at 16, and clearBufferSize restores 16. Because that initial value is nonzero,
     * hashCode includes it whether or not bit 0x100 is set.
     */
    private int bufferSize = 16;
    // optional int32 buffer_size = 10;

    private boolean hasBufferSize() {
        return ((this.bitField0 & 0x00000100) == 0x00000100);
    }

    /**
     * Wraps the stream through c_2.a and fills a fresh instance through a(c_2). Any IOException
     * reaches the caller, and b() is not checked here, so the returned message can lack required
     * fields.
     */
    private static TunnelSettings parseFrom(InputStream input)
            throws IOException {
        com.google.a.c_2 codedInput = com.google.a.c_2.a(input);
        TunnelSettings message = new TunnelSettings();
        message.a(codedInput);
        return message;
    }

    /**
     * Does the same as the InputStream overload but reads from an existing c_2 instead of wrapping
     * a stream. The required-field check through b() is again left to the caller.
     */
    private static TunnelSettings parseFrom(com.google.a.c_2 input)
            throws IOException {
        TunnelSettings message = new TunnelSettings();
        message.a(input);
        return message;
    }

    /**
     * Starts true, and clearCompress resets it to true, not false.
     */
    private boolean compress = true;
    // optional bool compress = 11;
	private boolean verbose = false;
    // optional bool verbose = 12;

    private boolean autoReconnect = true;
    // optional bool auto_reconnect = 13;

    private WebpMode logLevel;
	/**
	 * Holds field 15 with type CompressionLevel. initFields sets it to MEDIUM, and clearCipher
	 * restores MEDIUM.
	 */
	private CompressionLevel cipher;
	private boolean bypassLan = false;
    // optional bool bypass_lan = 16;
	
    private int maxConnections = 100;

    private boolean hasMaxConnections() {
        return ((this.bitField0 & 0x00008000) == 0x00008000);
    }

    private void clearMaxConnections() {
        a();
        // -32769 is ~0x8000 in two's complement, so the AND clears only bit 15, and the constant
        // 100 matches the initializer above.
        this.bitField0 = (this.bitField0 & -32769);
        this.maxConnections = 100;
    }

	private int heartbeatInterval = 0;
    // optional int32 heartbeat_interval = 18;
	
	private int numNameservers;
	/**
	 * Grows one slot at a time through ensureNameserverCapacity. Slots at or past numNameservers
	 * keep whatever a remove or clear left there.
	 */
	private String[] nameservers = new String[0];
    // repeated string nameserver = 19;

    private boolean hasHeartbeatInterval() {
        return ((this.bitField0 & 0x00010000) == 0x00010000);
    }

    private void clearHeartbeatInterval() {
        a();
        this.bitField0 = (this.bitField0 & -65537);
        this.heartbeatInterval = 0;
    }

    private int getHeartbeatInterval() {
        return this.heartbeatInterval;
    }

    private int getNameserverCount() {
        return this.numNameservers;
    }
	
    /**
     * Does nothing when the count is already zero. Otherwise it lowers the count and blanks the
     * freed slot to "", and the array keeps its length.
     */
    private void removeLastNameserver() {
        a();

        if (this.numNameservers > 0) {
            this.nameservers[--this.numNameservers] = "";
        }
    }

    /**
     * Walks the count down to zero and blanks each slot, leaving the array length as it was, so a
     * later add reuses the existing slots without reallocating.
     */
    private void clearNameservers() {
        a();
        while (this.numNameservers > 0) {
            this.nameservers[--this.numNameservers] = "";
        }
    }

    private boolean hasIdleTimeout() {
        return ((this.bitField0 & 0x00040000) == 0x00040000);
    }

    private void clearIdleTimeout() {
        a();
        // -262145 is ~0x40000, clearing the idle_timeout bit. Bit 0x20000 sits between
        // heartbeat_interval and idle_timeout and is not touched by any method shown.
        this.bitField0 = (this.bitField0 & -262145);
        this.idleTimeout = 0;
    }

    /**
     * Declared after the methods that use it, which Java allows. It starts at 0 with presence bit
     * 0x40000.
     */
    private int idleTimeout = 0;
    // optional int32 idle_timeout = 20;

    private boolean ipv6 = true;
    // optional bool ipv6 = 21;

    private boolean debug = false;
    // optional bool debug = 23;

    private String ipRange = "";
    // optional string ip_range = 24;

    private boolean getIpv6() {
        return this.ipv6;
    }

    private boolean hasIpv6() {
        return ((this.bitField0 & 0x00080000) == 0x00080000);
    }

    /**
     * The AND with -524289, which is ~0x80000, clears the ipv6 bit, and the value goes back to
     * true, its initial value, not false.
     */
    private void clearIpv6() {
        a();
        this.bitField0 = (this.bitField0 & -524289);
        this.ipv6 = true;
    }
	/**
	 * Holds field 25 with type LogLevel. initFields sets it to LOG_NONE, and setStatus rejects
	 * null.
	 */
	private LogLevel status;


    /**
     * Fills this instance by reading tags until input.a() returns 0 or the default branch stops.
     * Each tag value is the field number times eight plus the wire type, as the protocol buffer
     * layout uses. Singular fields go through their setters, so a later occurrence of the same tag
     * overwrites an earlier one and sets the bit. Repeated fields go through the add methods, so
     * every occurrence appends. Existing values are not cleared first, so parsing into a used
     * instance merges into it.
     */
    @Override
    public final void a(com.google.a.c_2 input)
            throws IOException {
        a();
        while (true) {
            int tag = input.a();
            switch (tag) {
                // A tag of 0 ends the message normally.
                case 0:
                    return;
                // 8 is field 1 times eight with wire type 0. An id that TunnelMode.fromId does not
                // know gives null, and the value is dropped, so mode and its bit keep whatever
                // they held before.
                case 8:
                    com.albetor.android.matoid.service.mtunnel.TunnelMode value = com.albetor.android.matoid.service.mtunnel.TunnelMode
                            .fromId(input.m());
                    if (value != null) {
                        setMode(value);
                    }
                    break;
                // 18 is 2 * 8 + 2, field 2 with wire type 2, which matches the remote_host
                // comment. Likewise 34, 42, 50 and 58 are fields 4 to 7 with wire type 2.
                case 18:
                    setRemoteHost(input.j());
                    break;
                case 24:
                    setLocalPort(input.f());
                    break;
                case 34:
                    setPassword(input.j());
                    break;
                case 42:
                    setUsername(input.j());
                    break;
                case 50:
                    setNodeName(input.j());
                    break;
                case 58:
                    setSecret(input.j());
                    break;
                // 72 is 9 * 8 with wire type 0. No case handles field 8, so a tag 64 goes to the
                // default branch.
                case 72:
                    setEnabled(input.i());
                    break;
                case 80:
                    setBufferSize(input.f());
                    break;
                case 88:
                    setCompress(input.i());
                    break;
                case 96:
                    setVerbose(input.i());
                    break;
                case 104:
                    setAutoReconnect(input.i());
                    break;
                // 112 is 14 * 8 and 120 is 15 * 8. Both cases drop ids their enum does not know,
                // just as the mode case does.
                case 112:
                    com.albetor.android.matoid.service.mtunnel.WebpMode value2 = WebpMode
                            .fromId(input.m());
                    if (value2 != null) {
                        setLogLevel(value2);
                    }
                    break;
                case 120:
                    CompressionLevel value3 = CompressionLevel
                            .fromId(input.m());
                    if (value3 != null) {
                        setCipher(value3);
                    }
                    break;
                // 128 is 16 * 8. From here on every tag is at least 128, which is why c() counts
                // two tag bytes for each repeated element at field 19 and above.
                case 128:
                    setBypassLan(input.i());
                    break;
                case 136:
                    setMaxConnections(input.f());
                    break;
                case 144:
                    setHeartbeatInterval(input.f());
                    break;
                // 154 is 19 * 8 + 2. Each occurrence appends one nameserver, so the order on the
                // stream becomes the index order.
                case 154:
                    addNameserver(input.j());
                    break;
                case 160:
                    setIdleTimeout(input.f());
                    break;
                case 168:
                    setIpv6(input.i());
                    break;
                case 184:
                    setDebug(input.i());
                    break;
                case 194:
                    setIpRange(input.j());
                    break;
                // 200 is 25 * 8, the status enum. 210 and 218 are 26 * 8 + 2 and 27 * 8 + 2 for
                // region and host.
                case 200:
                    com.albetor.android.matoid.service.mtunnel.LogLevel value4 = com.albetor.android.matoid.service.mtunnel.LogLevel
                            .fromId(input.m());
                    if (value4 != null) {
                        setStatus(value4);
                    }
                    break;
                case 210:
                    setRegion(input.j());
                    break;
                case 218:
                    addHost(input.j());
                    break;
                case 224:
                    setStrict(input.i());
                    break;
                // 330, 338 and 346 are 41, 42 and 43 times eight plus 2 for the ca, cert and key
                // paths. Fields 29 to 40 have no case and fall through to the default branch.
                case 330:
                    setCaPath(input.j());
                    break;
                case 338:
                    setCertPath(input.j());
                    break;
                case 346:
                    setKeyPath(input.j());
                    break;
                case 402:
                    addInclude(input.j());
                    break;
                case 410:
                    addExclude(input.j());
                    break;
                // 416 is 52 * 8 with wire type 0, one port per tag. 418 is 52 * 8 + 2, a
                // length-prefixed block that can hold several ports.
                case 416:
                    addPort(input.f());
                    break;
                // Reads the block length, hands it to input.b, appends ports while input.u() is
                // positive, then passes the value b returned back to input.c. That call must come
                // after the loop and receive that same value, so each block's calls stay paired.
                case 418: {
                    int length = input.r();
                    int limit = input.b(length);
                    while (input.u() > 0) {
                        addPort(input.f());
                    }
                    input.c(limit);
                    break;
                }
                // 424 is 53 * 8, a single rule, and 426 is 53 * 8 + 2, a block of rules.
                case 424:
                    com.albetor.android.matoid.service.mtunnel.ProxyType value5 = com.albetor.android.matoid.service.mtunnel.ProxyType
                            .fromId(input.m());
                    if (value5 != null) {
                        addRule(value5);
                    }
                    break;
                // Inside a block each unknown ProxyType id is skipped on its own, and the rest of
                // the block is still read, so a block of ids 1, 99 and 2 adds two rules when 99 is
                // unknown.
                case 426: {
                    int limit = input.b(input.r());
                    while (input.u() > 0) {
                        com.albetor.android.matoid.service.mtunnel.ProxyType value6 = com.albetor.android.matoid.service.mtunnel.ProxyType
                                .fromId(input.m());
                        if (value6 != null) {
                            addRule(value6);
                        }
                    }
                    input.c(limit);
                    break;
                }
                case 434:
                    addAddress(input.j());
                    break;
                // 440 is 55 * 8, a single server, and 442 is 55 * 8 + 2, a block of servers,
                // handled just like the rule cases.
                case 440:
                    com.albetor.android.matoid.service.mtunnel.ProtocolType value7 = com.albetor.android.matoid.service.mtunnel.ProtocolType
                            .fromId(input.m());
                    if (value7 != null) {
                        addServer(value7);
                    }
                    break;
                case 442: {
                    int limit = input.b(input.r());
                    while (input.u() > 0) {
                        com.albetor.android.matoid.service.mtunnel.ProtocolType value8 = com.albetor.android.matoid.service.mtunnel.ProtocolType
                                .fromId(input.m());
                        if (value8 != null) {
                            addServer(value8);
                        }
                    }
                    input.c(limit);
                    break;
                }
                // Hands unmatched tags, such as field 22, to input.a(tag). Parsing continues when
                // that returns true and stops, keeping what was read so far, when it returns
                // false.
                default: {
                    if (!input.a(tag)) {
                        return;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Writes each present singular field and each live repeated entry in ascending field number, 1
     * through 55, the same order c() uses to count. An instance with no bits set and empty counts
     * writes nothing.
     */
    @Override
    public final void a(com.google.a.d_2 output)
            throws IOException {
        // Enum fields are written by their getId() value through output.b rather than through
        // output.a as the other fields are.
        if (hasMode()) {
            output.b(1, this.mode.getId());
        }
        if (hasRemoteHost()) {
            output.a(2, this.remoteHost);
        }
        if (hasLocalPort()) {
            output.a(3, this.localPort);
        }
        if (hasPassword()) {
            output.a(4, this.password);
        }
        if (hasUsername()) {
            output.a(5, this.username);
        }
        if (hasNodeName()) {
            output.a(6, this.nodeName);
        }
        if (hasSecret()) {
            output.a(7, this.secret);
        }
        if (hasEnabled()) {
            output.a(9, this.enabled);
        }
        if (hasBufferSize()) {
            output.a(10, this.bufferSize);
        }
        if (hasCompress()) {
            output.a(11, this.compress);
        }
        if (hasVerbose()) {
            output.a(12, this.verbose);
        }
        if (hasAutoReconnect()) {
            output.a(13, this.autoReconnect);
        }
        if (hasLogLevel()) {
            output.b(14, this.logLevel.getId());
        }
        if (hasCipher()) {
            output.b(15, this.cipher.getId());
        }
        if (hasBypassLan()) {
            output.a(16, this.bypassLan);
        }
        if (hasMaxConnections()) {
            output.a(17, this.maxConnections);
        }
        if (hasHeartbeatInterval()) {
            output.a(18, this.heartbeatInterval);
        }
        // Goes only up to numNameservers, so blanked slots past the count are never written.
        for (int i = 0; i < this.numNameservers; i++) {
            output.a(19, this.nameservers[i]);
        }
        if (hasIdleTimeout()) {
            output.a(20, this.idleTimeout);
        }
        if (hasIpv6()) {
            output.a(21, this.ipv6);
        }
        if (hasDebug()) {
            output.a(23, this.debug);
        }
        if (hasIpRange()) {
            output.a(24, this.ipRange);
        }
        if (hasStatus()) {
            output.b(25, this.status.getId());
        }
        if (hasRegion()) {
            output.a(26, region);
        }
        // The loops for fields 27 and 50 to 55 use the fields without this. but read the same
        // counts and arrays as c().
        for (int i = 0; i < numHosts; i++) {
            output.a(27, hosts[i]);
        }
        if (hasStrict()) {
            output.a(28, strict);
        }
        if (hasCaPath()) {
            output.a(41, caPath);
        }
        if (hasCertPath()) {
            output.a(42, certPath);
        }
        if (hasKeyPath()) {
            output.a(43, keyPath);
        }
        for (int i = 0; i < includeCount; i++) {
            output.a(50, includes[i]);
        }
        for (int i = 0; i < excludeCount; i++) {
            output.a(51, excludes[i]);
        }
        // Each port goes out through its own output.a call with field 52, once per entry, not
        // gathered into a single block.
        for (int i = 0; i < portCount; i++) {
            output.a(52, ports[i]);
        }
        for (int i = 0; i < numRules; i++) {
            output.b(53, rules[i].getId());
        }
        for (int i = 0; i < numAddresses; i++) {
            output.a(54, addresses[i]);
        }
        for (int i = 0; i < numServers; i++) {
            output.b(55, servers[i].getId());
        }
      }

    /**
     * Returns true only when remote_host, local_port, password and secret all have their presence
     * bits, 0x2, 0x4, 0x8 and 0x40. mode, username and every other field may be missing, and
     * setting a required field to "" or 0 still counts as present.
     */
    @Override
    public final boolean b() {
        return hasRemoteHost() && hasLocalPort() && hasPassword() && hasSecret();
    }

    /**
     * Adds up the d_2 helper results for each present singular field, field by field in the same
     * order and under the same conditions as a(d_2), so the total tracks what that method writes.
     * Repeated fields add the per-element results plus two tag bytes per element.
     */
    @Override
    public final int c() {
        int size = 0;
        if (hasMode()) {
            size += com.google.a.d_2.d(1, this.mode.getId());
        }
        if (hasRemoteHost()) {
            size += com.google.a.d_2.b(2, this.remoteHost);
        }
        if (hasLocalPort()) {
            size += com.google.a.d_2.c(3, this.localPort);
        }
        if (hasPassword()) {
            size += com.google.a.d_2.b(4, this.password);
        }
        if (hasUsername()) {
            size += com.google.a.d_2.b(5, this.username);
        }
        if (hasNodeName()) {
            size += com.google.a.d_2.b(6, this.nodeName);
        }
        if (hasSecret()) {
            size += com.google.a.d_2.b(7, this.secret);
        }
        if (hasEnabled()) {
            size += com.google.a.d_2.b(9, this.enabled);
        }
        if (hasBufferSize()) {
            size += com.google.a.d_2.c(10, this.bufferSize);
        }
        if (hasCompress()) {
            size += com.google.a.d_2.b(11, this.compress);
        }
        if (hasVerbose()) {
            size += com.google.a.d_2.b(12, this.verbose);
        }
        if (hasAutoReconnect()) {
            size += com.google.a.d_2.b(13, this.autoReconnect);
        }
        if (hasLogLevel()) {
            size += com.google.a.d_2.d(14, this.logLevel.getId());
        }
        if (hasCipher()) {
            size += com.google.a.d_2.d(15, this.cipher.getId());
        }
        if (hasBypassLan()) {
            size += com.google.a.d_2.b(16, this.bypassLan);
        }
        if (hasMaxConnections()) {
            size += com.google.a.d_2.c(17, this.maxConnections);
        }
        if (hasHeartbeatInterval()) {
            size += com.google.a.d_2.c(18, this.heartbeatInterval);
        }
        // dataSize is reset before each repeated field, so the element sizes of one field never
        // leak into the next.
        int dataSize = 0;
        for (int i = 0; i < this.numNameservers; i++) {
            dataSize += com.google.a.d_2.b(this.nameservers[i]);
        }
        // each repeated element carries a two-byte tag
        size += dataSize + this.numNameservers * 2;
        if (hasIdleTimeout()) {
            size += com.google.a.d_2.c(20, this.idleTimeout);
        }
        if (hasIpv6()) {
            size += com.google.a.d_2.b(21, this.ipv6);
        }
        if (hasDebug()) {
            size += com.google.a.d_2.b(23, this.debug);
        }
        if (hasIpRange()) {
            size += com.google.a.d_2.b(24, this.ipRange);
        }
        if (hasStatus()) {
            size += com.google.a.d_2.d(25, this.status.getId());
        }
        if (hasRegion()) {
            size += com.google.a.d_2.b(26, this.region);
        }
        dataSize = 0;
        for (int i = 0; i < this.numHosts; i++) {
            dataSize += com.google.a.d_2.b(this.hosts[i]);
        }
        // Field 27 has tag 218, which is above 127, so each host adds two tag bytes. Two hosts add
        // their two element sizes plus 4.
        size += dataSize + this.numHosts * 2;
        if (hasStrict()) {
            size += com.google.a.d_2.b(28, this.strict);
        }
        if (hasCaPath()) {
            size += com.google.a.d_2.b(41, this.caPath);
        }
        if (hasCertPath()) {
            size += com.google.a.d_2.b(42, this.certPath);
        }
        if (hasKeyPath()) {
            size += com.google.a.d_2.b(43, this.keyPath);
        }
        dataSize = 0;
        for (int i = 0; i < this.includeCount; i++) {
            dataSize += com.google.a.d_2.b(this.includes[i]);
        }
        size += dataSize + this.includeCount * 2;
        dataSize = 0;
        for (int i = 0; i < this.excludeCount; i++) {
            dataSize += com.google.a.d_2.b(this.excludes[i]);
        }
        size += dataSize + this.excludeCount * 2;
        dataSize = 0;
        for (int i = 0; i < this.portCount; i++) {
            // Ports are sized by d_2.g on each value and rules and servers by d_2.m on each id,
            // then two bytes per entry are added, because tags 416, 424 and 440 all exceed 127.
            dataSize += com.google.a.d_2.g(this.ports[i]);
        }
        size += dataSize + this.portCount * 2;
        dataSize = 0;
        for (int i = 0; i < this.numRules; i++) {
            dataSize += com.google.a.d_2.m(this.rules[i].getId());
        }
        size += dataSize + this.numRules * 2;
        dataSize = 0;
        for (int i = 0; i < this.numAddresses; i++) {
            dataSize += com.google.a.d_2.b(this.addresses[i]);
        }
        size += dataSize + this.numAddresses * 2;
        dataSize = 0;
        for (int i = 0; i < this.numServers; i++) {
            dataSize += com.google.a.d_2.m(this.servers[i].getId());
        }
        size += dataSize + this.numServers * 2;
        return size;
    }

    /**
     * Returns a new, empty instance with initial values and no bits set, not a copy of this one.
     */
    @Override
    public final com.google.a.g_2 d() {
        return new TunnelSettings();
    }

    /**
     * Compares values only, never presence bits. An instance after setBufferSize(16) equals a
     * fresh one, because both hold 16. Enum fields are compared with !=, which for enums is an
     * identity test. Repeated fields are compared through their backing arrays over the whole
     * array length.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TunnelSettings)) {
            return false;
        }
        TunnelSettings other = (TunnelSettings) o;
        // All string fields are non-null after construction. A setter given null would make the
        // matching equals call here throw, since the string setters do not check.
        if (this.mode != other.mode || !this.remoteHost.equals(other.remoteHost)
                || this.localPort != other.localPort || !this.password.equals(other.password)
                || !this.username.equals(other.username) || !this.nodeName.equals(other.nodeName)
                || !this.secret.equals(other.secret) || this.enabled != other.enabled
                || this.bufferSize != other.bufferSize || this.compress != other.compress
                || this.verbose != other.verbose || this.autoReconnect != other.autoReconnect
                || this.logLevel != other.logLevel || this.cipher != other.cipher
                || this.bypassLan != other.bypassLan || this.maxConnections != other.maxConnections
                || this.heartbeatInterval != other.heartbeatInterval
                || this.nameservers.length != other.nameservers.length) {
            return false;
        }
        for (int i = 0; i < this.nameservers.length; i++) {
            if (!this.nameservers[i].equals(other.nameservers[i])) {
                return false;
            }
        }
        if (this.idleTimeout != other.idleTimeout || this.ipv6 != other.ipv6 || this.debug != other.debug
                || !this.ipRange.equals(other.ipRange) || this.status != other.status
                || !this.region.equals(other.region) || this.hosts.length != other.hosts.length) {
            return false;
        }
        for (int i = 0; i < this.hosts.length; i++) {
            if (!this.hosts[i].equals(other.hosts[i])) {
                return false;
            }
        }
        if (this.strict != other.strict || !this.caPath.equals(other.caPath)
                || !this.certPath.equals(other.certPath) || !this.keyPath.equals(other.keyPath)
                || this.includes.length != other.includes.length) {
            return false;
        }
        for (int i = 0; i < this.includes.length; i++) {
            if (!this.includes[i].equals(other.includes[i])) {
                return false;
            }
        }
        if (this.excludes.length != other.excludes.length) {
            return false;
        }
        for (int i = 0; i < this.excludes.length; i++) {
            if (!this.excludes[i].equals(other.excludes[i])) {
                return false;
            }
        }
        if (this.ports.length != other.ports.length) {
            return false;
        }
        for (int i = 0; i < this.ports.length; i++) {
            if (this.ports[i] != other.ports[i]) {
                return false;
            }
        }
        if (this.rules.length != other.rules.length) {
            return false;
        }
        for (int i = 0; i < this.rules.length; i++) {
            if (this.rules[i] != other.rules[i]) {
                return false;
            }
        }
        if (this.addresses.length != other.addresses.length) {
            return false;
        }
        for (int i = 0; i < this.addresses.length; i++) {
            if (!this.addresses[i].equals(other.addresses[i])) {
                return false;
            }
        }
        if (this.servers.length != other.servers.length) {
            return false;
        }
        for (int i = 0; i < this.servers.length; i++) {
            if (this.servers[i] != other.servers[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Starts from the class name hash times 41. For each field whose initial value is not zero
     * (buffer_size, compress, auto_reconnect, max_connections, ipv6 and the enums) always, and
     * for each other field whose presence bit is set, it adds
     * that field's hash times a factor chosen by kind: 31 for strings, 33 for ints and booleans,
     * 37 for enums, 19 for repeated entries and 13 for repeated enum ids. For example, a true
     * boolean adds 33 and a false one adds 0. Because the terms are summed, reordering a repeated
     * field gives the same hash, and overflow wraps as Java int arithmetic does.
     */
    @Override
    public final int hashCode() {
        int hash = getClass().getName().hashCode() * 41;
        hash += this.mode.hashCode() * 37;
        // A term guarded by a bit is 0 whenever that bit is clear, because an unset field always
        // holds its initial value of "", 0 or false, each with hash 0. That keeps hashCode
        // consistent with equals, which ignores bits: equal values give equal sums.
        if (hasRemoteHost()) {
            hash += this.remoteHost.hashCode() * 31;
        }
        if (hasLocalPort()) {
            hash += this.localPort * 33;
        }
        if (hasPassword()) {
            hash += this.password.hashCode() * 31;
        }
        if (hasUsername()) {
            hash += this.username.hashCode() * 31;
        }
        if (hasNodeName()) {
            hash += this.nodeName.hashCode() * 31;
        }
        if (hasSecret()) {
            hash += this.secret.hashCode() * 31;
        }
        if (hasEnabled()) {
            hash += (this.enabled ? 1 : 0) * 33;
        }
        hash += this.bufferSize * 33;
        hash += (this.compress ? 1 : 0) * 33;
        if (hasVerbose()) {
            hash += (this.verbose ? 1 : 0) * 33;
        }
        hash += (this.autoReconnect ? 1 : 0) * 33;
        // Enum hash codes come from Object identity, so the total can differ between runs of the
        // JVM even for identical settings.
        hash += this.logLevel.hashCode() * 37;
        hash += this.cipher.hashCode() * 37;
        if (hasBypassLan()) {
            hash += (this.bypassLan ? 1 : 0) * 33;
        }
        hash += this.maxConnections * 33;
        if (hasHeartbeatInterval()) {
            hash += this.heartbeatInterval * 33;
        }
        for (int i = 0; i < this.nameservers.length; i++) {
            hash += this.nameservers[i].hashCode() * 19;
        }
        if (hasIdleTimeout()) {
            hash += this.idleTimeout * 33;
        }
        hash += (this.ipv6 ? 1 : 0) * 33;
        if (hasDebug()) {
            hash += (this.debug ? 1 : 0) * 33;
        }
        if (hasIpRange()) {
            hash += this.ipRange.hashCode() * 31;
        }
        hash += this.status.hashCode() * 37;
        if (hasRegion()) {
            hash += this.region.hashCode() * 31;
        }
        for (int i = 0; i < this.hosts.length; i++) {
            hash += this.hosts[i].hashCode() * 19;
        }
        if (hasStrict()) {
            hash += (this.strict ? 1 : 0) * 33;
        }
        if (hasCaPath()) {
            hash += this.caPath.hashCode() * 31;
        }
        if (hasCertPath()) {
            hash += this.certPath.hashCode() * 31;
        }
        if (hasKeyPath()) {
            hash += this.keyPath.hashCode() * 31;
        }
        for (int i = 0; i < this.includes.length; i++) {
            hash += this.includes[i].hashCode() * 19;
        }
        for (int i = 0; i < this.excludes.length; i++) {
            hash += this.excludes[i].hashCode() * 19;
        }
        for (int i = 0; i < this.ports.length; i++) {
            hash += this.ports[i] * 19;
        }
        for (int i = 0; i < this.rules.length; i++) {
            hash += this.rules[i].getId() * 13;
        }
        for (int i = 0; i < this.addresses.length; i++) {
            hash += this.addresses[i].hashCode() * 19;
        }
        for (int i = 0; i < this.servers.length; i++) {
            hash += this.servers[i].getId() * 13;
        }
        return hash;
    }

    /**
     * Holds field 41 with presence bit 0x4000000, and it starts as "".
     */
    private String caPath = "";

    private boolean hasCaPath() {
        return ((this.bitField0 & 0x04000000) == 0x04000000);
    }

    private void clearCaPath() {
        a();
        // -67108865 is ~0x4000000, clearing only the ca_path bit.
        this.bitField0 = (this.bitField0 & -67108865);
        this.caPath = "";
    }

    /**
     * Holds field 26 with presence bit 0x800000.
     */
    private String region = "";

    private boolean hasRegion() {
        return ((this.bitField0 & 0x00800000) == 0x00800000);
    }

    private void clearRegion() {
        a();
        this.bitField0 = (this.bitField0 & -8388609);
        this.region = "";
    }

    private String getRegion() {
        return this.region;
    }

    /**
     * Number of live hosts. The hosts array can be longer after a remove or clear.
     */
    private int numHosts;
    private String[] hosts = new String[0];
    // repeated string host = 27;

    private boolean strict = false;
    // optional bool strict = 28;

    public final String getHost(int index) {
        return this.hosts[index];
    }

    /**
     * <code>repeated string host = 27;</code>
     */
    public final int getHostCount() {
        return this.numHosts;
    }

    /**
     * Replaces an entry in place and changes neither the count nor any bit. An index at or past
     * the count but inside the array writes a slot that a(d_2) and c() skip.
     */
    private void setHost(int index, String value) {
        a();

        this.hosts[index] = value;
    }

    /**
     * <code>repeated string host = 27;</code>
     */
    public final void addHost(String value) {
        // Grows the array first, so the write at the old count is always in range. The string is
        // stored as given, with no null check.
        a();

        ensureHostCapacity(this.numHosts + 1);
        this.hosts[this.numHosts++] = value;
    }

    /**
     * <code>repeated string host = 27;</code>
     */
    private void clearHosts() {
        a();
        while (this.numHosts > 0) {
            this.hosts[--this.numHosts] = "";
        }
    }

    /**
     * <code>repeated string host = 27;</code>
     */
    private void removeLastHost() {
        a();

        // Does nothing when the count is zero, otherwise it blanks the last live slot and lowers
        // the count by one.
        if (this.numHosts > 0) {
            this.hosts[--this.numHosts] = "";
        }
    }

    private boolean hasStatus() {
        return ((this.bitField0 & 0x00400000) == 0x00400000);
    }

    private void clearStatus() {
        a();
        // -4194305 is ~0x400000, and the reset value LOG_NONE is the one initFields uses.
        this.bitField0 = (this.bitField0 & -4194305);
        this.status = LogLevel.LOG_NONE;
    }

    private LogLevel getStatus() {
        return this.status;
    }

    private boolean hasIpRange() {
        return ((this.bitField0 & 0x00200000) == 0x00200000);
    }

    private void clearIpRange() {
        a();
        this.bitField0 = (this.bitField0 & -2097153);
        this.ipRange = "";
    }

    private boolean hasDebug() {
        return ((this.bitField0 & 0x00100000) == 0x00100000);
    }

    private void clearDebug() {
        a();
        this.bitField0 = (this.bitField0 & -1048577);
        this.debug = false;
    }

	/**
	 * Each repeated field pairs an array with a count: addresses with numAddresses, ports with
	 * portCount, includes with includeCount, excludes with excludeCount, rules with numRules and
	 * servers with numServers. Only indexes below the count are live.
	 */
	private String[] addresses = new String[0];
	private int numAddresses;
	private int[] ports = new int[0];
	private String[] includes = new String[0];
	private String[] excludes = new String[0];
    private int excludeCount;
    private ProxyType[] rules = new ProxyType[0];
    private int numRules;
    private int portCount;
    private int numServers;
    private ProtocolType[] servers = new ProtocolType[0];
	private String keyPath = "";
	private String certPath = "";
	private int includeCount;

    /**
     * <code>repeated string include = 50;</code>
     */
    public final int getIncludeCount() {
        return this.includeCount;
    }

    public final String getInclude(int index) {
        return this.includes[index];
    }

    /**
     * Overwrites an existing slot without changing includeCount, so it cannot extend the list. An
     * index beyond the array length throws ArrayIndexOutOfBoundsException.
     */
    private void setInclude(int index, String value) {
        a();

        this.includes[index] = value;
    }

    /**
     * <code>repeated string include = 50;</code>
     */
    public final void addInclude(String value) {
        a();

        // If the array already has room, for example a length of 3 after a clear with the count at
        // 0, the add reuses the slot without reallocating.
        ensureIncludeCapacity(this.includeCount + 1);
        this.includes[this.includeCount++] = value;
    }

    /**
     * <code>repeated string include = 50;</code>
     */
    private void clearIncludes() {
        a();
        while (this.includeCount > 0) {
            this.includes[--this.includeCount] = "";
        }
    }

    /**
     * <code>repeated string include = 50;</code>
     */
    private void removeLastInclude() {
        a();

        if (this.includeCount > 0) {
            this.includes[--this.includeCount] = "";
        }
    }

    /**
     * <code>repeated string exclude = 51;</code>
     */
    public final String getExclude(int index) {
        return this.excludes[index];
    }

    /**
     * <code>repeated string exclude = 51;</code>
     */
    public final int getExcludeCount() {
        return this.excludeCount;
    }

    private void setExclude(int index, String value) {
        a();

        this.excludes[index] = value;
    }

    /**
     * <code>repeated string exclude = 51;</code>
     */
    public final void addExclude(String value) {
        a();

        ensureExcludeCapacity(this.excludeCount + 1);
        this.excludes[this.excludeCount++] = value;
    }

    /**
     * <code>repeated string exclude = 51;</code>
     */
    private void clearExcludes() {
        a();
        while (this.excludeCount > 0) {
            this.excludes[--this.excludeCount] = "";
        }
    }

    /**
     * <code>repeated string exclude = 51;</code>
     */
    private void removeLastExclude() {
        a();

        if (this.excludeCount > 0) {
            this.excludes[--this.excludeCount] = "";
        }
    }

    /**
     * <code>repeated int32 port = 52;</code>
     */
    public final int getPort(int index) {
        return this.ports[index];
    }

    /**
     * <code>repeated int32 port = 52;</code>
     */
    public final int getPortCount() {
        return this.portCount;
    }

    private void setPort(int index, int value) {
        a();

        this.ports[index] = value;
    }

    /**
     * <code>repeated int32 port = 52;</code>
     */
    public final void addPort(int value) {
        a();

        ensurePortCapacity(this.portCount + 1);
        this.ports[this.portCount++] = value;
    }

    /**
     * <code>repeated int32 port = 52;</code>
     */
    private void clearPorts() {
        // Ports are ints, so cleared slots are reset to 0 rather than "".
        a();
        while (this.portCount > 0) {
            this.ports[--this.portCount] = 0;
        }
    }

    /**
     * <code>repeated int32 port = 52;</code>
     */
    private void removeLastPort() {
        a();

        if (this.portCount > 0) {
            this.ports[--this.portCount] = 0;
        }
    }

    /**
     * <code>repeated ProxyType rule = 53;</code>
     */
    public final ProxyType getRule(int index) {
        return this.rules[index];
    }

    /**
     * <code>repeated ProxyType rule = 53;</code>
     */
    public final int getRuleCount() {
        return this.numRules;
    }

    private void setRule(int index, ProxyType value) {
        a();

        this.rules[index] = value;
    }

    /**
     * <code>repeated ProxyType rule = 53;</code>
     */
    public final void addRule(ProxyType value) {
        a();

        ensureRuleCapacity(this.numRules + 1);
        this.rules[this.numRules++] = value;
    }

    /**
     * <code>repeated ProxyType rule = 53;</code>
     */
    private void clearRules() {
        a();
        while (this.numRules > 0) {
            // Cleared rule slots hold ProxyType.BYPASS rather than null, so no slot below the
            // array length becomes null through a clear.
            this.rules[--this.numRules] = ProxyType.BYPASS;
        }
    }

    /**
     * <code>repeated ProxyType rule = 53;</code>
     */
    private void removeLastRule() {
        a();

        if (this.numRules > 0) {
            this.rules[--this.numRules] = ProxyType.BYPASS;
        }
    }

    /**
     * <code>repeated string address = 54;</code>
     */
    public final String getAddress(int index) {
        return this.addresses[index];
    }

    /**
     * <code>repeated string address = 54;</code>
     */
    public final int getAddressCount() {
        return this.numAddresses;
    }

    private void setAddress(int index, String value) {
        a();

        this.addresses[index] = value;
    }

    /**
     * <code>repeated string address = 54;</code>
     */
    public final void addAddress(String value) {
        a();

        ensureAddressCapacity(this.numAddresses + 1);
        this.addresses[this.numAddresses++] = value;
    }

    /**
     * <code>repeated string address = 54;</code>
     */
    private void clearAddresses() {
        a();
        while (this.numAddresses > 0) {
            this.addresses[--this.numAddresses] = "";
        }
    }

    /**
     * <code>repeated string address = 54;</code>
     */
    private void removeLastAddress() {
        a();

        if (this.numAddresses > 0) {
            this.addresses[--this.numAddresses] = "";
        }
    }

    /**
     * <code>repeated ProtocolType server = 55;</code>
     */
    public final ProtocolType getServer(int index) {
        return this.servers[index];
    }

    /**
     * <code>repeated ProtocolType server = 55;</code>
     */
    public final int getServerCount() {
        return this.numServers;
    }

    private void setServer(int index, ProtocolType value) {
        a();

        this.servers[index] = value;
    }

    /**
     * <code>repeated ProtocolType server = 55;</code>
     */
    public final void addServer(ProtocolType value) {
        a();

        ensureServerCapacity(this.numServers + 1);
        this.servers[this.numServers++] = value;
    }

    /**
     * <code>repeated ProtocolType server = 55;</code>
     */
    private void clearServers() {
        a();
        while (this.numServers > 0) {
            // Cleared server slots hold ProtocolType.PROTO_NONE, following the same rule as the
            // rule list.
            this.servers[--this.numServers] = ProtocolType.PROTO_NONE;
        }
    }

    /**
     * <code>repeated ProtocolType server = 55;</code>
     */
    private void removeLastServer() {
        a();

        if (this.numServers > 0) {
            this.servers[--this.numServers] = ProtocolType.PROTO_NONE;
        }
    }
    
    private boolean hasCompress() {
        return ((this.bitField0 & 0x00000200) == 0x00000200);
    }

    private void clearCompress() {
        a();
        this.bitField0 = (this.bitField0 & -513);
        // The AND with -513, which is ~0x200, clears the bit, and compress goes back to true, its
        // initializer.
        this.compress = true;
    }

    private boolean getCompress() {
        return this.compress;
    }

    private void clearBufferSize() {
        a();
        // -257 is ~0x100. The reset to 16 matches the initializer, so the cleared state equals a
        // fresh one.
        this.bitField0 = (this.bitField0 & -257);
        this.bufferSize = 16;
    }

    private boolean hasVerbose() {
        return ((this.bitField0 & 0x00000400) == 0x00000400);
    }

    private void clearVerbose() {
        a();
        this.bitField0 = (this.bitField0 & -1025);
        this.verbose = false;
    }

    private boolean hasAutoReconnect() {
        return ((this.bitField0 & 0x00000800) == 0x00000800);
    }

    private void clearAutoReconnect() {
        a();
        this.bitField0 = (this.bitField0 & -2049);
        this.autoReconnect = true;
    }

    private boolean hasLogLevel() {
        return ((this.bitField0 & 0x00001000) == 0x00001000);
    }

    private void clearLogLevel() {
        a();
        this.bitField0 = (this.bitField0 & -4097);
        // Restores WEBP_NONE, the value initFields gives logLevel.
        this.logLevel = WebpMode.WEBP_NONE;
    }

    private WebpMode getLogLevel() {
        return this.logLevel;
    }

    private boolean hasCipher() {
        return ((this.bitField0 & 0x00002000) == 0x00002000);
    }

    private void clearCipher() {
        a();
        this.bitField0 = (this.bitField0 & -8193);
        // Restores MEDIUM, the value initFields gives cipher.
        this.cipher = CompressionLevel.MEDIUM;
    }

    private boolean hasBypassLan() {
        return ((this.bitField0 & 0x00004000) == 0x00004000);
    }

    private void clearBypassLan() {
        a();
        this.bitField0 = (this.bitField0 & -16385);
        this.bypassLan = false;
    }
    /**
     * <code>optional bool auto_reconnect = 13;</code>
     */
    public final void setAutoReconnect(boolean value) {
        a();
        // Setting the bit even when the value equals the initial one makes the field present, so
        // setAutoReconnect(true) makes a(d_2) write field 13 although the value did not change.
        this.bitField0 = (this.bitField0 | 0x00000800);
        this.autoReconnect = value;
    }

    /**
     * <code>optional int32 buffer_size = 10;</code>
     */
    public final void setBufferSize(int value) {
        // No range check, so 0 or a negative size is stored and written as given.
        a();
        this.bitField0 = (this.bitField0 | 0x00000100);
        this.bufferSize = value;
    }

    /**
     * <code>optional bool bypass_lan = 16;</code>
     */
    public final void setBypassLan(boolean value) {
        a();
        this.bitField0 = (this.bitField0 | 0x00004000);
        this.bypassLan = value;
    }

    /**
     * <code>optional bool compress = 11;</code>
     */
    private void setCompress(boolean value) {
        a();
        this.bitField0 = (this.bitField0 | 0x00000200);
        this.compress = value;
    }

    /**
     * <code>optional bool enabled = 9;</code>
     */
    public final void setEnabled(boolean value) {
        a();
        this.bitField0 = (this.bitField0 | 0x00000080);
        this.enabled = value;
    }

    /**
     * <code>optional int32 idle_timeout = 20;</code>
     */
    public final void setIdleTimeout(int value) {
        a();
        this.bitField0 = (this.bitField0 | 0x00040000);
        this.idleTimeout = value;
    }

    /**
     * <code>optional bool ipv6 = 21;</code>
     */
    private void setIpv6(boolean value) {
        a();
        this.bitField0 = (this.bitField0 | 0x00080000);
        this.ipv6 = value;
    }

    /**
     * <code>required int32 local_port = 3;</code>
     */
    public final void setLocalPort(int value) {
        a();
        this.bitField0 = (this.bitField0 | 0x00000004);
        this.localPort = value;
    }

    /**
     * a() runs before the null check, so a null argument throws NullPointerException after a() has
     * run but before the bit or the field change.
     */
    public final void setLogLevel(WebpMode value) {
        a();
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0 = (this.bitField0 | 0x00001000);
        this.logLevel = value;
    }

    /**
     * Enum setters are the only setters that reject null. That rule keeps mode non-null, which
     * hashCode and a(d_2) depend on when they call hashCode() and getId().
     */
    public final void setMode(TunnelMode value) {
        a();
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0 = (this.bitField0 | 0x00000001);
        this.mode = value;
    }

    /**
     * <code>optional int32 max_connections = 17;</code>
     */
    public final void setMaxConnections(int value) {
        a();
        this.bitField0 = (this.bitField0 | 0x00008000);
        this.maxConnections = value;
    }

    /**
     * <code>optional int32 heartbeat_interval = 18;</code>
     */
    private void setHeartbeatInterval(int value) {
        a();
        this.bitField0 = (this.bitField0 | 0x00010000);
        this.heartbeatInterval = value;
    }

    /**
     * <code>optional bool debug = 23;</code>
     */
    public final void setDebug(boolean value) {
        a();
        this.bitField0 = (this.bitField0 | 0x00100000);
        this.debug = value;
    }

    /**
     * <code>optional string ip_range = 24;</code>
     */
    public final void setIpRange(String value) {
        // The string setters store the reference as given, with no null check, unlike the enum
        // setters.
        a();
        this.bitField0 = (this.bitField0 | 0x00200000);
        this.ipRange = value;
    }

    public final void setStatus(LogLevel value) {
        a();
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0 = (this.bitField0 | 0x00400000);
        this.status = value;
    }

    /**
     * <code>required string remote_host = 2;</code>
     */
    public final void setRemoteHost(String value) {
        a();
        this.bitField0 = (this.bitField0 | 0x00000002);
        this.remoteHost = value;
    }

    /**
     * <code>repeated string nameserver = 19;</code>
     */
    private void setNameserver(int index, String value) {
        // Changes neither numNameservers nor any bit. Only indexes below the count affect what
        // a(d_2) writes.
        a();
        this.nameservers[index] = value;
    }

    /**
     * <code>optional string username = 5;</code>
     */
    public final void setUsername(String value) {
        a();
        this.bitField0 = (this.bitField0 | 0x00000010);
        this.username = value;
    }

    /**
     * <code>optional string node_name = 6;</code>
     */
    public final void setNodeName(String value) {
        a();
        this.bitField0 = (this.bitField0 | 0x00000020);
        this.nodeName = value;
    }

    /**
     * <code>required string password = 4;</code>
     */
    public final void setPassword(String value) {
        a();
        this.bitField0 = (this.bitField0 | 0x00000008);
        this.password = value;
    }

    public final void setCipher(CompressionLevel value) {
        a();
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0 = (this.bitField0 | 0x00002000);
        this.cipher = value;
    }

    /**
     * <code>optional string cert_path = 42;</code>
     */
    public final void setCertPath(String value) {
        a();
        // Bit 0x8000000 marks cert_path. clearCertPath uses 0xF7FFFFFF, its complement written in
        // hex.
        this.bitField0 = (this.bitField0 | 0x08000000);
        this.certPath = value;
    }

    /**
     * <code>required string secret = 7;</code>
     */
    public final void setSecret(String value) {
        a();
        this.bitField0 = (this.bitField0 | 0x00000040);
        this.secret = value;
    }

    public final void setCaPath(String value) {
        a();
        this.bitField0 = (this.bitField0 | 0x04000000);
        this.caPath = value;
    }

    public final void setVerbose(boolean value) {
        a();
        this.bitField0 = (this.bitField0 | 0x00000400);
        this.verbose = value;
    }

    public final void setRegion(String value) {
        a();
        this.bitField0 = (this.bitField0 | 0x00800000);
        this.region = value;
    }

    /**
     * <code>optional bool strict = 28;</code>
     */
    public final void setStrict(boolean value) {
        a();
        this.bitField0 = (this.bitField0 | 0x02000000);
        this.strict = value;
    }

    /**
     * <code>optional string key_path = 43;</code>
     */
    public final void setKeyPath(String value) {
        a();
        this.bitField0 = (this.bitField0 | 0x10000000);
        this.keyPath = value;
    }

    private boolean hasKeyPath() {
        return ((this.bitField0 & 0x10000000) == 0x10000000);
    }

    private void clearKeyPath() {
        a();
        // 0xEFFFFFFF is ~0x10000000 written in hex; it clears the same single bit that the
        // negative decimal masks clear for the other fields.
        this.bitField0 = (this.bitField0 & 0xEFFFFFFF);
        this.keyPath = "";
    }

    private boolean hasStrict() {
        return ((this.bitField0 & 0x02000000) == 0x02000000);
    }

    private void clearStrict() {
        a();
        this.bitField0 = (this.bitField0 & 0xFDFFFFFF);
        this.strict = false;
    }

    private boolean hasCertPath() {
        return ((this.bitField0 & 0x08000000) == 0x08000000);
    }

    private void clearCertPath() {
        a();
        this.bitField0 = (this.bitField0 & 0xF7FFFFFF);
        this.certPath = "";
    }

    /**
     * <code>repeated string nameserver = 19;</code>
     */
    private String getNameserver(int index) {
        return this.nameservers[index];
    }

    /**
     * Grows to exactly minCapacity whenever minCapacity is at least the current length, copying
     * only the live entries. From an empty array, the first add makes length 1 and the second
     * makes length 2, so each add past the length reallocates.
     */
    private void ensureNameserverCapacity(int minCapacity) {
        if (minCapacity >= this.nameservers.length) {
            String[] newValues = new String[minCapacity];
            System.arraycopy(this.nameservers, 0, newValues, 0,
                    this.numNameservers);
            this.nameservers = newValues;
        }
    }

    /**
     * <code>repeated string nameserver = 19;</code>
     */
    private void addNameserver(String value) {
        a();

        ensureNameserverCapacity(this.numNameservers + 1);
        this.nameservers[this.numNameservers++] = value;
    }

    /**
     * <code>repeated string nameserver = 19;</code>
     */
    private void swapNameservers(int i, int j) {
        // Swaps any two slots inside the array with no check against numNameservers, so a swap
        // with a slot past the count moves a blanked value into the live range.
        a();

        String value = this.nameservers[i];
        this.nameservers[i] = this.nameservers[j];
        this.nameservers[j] = value;
    }

    private void ensureHostCapacity(int minCapacity) {
        if (minCapacity >= this.hosts.length) {
            String[] newValues = new String[minCapacity];
            System
                    .arraycopy(this.hosts, 0, newValues, 0, this.numHosts);
            this.hosts = newValues;
        }
    }

    /**
     * <code>repeated string host = 27;</code>
     */
    private void swapHosts(int i, int j) {
        a();

        String value = this.hosts[i];
        this.hosts[i] = this.hosts[j];
        this.hosts[j] = value;
    }

    private void ensureIncludeCapacity(int minCapacity) {
        if (minCapacity >= this.includes.length) {
            String[] newValues = new String[minCapacity];
            System.arraycopy(this.includes, 0, newValues, 0,
                    this.includeCount);
            this.includes = newValues;
        }
    }

    /**
     * <code>repeated string include = 50;</code>
     */
    private void swapIncludes(int i, int j) {
        a();

        String value = this.includes[i];
        this.includes[i] = this.includes[j];
        this.includes[j] = value;
    }

    private void ensureExcludeCapacity(int minCapacity) {
        if (minCapacity >= this.excludes.length) {
            String[] newValues = new String[minCapacity];
            System.arraycopy(this.excludes, 0, newValues, 0,
                    this.excludeCount);
            this.excludes = newValues;
        }
    }

    /**
     * <code>repeated string exclude = 51;</code>
     */
    private void swapExcludes(int i, int j) {
        a();

        String value = this.excludes[i];
        this.excludes[i] = this.excludes[j];
        this.excludes[j] = value;
    }

    /**
     * The same growth rule as the string lists, applied to an int array: new slots start at 0.
     */
    private void ensurePortCapacity(int minCapacity) {
        if (minCapacity >= this.ports.length) {
            int[] newValues = new int[minCapacity];
            System.arraycopy(this.ports, 0, newValues, 0, this.portCount);
            this.ports = newValues;
        }
    }

    /**
     * <code>repeated int32 port = 52;</code>
     */
    private void swapPorts(int i, int j) {
        a();

        int value = this.ports[i];
        this.ports[i] = this.ports[j];
        this.ports[j] = value;
    }

    private void ensureRuleCapacity(int minCapacity) {
        if (minCapacity >= this.rules.length) {
            ProxyType[] newValues = new ProxyType[minCapacity];
            System
                    .arraycopy(this.rules, 0, newValues, 0, this.numRules);
            this.rules = newValues;
        }
    }

    /**
     * <code>repeated ProxyType rule = 53;</code>
     */
    private void swapRules(int i, int j) {
        a();

        ProxyType value = this.rules[i];
        this.rules[i] = this.rules[j];
        this.rules[j] = value;
    }

    private void ensureAddressCapacity(int minCapacity) {
        if (minCapacity >= this.addresses.length) {
            String[] newValues = new String[minCapacity];
            System.arraycopy(this.addresses, 0, newValues, 0,
                    this.numAddresses);
            this.addresses = newValues;
        }
    }

    /**
     * <code>repeated string address = 54;</code>
     */
    private void swapAddresses(int i, int j) {
        a();

        String value = this.addresses[i];
        this.addresses[i] = this.addresses[j];
        this.addresses[j] = value;
    }

    private void ensureServerCapacity(int minCapacity) {
        if (minCapacity >= this.servers.length) {
            ProtocolType[] newValues = new ProtocolType[minCapacity];
            System.arraycopy(this.servers, 0, newValues, 0,
                    this.numServers);
            this.servers = newValues;
        }
    }

    /**
     * <code>repeated ProtocolType server = 55;</code>
     */
    private void swapServers(int i, int j) {
        a();

        ProtocolType value = this.servers[i];
        this.servers[i] = this.servers[j];
        this.servers[j] = value;
    }

    /**
     * Gives the four enum fields their starting values. Both the public constructor and the static
     * block call it, because the private constructor leaves those fields null.
     */
    private void initFields() {
        this.mode = TunnelMode.DEFAULT;
        this.logLevel = WebpMode.WEBP_NONE;
        this.cipher = CompressionLevel.MEDIUM;
        this.status = LogLevel.LOG_NONE;
    }

    /**
     * Returns DEFAULT when mode was never set, because initFields gives it that value.
     */
    public final TunnelMode getMode() {
        return this.mode;
    }
 
    /**
     * Returns 0 when local_port was never set. hasLocalPort is private, so outside code cannot
     * tell that case apart from an explicit 0.
     */
    public final int getLocalPort() {
        return this.localPort;
    }

	public final String getRemoteHost() {
		return remoteHost;
	}

	public final String getPassword() {
		return password;
	}

	public final String getUsername() {
		return username;
	}

	public final String getNodeName() {
		return nodeName;
	}

	public final String getSecret() {
		return secret;
	}

	/**
	 * Returns 16 when buffer_size was never set.
	 */
	public final int getBufferSize() {
		return bufferSize;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final boolean isVerbose() {
		return verbose;
	}

	public final boolean isAutoReconnect() {
		return autoReconnect;
	}

	public final CompressionLevel getCipher() {
		return cipher;
	}

	public final boolean isBypassLan() {
		return bypassLan;
	}

	/**
	 * Returns 100 when max_connections was never set.
	 */
	public final int getMaxConnections() {
		return maxConnections;
	}

	public final int getIdleTimeout() {
		return idleTimeout;
	}

	public final boolean isDebug() {
		return debug;
	}

	public final String getIpRange() {
		return ipRange;
	}

	public final boolean isStrict() {
		return strict;
	}

	public final String getCaPath() {
		return caPath;
	}

	public final String getCertPath() {
		return certPath;
	}

	public final String getKeyPath() {
		return keyPath;
	}

}
