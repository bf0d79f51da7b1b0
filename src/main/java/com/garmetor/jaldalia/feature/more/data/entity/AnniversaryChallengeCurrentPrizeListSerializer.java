/*
 * Returns the KSerializer for the nested type AnniversaryChallengeCurrentResponse.PrizeList, read
 * from its $serializer INSTANCE field; each call reads that static field, no state kept.
 */
package com.garmetor.jaldalia.feature.more.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AnniversaryChallengeCurrentPrizeListSerializer {
    public AnniversaryChallengeCurrentPrizeListSerializer() {
    }

    @NotNull
    public final KSerializer serializer() {
        return AnniversaryChallengeCurrentResponse.PrizeList.$serializer.INSTANCE;
    }
}
