/*
 * Returns the kotlinx.serialization KSerializer for CompletedChallengeMyRating by reading the
 * INSTANCE field of its nested $serializer class; the class keeps no state.
 */
package com.garmetor.jaldalia.feature.more.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CompletedChallengeMyRatingSerializer {
    public CompletedChallengeMyRatingSerializer() {
    }

    @NotNull
    public final KSerializer serializer() {
        return CompletedChallengeMyRating.$serializer.INSTANCE;
    }
}
