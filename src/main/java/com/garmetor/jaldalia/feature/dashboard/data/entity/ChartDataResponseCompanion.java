/*
 * Returns the ChartDataResponse serializer from ChartDataResponse.$serializer.INSTANCE, shared
 * across all calls.
 */
package com.garmetor.jaldalia.feature.dashboard.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ChartDataResponseCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ChartDataResponse.$serializer.INSTANCE;
    }
}
