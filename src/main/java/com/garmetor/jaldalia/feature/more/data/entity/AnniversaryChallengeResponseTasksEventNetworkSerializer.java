/*
 * Returns the KSerializer for the doubly nested type
 * AnniversaryChallengeResponse.TasksEvent.Network, read from its $serializer INSTANCE field; each
 * call reads that static field, no state kept.
 */
package com.garmetor.jaldalia.feature.more.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AnniversaryChallengeResponseTasksEventNetworkSerializer {
    public AnniversaryChallengeResponseTasksEventNetworkSerializer() {
    }

    @NotNull
    public final KSerializer serializer() {
        return AnniversaryChallengeResponse.TasksEvent.Network.$serializer.INSTANCE;
    }
}
