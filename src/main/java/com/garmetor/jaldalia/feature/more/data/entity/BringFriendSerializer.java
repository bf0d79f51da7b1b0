/*
 * Returns the kotlinx.serialization KSerializer for BringFriend, read from the INSTANCE field of
 * its nested $serializer class; no state is kept.
 */
package com.garmetor.jaldalia.feature.more.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class BringFriendSerializer {
    public BringFriendSerializer() {
    }

    @NotNull
    public final KSerializer serializer() {
        return BringFriend.$serializer.INSTANCE;
    }
}
