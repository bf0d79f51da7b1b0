/*
 * Returns InstrumentAnalyticsResponse.$serializer.INSTANCE, so each call yields the same
 * serializer for that response type.
 */
package com.garmetor.jaldalia.feature.dashboard.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class InstrumentAnalyticsResponseCompanion {
    @NotNull
    public final KSerializer serializer() {
        return InstrumentAnalyticsResponse.$serializer.INSTANCE;
    }
}
