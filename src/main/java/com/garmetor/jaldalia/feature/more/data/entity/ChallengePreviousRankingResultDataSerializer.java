/*
 * Returns the KSerializer for the doubly nested type ChallengePreviousRankingResponse.Result.Data,
 * read from its $serializer INSTANCE field; each call reads that static field, no state kept.
 */
package com.garmetor.jaldalia.feature.more.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ChallengePreviousRankingResultDataSerializer {
    public ChallengePreviousRankingResultDataSerializer() {
    }

    @NotNull
    public final KSerializer serializer() {
        return ChallengePreviousRankingResponse.Result.Data.$serializer.INSTANCE;
    }
}
