/*
 * Holder whose serializer() returns TradingStatisticsSerializer.INSTANCE typed as a raw
 * KSerializer, creating nothing per call.
 */
package app.model;

import com.garmetor.common.websocket.data.serializer.TradingStatisticsSerializer;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TradingStatisticsSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return TradingStatisticsSerializer.INSTANCE;
    }
}
