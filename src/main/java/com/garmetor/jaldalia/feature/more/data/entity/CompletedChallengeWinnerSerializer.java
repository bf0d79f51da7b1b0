/*
 * Returns the kotlinx.serialization KSerializer for CompletedChallengeWinner, read from the
 * INSTANCE field of its nested $serializer class; the class keeps no state.
 */
package com.garmetor.jaldalia.feature.more.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CompletedChallengeWinnerSerializer {
    public CompletedChallengeWinnerSerializer() {
    }

    @NotNull
    public final KSerializer serializer() {
        return CompletedChallengeWinner.$serializer.INSTANCE;
    }
}
