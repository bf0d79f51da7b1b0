/*
 * Holder whose serializer() returns QuoteUpdateSerializer.INSTANCE typed as a raw KSerializer,
 * creating nothing per call.
 */
package app.model;

import com.garmetor.common.websocket.data.serializer.QuoteUpdateSerializer;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class QuoteUpdateSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return QuoteUpdateSerializer.INSTANCE;
    }
}
