/*
 * Returns the kotlinx.serialization KSerializer for BringFriendResponse, read from the INSTANCE
 * field of its nested $serializer class; no state is kept.
 */
package com.garmetor.jaldalia.feature.more.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class BringFriendResponseSerializer {
    public BringFriendResponseSerializer() {
    }

    @NotNull
    public final KSerializer serializer() {
        return BringFriendResponse.$serializer.INSTANCE;
    }
}
