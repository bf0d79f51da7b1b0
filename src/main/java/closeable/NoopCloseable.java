/*
 * Shared Closeable whose close does nothing, for callers that require one.
 */
package closeable;

import java.io.Closeable;

public final class NoopCloseable implements Closeable {
    public static final NoopCloseable instance = new NoopCloseable();

    @Override
    public final void close() {
    }
}
