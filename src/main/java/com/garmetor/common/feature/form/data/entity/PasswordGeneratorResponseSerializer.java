/*
 * Returns the kotlinx.serialization serializer for PasswordGeneratorResponse; each call yields the
 * object held in its static INSTANCE field.
 */
package com.garmetor.common.feature.form.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PasswordGeneratorResponseSerializer {
    @NotNull
    public final KSerializer serializer() {
        return PasswordGeneratorResponse.$serializer.INSTANCE;
    }
}
