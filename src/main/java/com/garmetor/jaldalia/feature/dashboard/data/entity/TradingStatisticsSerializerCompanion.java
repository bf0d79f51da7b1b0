/*
 * Returns TradingStatisticsSerializer.INSTANCE from the serializer package, so every caller
 * receives that one shared serializer object.
 */
package com.garmetor.jaldalia.feature.dashboard.data.entity;

import com.garmetor.jaldalia.feature.dashboard.data.serializer.TradingStatisticsSerializer;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TradingStatisticsSerializerCompanion {
    @NotNull
    public final KSerializer serializer() {
        return TradingStatisticsSerializer.INSTANCE;
    }
}
