package stubserver;

import org.junit.rules.ExternalResource;

/**
 * JUnit rule for tests against the stand-in server: starts it once per JVM and re-seeds its
 * state from data.json before each test.
 */
public class ServerRule extends ExternalResource {

    @Override
    protected void before() {
        StubServer.start();
        StubServer.reset();
    }
}
