/*
 * Returns SignalNetworkModel.$serializer.INSTANCE, the one shared serializer for
 * SignalNetworkModel.
 */
package com.garmetor.jaldalia.feature.dashboard.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SignalNetworkModelCompanion {
    @NotNull
    public final KSerializer serializer() {
        return SignalNetworkModel.$serializer.INSTANCE;
    }
}
