/*
 * Base for JSON-bound query records that carry a reference id and an owner id. fromTypeCode picks
 * a concrete binding class from an integer type code and has the shared Gson instance build it
 * from JSON text. toEntry then wraps the subclass's createPart result, built from ownerId and a
 * caller string, in an Entry keyed by refId. The static block prepares the diagnostic prefix and
 * the Gson instance during class initialisation, so both exist before any static method can run.
 */
package cn.jpush.model;

import cn.jpush.protocol.model.base.Entry;

import com.google.gson.jpush.Gson;
import com.google.gson.jpush.GsonBuilder;
import com.google.gson.jpush.annotations.Expose;

public abstract class Query {

    /**
     * Text printed in front of an unrecognised type code in fromTypeCode; it is assigned once, in
     * the static block.
     */
    private static final String UNSUPPORTED_TYPE_PREFIX;
    /**
     * Shared by every fromTypeCode call and assigned in the static block, so it is set before the
     * first deserialisation.
     */
    protected static Gson gson;
    /**
     * Becomes the id of the Entry that toEntry builds; starts at 0.
     */
    @Expose
    protected long refId = 0;

    /**
     * Handed to createPart by toEntry; starts at 0.
     */
    @Expose
    protected long ownerId = 0;

    static {
        // XOR-decodes the message prefix with a repeating five-value key
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        if (length <= 1 || length > index) {
            do {
                int position = index;
                char[] buffer = chars;
                while (true) {
                    char current = buffer[index];
                    int key;
                    // The key cycles with the character's index mod 5, so index 5 reuses the key
                    // of index 0 and index 6 reuses the key of index 1.
                    switch (position % 5) {
                        case 0:
                            key = 103;
                            break;
                        case 1:
                            key = 46;
                            break;
                        case 2:
                            key = 113;
                            break;
                        case 3:
                            key = 63;
                            break;
                        default:
                            key = 119;
                            break;
                    }

                    buffer[index] = (char) (key ^ current);
                    index = position + 1;
                    if (length != 0) {
                        break;
                    }

                    buffer = chars;
                    position = index;
                    index = length;
                }
            } while (length > index);
        }

        // Interning makes this one shared String instance for the life of the class.
        UNSUPPORTED_TYPE_PREFIX = new String(chars).intern();
        gson = new GsonBuilder().a().create();
    }

    /**
     * Final, so subclasses change only the part: ownerId and the caller's string go to createPart,
     * and the result is paired with refId in a new Entry.
     */
    public final Entry toEntry(String paramString) {
        return new Entry(this.refId, this.createPart(this.ownerId, paramString));
    }

    /**
     * Package-private, so only subclasses in this package can implement it; it receives ownerId
     * and the string passed to toEntry.
     */
    abstract Segment createPart(long ownerId, String paramString);

    /**
     * Deserialises the JSON in s into the class bound to typeCode. Supported codes are 1 to 12,
     * 18, 19, 23 and 31 to 36, so a code such as 13 or 20 reaches the default branch.
     */
    public static Query fromTypeCode(String s, int typeCode) {
        Class<?> klass = null;
        switch (typeCode) {
            case 1:
                klass = ValueTypeBinding1.class;
                break;
            case 2:
                klass = ValueTypeBinding2.class;
                break;
            case 3:
                klass = ValueTypeBinding3.class;
                break;
            case 4:
                klass = ValueTypeBinding4.class;
                break;
            case 5:
                klass = ValueTypeBinding5.class;
                break;
            case 6:
                klass = ValueTypeBinding6.class;
                break;
            case 7:
                klass = ValueTypeBinding7.class;
                break;
            case 8:
                klass = ValueTypeBinding8.class;
                break;
            case 9:
                klass = ValueTypeBinding9.class;
                break;
            case 10:
                klass = ValueTypeBinding10.class;
                break;
            case 11:
                klass = ValueTypeBinding11.class;
                break;
            case 12:
                klass = ValueTypeBinding12.class;
                break;
            case 18:
                klass = ValueTypeBinding18.class;
                break;
            case 19:
                klass = ValueTypeBinding19.class;
                break;
            case 23:
                klass = ValueTypeBinding23.class;
                break;
            case 31:
                klass = ValueTypeBinding31.class;
                break;
            case 32:
                klass = ValueTypeBinding32.class;
                break;
            case 33:
                klass = ValueTypeBinding33.class;
                break;
            case 34:
                klass = ValueTypeBinding34.class;
                break;
            case 35:
                klass = ValueTypeBinding35.class;
                break;
            case 36:
                klass = ValueTypeBinding36.class;
                break;
            default:
                // An unknown code is written to standard output with the code appended, and null
                // is returned instead of throwing, so callers must check for null.
                System.out.println(UNSUPPORTED_TYPE_PREFIX + typeCode);
                return null;

        }

        // With a Class<?> argument fromJson returns an unknown type, hence the cast; a bound class
        // that is not a Query subtype would throw ClassCastException here.
        return (Query) gson.fromJson(s, klass);
    }
}
