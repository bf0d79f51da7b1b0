/*
 * Returns the serializer for the nested TraderAvailabilityResponse.TraderAvailability type from
 * its $serializer.INSTANCE field, distinct from the outer response's serializer.
 */
package com.garmetor.jaldalia.feature.account.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TraderAvailabilityResponseTraderAvailabilityCompanion {
    @NotNull
    public final KSerializer serializer() {
        return TraderAvailabilityResponse.TraderAvailability.$serializer.INSTANCE;
    }
}
