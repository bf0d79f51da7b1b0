/*
 * Hands back the shared kotlinx.serialization serializer object for ProfitLossSnapshot, read from
 * its $serializer INSTANCE field.
 */
package com.garmetor.jaldalia.feature.widget.domain.profitloss.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ProfitLossSnapshotSerializer {
    @NotNull
    public final KSerializer serializer() {
        return ProfitLossSnapshot.$serializer.INSTANCE;
    }
}
