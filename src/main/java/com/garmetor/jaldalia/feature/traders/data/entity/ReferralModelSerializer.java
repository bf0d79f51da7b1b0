/*
 * Hands back the shared kotlinx.serialization serializer object for ReferralModel, taken from its
 * $serializer INSTANCE.
 */
package com.garmetor.jaldalia.feature.traders.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ReferralModelSerializer {
    @NotNull
    public final KSerializer serializer() {
        return ReferralModel.$serializer.INSTANCE;
    }
}
