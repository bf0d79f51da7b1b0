/*
 * Returns the shared generated kotlinx.serialization serializer INSTANCE for the nested
 * Trades.Popularity type.
 */
package com.garmetor.common.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TradesPopularityCompanion {
    @NotNull
    public final KSerializer serializer() {
        return Trades.Popularity.$serializer.INSTANCE;
    }
}
