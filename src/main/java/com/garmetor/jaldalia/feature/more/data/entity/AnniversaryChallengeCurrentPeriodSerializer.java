/*
 * Returns the KSerializer for the nested type AnniversaryChallengeCurrentResponse.Period, read
 * from its $serializer INSTANCE field; each call reads that static field, no state kept.
 */
package com.garmetor.jaldalia.feature.more.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AnniversaryChallengeCurrentPeriodSerializer {
    public AnniversaryChallengeCurrentPeriodSerializer() {
    }

    @NotNull
    public final KSerializer serializer() {
        return AnniversaryChallengeCurrentResponse.Period.$serializer.INSTANCE;
    }
}
