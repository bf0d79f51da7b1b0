/*
 * Builds gesture snapshots that keep chosen fields, and decodes one JSON value from an
 * InputStream. decodeFromStream reads the stream through a lexer over a TypedHolder and decodes it
 * with a StreamingJsonDecoder in object mode. It releases the lexer and returns the reader's
 * buffer to ByteArrayPool even when decoding throws.
 */
package app.util3;

import java.io.InputStream;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;

import analytics3.TypedHolder;
import app.input.PointerSource;
import app.json.ByteArrayPool;
import app.json.CharsetReader;
import app.json.ReaderJsonLexer;
import app.json.StreamingJsonDecoder;
import app.json.WriteMode;
import app.pointer.DefaultPointerSource;
import gesture.GestureNode;
import gesture.GestureSnapshot;

public abstract class JsonStreamUtils {
    public static GestureSnapshot copyWithDefaults(GestureSnapshot snapshot, GestureNode node, long position, DefaultPointerSource source, int mask) {
        // Each mask bit keeps a field of snapshot instead of the argument: 1 for node, 2 for
        // position, 4 for source. For example, mask 5 keeps node and source and takes the given
        // position.
        GestureNode node2 = (mask & 1) != 0 ? snapshot.node : node;
        long position2 = (mask & 2) != 0 ? snapshot.position : position;
        PointerSource source2 = (mask & 4) != 0 ? snapshot.source : source;
        return new GestureSnapshot(node2, position2, source2);
    }

    public static final Object decodeFromStream(Json json, DeserializationStrategy deserializationStrategy, InputStream inputStream) {
        TypedHolder typedHolder = new TypedHolder(inputStream);
        CharsetReader reader = (CharsetReader) typedHolder.payload;
        Object result;
        try {
            ReaderJsonLexer lexer = new ReaderJsonLexer(typedHolder);
            try {
                result = new StreamingJsonDecoder(json, WriteMode.OBJ, lexer, deserializationStrategy.getDescriptor(), null).decodeSerializableValue(deserializationStrategy);
                // Checks that nothing follows the decoded value in the stream.
                lexer.expectEof();
            } finally {
                lexer.release();
            }
        } finally {
            // hand the reader's buffer back to the shared pool
            ByteArrayPool.INSTANCE.release(reader.byteBuffer.array());
        }
        return result;
    }
}
