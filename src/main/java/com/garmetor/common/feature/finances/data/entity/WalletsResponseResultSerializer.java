/*
 * Returns the kotlinx.serialization serializer for WalletsResponseResult; every call yields the
 * object held in its static INSTANCE field.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class WalletsResponseResultSerializer {
    @NotNull
    public final KSerializer serializer() {
        return WalletsResponseResult.$serializer.INSTANCE;
    }
}
