/*
 * Returns the KSerializer for Statistics, read from the INSTANCE field of its nested $serializer
 * class; no state is kept.
 */
package com.garmetor.jaldalia.feature.more.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class StatisticsSerializer {
    public StatisticsSerializer() {
    }

    @NotNull
    public final KSerializer serializer() {
        return Statistics.$serializer.INSTANCE;
    }
}
