/*
 * Singleton portfolio item for the unknown case, whose object serializer comes from
 * SerializerProvider kind 1.
 */
package app.serializer.traders;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import lazy.LazyFactory;
import lazy.LazyMode;

import org.jetbrains.annotations.NotNull;

import serialization.SerializableWith;

@SerializableWith
public final class UnknownPortfolioItem implements TraderPortfolioItem {
    @NotNull
    public static final UnknownPortfolioItem INSTANCE = new UnknownPortfolioItem();
    /**
     * The serializer is built on the first serializer() call and then cached in this lazy holder.
     */
    public static final Object cachedSerializer = LazyFactory.create(LazyMode.PUBLICATION, new SerializerProvider(1));

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality holds for any UnknownPortfolioItem, and hashCode returns a constant, so every
        // instance compares and hashes alike.
        if (!(o instanceof UnknownPortfolioItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1350721259;
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) cachedSerializer).getValue();
    }

    @Override
    public final String toString() {
        // Prints as Unknown rather than as a class name with a hash.
        return "Unknown";
    }
}
