/*
 * Abstract polymorphic base whose JSON subtypes are told apart by a "type" key, with a serializer
 * built lazily on first use.
 */
package com.garmetor.common.feature.myfriends.data.entity;

import app.entity.FriendEntityCompanion;
import app.serializers.SerializerFactory;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.json.JsonClassDiscriminator(discriminator = "type")
@rb0.c_2
public abstract class FriendsEntityBase {

    @NotNull
    public static final FriendEntityCompanion Companion = new FriendEntityCompanion();

    /**
     * PUBLICATION mode lets concurrent first calls each run the factory, but only one result is
     * stored and shared.
     */
    public static final Object lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(7));
}
