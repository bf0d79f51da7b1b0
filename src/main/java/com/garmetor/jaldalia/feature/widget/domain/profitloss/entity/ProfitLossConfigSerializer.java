/*
 * Hands back the shared kotlinx.serialization serializer object for ProfitLossConfig, read from
 * its $serializer INSTANCE field.
 */
package com.garmetor.jaldalia.feature.widget.domain.profitloss.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ProfitLossConfigSerializer {
    @NotNull
    public final KSerializer serializer() {
        return ProfitLossConfig.$serializer.INSTANCE;
    }
}
