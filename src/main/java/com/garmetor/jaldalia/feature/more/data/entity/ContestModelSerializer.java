/*
 * Returns the kotlinx.serialization KSerializer for ContestModel, read from the INSTANCE field of
 * its nested $serializer class; no state is kept.
 */
package com.garmetor.jaldalia.feature.more.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ContestModelSerializer {
    public ContestModelSerializer() {
    }

    @NotNull
    public final KSerializer serializer() {
        return ContestModel.$serializer.INSTANCE;
    }
}
