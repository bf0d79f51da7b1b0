/*
 * Returns the KSerializer for the doubly nested type
 * AnniversaryChallengeResponse.TasksEvent.Event, read from its $serializer INSTANCE field; each
 * call reads that static field, no state kept.
 */
package com.garmetor.jaldalia.feature.more.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AnniversaryChallengeResponseTasksEventEventSerializer {
    public AnniversaryChallengeResponseTasksEventEventSerializer() {
    }

    @NotNull
    public final KSerializer serializer() {
        return AnniversaryChallengeResponse.TasksEvent.Event.$serializer.INSTANCE;
    }
}
