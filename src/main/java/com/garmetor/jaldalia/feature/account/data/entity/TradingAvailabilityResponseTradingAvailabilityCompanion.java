/*
 * Returns the serializer for the nested TradingAvailabilityResponse.TradingAvailability type,
 * taken from its $serializer.INSTANCE field rather than from the outer response.
 */
package com.garmetor.jaldalia.feature.account.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TradingAvailabilityResponseTradingAvailabilityCompanion {
    @NotNull
    public final KSerializer serializer() {
        return TradingAvailabilityResponse.TradingAvailability.$serializer.INSTANCE;
    }
}
