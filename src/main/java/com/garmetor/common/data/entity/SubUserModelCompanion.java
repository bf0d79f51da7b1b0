/*
 * Returns the shared generated kotlinx.serialization serializer INSTANCE for SubUserModel on each
 * call.
 */
package com.garmetor.common.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SubUserModelCompanion {
    @NotNull
    public final KSerializer serializer() {
        return SubUserModel.$serializer.INSTANCE;
    }
}
