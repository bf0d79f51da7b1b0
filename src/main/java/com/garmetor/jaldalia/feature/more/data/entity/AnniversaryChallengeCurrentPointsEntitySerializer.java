/*
 * Returns the KSerializer for the doubly nested type
 * AnniversaryChallengeCurrentResponse.Points.Entity, read from its $serializer INSTANCE field;
 * each call reads that static field, no state kept.
 */
package com.garmetor.jaldalia.feature.more.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AnniversaryChallengeCurrentPointsEntitySerializer {
    public AnniversaryChallengeCurrentPointsEntitySerializer() {
    }

    @NotNull
    public final KSerializer serializer() {
        return AnniversaryChallengeCurrentResponse.Points.Entity.$serializer.INSTANCE;
    }
}
