/*
 * Returns the KSerializer for the nested type AnniversaryChallengeResponse.Week, read from its
 * $serializer INSTANCE field; each call reads that static field, no state kept.
 */
package com.garmetor.jaldalia.feature.more.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AnniversaryChallengeResponseWeekSerializer {
    public AnniversaryChallengeResponseWeekSerializer() {
    }

    @NotNull
    public final KSerializer serializer() {
        return AnniversaryChallengeResponse.Week.$serializer.INSTANCE;
    }
}
