/*
 * Returns the shared generated kotlinx.serialization serializer INSTANCE for Card on each call.
 */
package com.garmetor.common.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CardCompanion {
    @NotNull
    public final KSerializer serializer() {
        return Card.$serializer.INSTANCE;
    }
}
