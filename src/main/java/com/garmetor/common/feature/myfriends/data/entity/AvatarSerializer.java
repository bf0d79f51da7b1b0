/*
 * Returns the kotlinx.serialization serializer for Avatar; each call yields the object in its
 * static INSTANCE field.
 */
package com.garmetor.common.feature.myfriends.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AvatarSerializer {
    @NotNull
    public final KSerializer serializer() {
        return Avatar.$serializer.INSTANCE;
    }
}
