/*
 * Returns the shared generated kotlinx.serialization serializer INSTANCE for UserAboutResponse on
 * each call.
 */
package com.garmetor.common.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UserAboutResponseCompanion {
    @NotNull
    public final KSerializer serializer() {
        return UserAboutResponse.$serializer.INSTANCE;
    }
}
