/*
 * Returns the shared generated kotlinx.serialization serializer INSTANCE for UserModel on each
 * call.
 */
package com.garmetor.common.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UserModelCompanion {
    @NotNull
    public final KSerializer serializer() {
        return UserModel.$serializer.INSTANCE;
    }
}
