/*
 * Returns the KSerializer for the nested type AnniversaryChallengeCurrentResponse.Current, read
 * from its $serializer INSTANCE field; each call reads that static field, no state kept.
 */
package com.garmetor.jaldalia.feature.more.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AnniversaryChallengeCurrentCurrentSerializer {
    public AnniversaryChallengeCurrentCurrentSerializer() {
    }

    @NotNull
    public final KSerializer serializer() {
        return AnniversaryChallengeCurrentResponse.Current.$serializer.INSTANCE;
    }
}
