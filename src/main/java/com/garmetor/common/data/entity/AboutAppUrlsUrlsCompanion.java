/*
 * Returns the shared generated kotlinx.serialization serializer INSTANCE for the nested
 * AboutAppUrlsResponse.Urls type.
 */
package com.garmetor.common.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AboutAppUrlsUrlsCompanion {
    @NotNull
    public final KSerializer serializer() {
        return AboutAppUrlsResponse.Urls.$serializer.INSTANCE;
    }
}
