/*
 * Returns the shared generated kotlinx.serialization serializer INSTANCE for Bar on each call.
 */
package com.garmetor.common.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class BarCompanion {
    @NotNull
    public final KSerializer serializer() {
        return Bar.$serializer.INSTANCE;
    }
}
