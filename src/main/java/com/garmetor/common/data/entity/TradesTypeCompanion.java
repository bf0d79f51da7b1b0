/*
 * Returns the shared generated kotlinx.serialization serializer INSTANCE for the nested
 * Trades.Type type.
 */
package com.garmetor.common.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TradesTypeCompanion {
    @NotNull
    public final KSerializer serializer() {
        return Trades.Type.$serializer.INSTANCE;
    }
}
