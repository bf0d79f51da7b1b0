/*
 * Abstract root for serialized types that are told apart by a JSON field; it exposes a static
 * companion and a lazily built serializer.
 */
package com.garmetor.jaldalia.feature.more.data.entity;

import kotlinx.serialization.json.JsonClassDiscriminator;
import lazy.LazyFactory;
import lazy.LazyMode;
import polymorphic.LazySerializerFactory;
import polymorphic.PolymorphicBaseCompanion;
import serialization.SerializableModel;

import org.jetbrains.annotations.NotNull;

/**
 * Subclass JSON names its concrete type under the key "type", the same value
 * JsonClassDiscriminatorImpl reports.
 */
@JsonClassDiscriminator(discriminator = "type")
@SerializableModel
public abstract class PolymorphicBase {
    @NotNull
    public static final PolymorphicBaseCompanion Companion = new PolymorphicBaseCompanion();

    // Serializer for the subtypes, created on first use
    public static final Object serializerLazy = LazyFactory.create(LazyMode.PUBLICATION, new LazySerializerFactory(1));
}
