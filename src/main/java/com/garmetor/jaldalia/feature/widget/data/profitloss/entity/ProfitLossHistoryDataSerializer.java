/*
 * Hands back the shared kotlinx.serialization serializer object for ProfitLossHistoryData, read
 * from its $serializer INSTANCE field.
 */
package com.garmetor.jaldalia.feature.widget.data.profitloss.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ProfitLossHistoryDataSerializer {
    @NotNull
    public final KSerializer serializer() {
        return ProfitLossHistoryData.$serializer.INSTANCE;
    }
}
