/*
 * Holder whose serializer() returns InstrumentsSerializer.INSTANCE typed as a raw KSerializer,
 * creating nothing per call.
 */
package app.model;

import com.garmetor.common.websocket.data.serializer.InstrumentsSerializer;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class InstrumentsSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return InstrumentsSerializer.INSTANCE;
    }
}
