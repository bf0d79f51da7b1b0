/*
 * Hands out the generated kotlinx.serialization serializer INSTANCE for the nested AboutModel.Data
 * type.
 */
package com.garmetor.common.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AboutModelDataCompanion {
    @NotNull
    public final KSerializer serializer() {
        return AboutModel.Data.$serializer.INSTANCE;
    }
}
