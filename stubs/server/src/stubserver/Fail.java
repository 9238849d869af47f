package stubserver;

/** A refused request: answered as {"result": code, "message": message}. */
final class Fail extends RuntimeException {

    final String code;

    Fail(String code, String message) {
        super(message);
        this.code = code;
    }

    Fail(String message) {
        this("1", message);
    }
}
