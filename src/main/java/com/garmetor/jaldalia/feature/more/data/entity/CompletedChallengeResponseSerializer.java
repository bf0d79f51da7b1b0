/*
 * Returns the kotlinx.serialization KSerializer for CompletedChallengeResponse by reading the
 * INSTANCE field of its nested $serializer class; the class keeps no state.
 */
package com.garmetor.jaldalia.feature.more.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CompletedChallengeResponseSerializer {
    public CompletedChallengeResponseSerializer() {
    }

    @NotNull
    public final KSerializer serializer() {
        return CompletedChallengeResponse.$serializer.INSTANCE;
    }
}
