/*
 * Returns the KSerializer for the doubly nested type
 * AnniversaryChallengeResponse.TasksEvent.InstallingApplicationTask, read from the INSTANCE field
 * of its nested $serializer class; each call reads that static field and nothing else, no state
 * kept.
 */
package com.garmetor.jaldalia.feature.more.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AnniversaryChallengeResponseTasksEventInstallingApplicationTaskSerializer {
    public AnniversaryChallengeResponseTasksEventInstallingApplicationTaskSerializer() {
    }

    @NotNull
    public final KSerializer serializer() {
        return AnniversaryChallengeResponse.TasksEvent.InstallingApplicationTask.$serializer.INSTANCE;
    }
}
