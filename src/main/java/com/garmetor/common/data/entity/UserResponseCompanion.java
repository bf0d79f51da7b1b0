/*
 * Returns the shared generated kotlinx.serialization serializer INSTANCE for UserResponse on each
 * call.
 */
package com.garmetor.common.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UserResponseCompanion {
    @NotNull
    public final KSerializer serializer() {
        return UserResponse.$serializer.INSTANCE;
    }
}
