/*
 * Returns the KSerializer for the nested type ChallengePreviousRankingResponse.Result, read from
 * its $serializer INSTANCE field; each call reads that static field, no state kept.
 */
package com.garmetor.jaldalia.feature.more.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ChallengePreviousRankingResultSerializer {
    public ChallengePreviousRankingResultSerializer() {
    }

    @NotNull
    public final KSerializer serializer() {
        return ChallengePreviousRankingResponse.Result.$serializer.INSTANCE;
    }
}
