/*
 * Supplies the TradingAvailabilityResponse serializer by returning the shared object stored in its
 * $serializer.INSTANCE field.
 */
package com.garmetor.jaldalia.feature.account.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TradingAvailabilityResponseCompanion {
    @NotNull
    public final KSerializer serializer() {
        return TradingAvailabilityResponse.$serializer.INSTANCE;
    }
}
