/*
 * Returns TraderAvailabilityResponse.$serializer.INSTANCE, so each call hands back the same
 * serializer for that response type.
 */
package com.garmetor.jaldalia.feature.account.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TraderAvailabilityResponseCompanion {
    @NotNull
    public final KSerializer serializer() {
        return TraderAvailabilityResponse.$serializer.INSTANCE;
    }
}
