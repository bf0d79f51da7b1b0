/*
 * Implements the JsonClassDiscriminator annotation interface as a plain object whose discriminator
 * is always "type", matching the @JsonClassDiscriminator(discriminator = "type") annotation placed
 * on PolymorphicBase.
 */
package com.garmetor.jaldalia.feature.more.data.entity;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonClassDiscriminator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JsonClassDiscriminatorImpl implements JsonClassDiscriminator {
    @Override
    @NotNull
    public String discriminator() {
        return "type";
    }

    @NotNull
    @Override
    public Class<? extends Annotation> annotationType() {
        return JsonClassDiscriminator.class;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Counts as equal to any JsonClassDiscriminator, whatever its class, whose discriminator
        // is "type", so it matches a real annotation with that value.
        return other instanceof JsonClassDiscriminator
                && Intrinsics.areEqual("type", ((JsonClassDiscriminator) other).discriminator());
    }

    @Override
    public int hashCode() {
        // Constant hash, so every instance, all of which compare equal, yields the same value.
        return 705071198;
    }

    @Override
    public String toString() {
        return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=type)";
    }
}
