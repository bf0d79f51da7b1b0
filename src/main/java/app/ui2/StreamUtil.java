/*
 * Two helpers: one checks whether a map holds a given entry, the other XORs a buffer's bytes in
 * place with a repeating key, moving segment by segment through a cursor.
 */
package app.ui2;

import app.collections.ImmutableMapAdapter;
import app.io.BufferCursor;

import java.util.Map;

public abstract class StreamUtil {
    public static boolean containsEntry(ImmutableMapAdapter immutableMapAdapter, Map.Entry<?, ?> entry) {
        Object obj = immutableMapAdapter.get(entry.getKey());
        // A null lookup counts as a match only when the entry's value is null and the key is
        // present, so a missing key is not taken for a null value.
        return obj != null ? obj.equals(entry.getValue()) : entry.getValue() == null && immutableMapAdapter.containsKey(entry.getKey());
    }

    // XORs every byte under the cursor with the repeating key, segment by segment.
    public static void xorInPlace(BufferCursor cursor, byte[] key) {
        // An empty key makes i % length divide by zero on the first byte.
        int length = key.length;
        int i = 0;
        long j;
        do {
            byte[] data = cursor.data;
            int i2 = cursor.start;
            int i3 = cursor.end;
            if (data != null) {
                while (i2 < i3) {
                    // i carries across segments so the key keeps its phase; with key length 3, a
                    // 2-byte segment leaves the next segment starting at key[2].
                    int i4 = i % length;
                    data[i2] = (byte) (key[i4] ^ data[i2]);
                    i2++;
                    i = i4 + 1;
                }
            }
            j = cursor.offset;
            // When offset already equals the buffer size, it throws instead of seeking.
            if (j == cursor.buffer.size) {
                throw new IllegalStateException("no more bytes");
            }
        } while (cursor.seek(j == -1 ? 0L : j + (cursor.end - cursor.start)) != -1);
    }
}
