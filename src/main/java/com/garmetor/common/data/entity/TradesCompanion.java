/*
 * Returns the shared generated kotlinx.serialization serializer INSTANCE for Trades on each call.
 */
package com.garmetor.common.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TradesCompanion {
    @NotNull
    public final KSerializer serializer() {
        return Trades.$serializer.INSTANCE;
    }
}
