/*
 * Returns the kotlinx.serialization KSerializer for TraderResponse, read from the INSTANCE field
 * of its nested $serializer class; no state is kept.
 */
package com.garmetor.jaldalia.feature.globalsearch.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TraderResponseSerializer {
    public TraderResponseSerializer() {
    }

    @NotNull
    public final KSerializer serializer() {
        return TraderResponse.$serializer.INSTANCE;
    }
}
