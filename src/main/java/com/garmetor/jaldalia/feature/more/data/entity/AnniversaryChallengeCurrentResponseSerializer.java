/*
 * Returns the KSerializer for the top-level AnniversaryChallengeCurrentResponse, read from its
 * nested $serializer INSTANCE field; each call reads that static field, no state kept.
 */
package com.garmetor.jaldalia.feature.more.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AnniversaryChallengeCurrentResponseSerializer {
    public AnniversaryChallengeCurrentResponseSerializer() {
    }

    @NotNull
    public final KSerializer serializer() {
        return AnniversaryChallengeCurrentResponse.$serializer.INSTANCE;
    }
}
