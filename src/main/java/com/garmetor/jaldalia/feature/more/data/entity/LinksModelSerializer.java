/*
 * Returns the KSerializer for LinksModel, read from the INSTANCE field of its nested $serializer
 * class; no state is kept.
 */
package com.garmetor.jaldalia.feature.more.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class LinksModelSerializer {
    public LinksModelSerializer() {
    }

    @NotNull
    public final KSerializer serializer() {
        return LinksModel.$serializer.INSTANCE;
    }
}
