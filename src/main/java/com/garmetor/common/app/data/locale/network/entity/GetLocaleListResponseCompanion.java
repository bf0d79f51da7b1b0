/*
 * Exposes the generated kotlinx.serialization serializer for GetLocaleListResponse by returning
 * its shared $serializer INSTANCE.
 */
package com.garmetor.common.app.data.locale.network.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GetLocaleListResponseCompanion {
    @NotNull
    public final KSerializer serializer() {
        return GetLocaleListResponse.$serializer.INSTANCE;
    }
}
