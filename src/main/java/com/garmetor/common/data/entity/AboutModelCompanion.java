/*
 * Hands out the generated kotlinx.serialization serializer INSTANCE for AboutModel through an
 * instance method.
 */
package com.garmetor.common.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AboutModelCompanion {
    @NotNull
    public final KSerializer serializer() {
        return AboutModel.$serializer.INSTANCE;
    }
}
