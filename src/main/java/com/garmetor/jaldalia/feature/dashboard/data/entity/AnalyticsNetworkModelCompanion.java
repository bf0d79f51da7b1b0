/*
 * Returns the AnalyticsNetworkModel serializer from its $serializer.INSTANCE field, so every call
 * gives the same object.
 */
package com.garmetor.jaldalia.feature.dashboard.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsNetworkModelCompanion {
    @NotNull
    public final KSerializer serializer() {
        return AnalyticsNetworkModel.$serializer.INSTANCE;
    }
}
