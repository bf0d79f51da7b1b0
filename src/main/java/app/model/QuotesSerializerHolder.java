/*
 * Holder whose serializer() returns QuotesSerializer.INSTANCE as a raw KSerializer, creating
 * nothing per call.
 */
package app.model;

import com.garmetor.common.websocket.data.serializer.QuotesSerializer;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class QuotesSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return QuotesSerializer.INSTANCE;
    }
}
