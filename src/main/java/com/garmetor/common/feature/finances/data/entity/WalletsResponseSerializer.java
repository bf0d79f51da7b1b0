/*
 * Returns the kotlinx.serialization serializer for WalletsResponse; every call yields the object
 * in its static INSTANCE field.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class WalletsResponseSerializer {
    @NotNull
    public final KSerializer serializer() {
        return WalletsResponse.$serializer.INSTANCE;
    }
}
