/*
 * Hands back the shared kotlinx.serialization serializer object for ProfitLossPoint, read from its
 * $serializer INSTANCE field.
 */
package com.garmetor.jaldalia.feature.widget.domain.profitloss.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ProfitLossPointSerializer {
    @NotNull
    public final KSerializer serializer() {
        return ProfitLossPoint.$serializer.INSTANCE;
    }
}
