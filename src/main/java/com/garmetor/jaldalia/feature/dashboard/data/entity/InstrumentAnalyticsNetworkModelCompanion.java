/*
 * Supplies the InstrumentAnalyticsNetworkModel serializer by returning the shared object stored in
 * its $serializer.INSTANCE field.
 */
package com.garmetor.jaldalia.feature.dashboard.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class InstrumentAnalyticsNetworkModelCompanion {
    @NotNull
    public final KSerializer serializer() {
        return InstrumentAnalyticsNetworkModel.$serializer.INSTANCE;
    }
}
