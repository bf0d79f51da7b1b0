/*
 * Keeps insertion-ordered plain and keyed closeable collections, a volatile closed flag and a
 * NoOpHandler, with a helper that closes one resource.
 */
package app.closeable;

import app.workruntime.MapHashing;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CloseableRegistry {
    public final NoOpHandler handler = new NoOpHandler();
    public final LinkedHashSet closeables = new LinkedHashSet<>();
    public volatile boolean closed;
    public final LinkedHashMap keyedCloseables = new LinkedHashMap<>();

    public static void closeQuietly(AutoCloseable autoCloseable) {
        if (autoCloseable != null) {
            try {
                MapHashing.closeResource(autoCloseable);
            } catch (Exception e) {
                // Closing failures are rethrown wrapped in RuntimeException; a null argument is
                // skipped.
                throw new RuntimeException(e);
            }
        }
    }
}
