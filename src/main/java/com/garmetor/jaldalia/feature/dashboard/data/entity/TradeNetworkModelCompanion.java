/*
 * Supplies the TradeNetworkModel serializer by returning the single object held in its
 * $serializer.INSTANCE field.
 */
package com.garmetor.jaldalia.feature.dashboard.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TradeNetworkModelCompanion {
    @NotNull
    public final KSerializer serializer() {
        return TradeNetworkModel.$serializer.INSTANCE;
    }
}
