/*
 * Returns the kotlinx.serialization KSerializer for AnalyticsResponse, read from the INSTANCE
 * field of its nested $serializer class; no state is kept.
 */
package com.garmetor.jaldalia.feature.market.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsResponseSerializer {
    public AnalyticsResponseSerializer() {
    }

    @NotNull
    public final KSerializer serializer() {
        return AnalyticsResponse.$serializer.INSTANCE;
    }
}
