/*
 * Returns the shared generated kotlinx.serialization serializer INSTANCE for AboutAppUrlsResponse
 * from an instance method.
 */
package com.garmetor.common.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AboutAppUrlsResponseCompanion {
    @NotNull
    public final KSerializer serializer() {
        return AboutAppUrlsResponse.$serializer.INSTANCE;
    }
}
