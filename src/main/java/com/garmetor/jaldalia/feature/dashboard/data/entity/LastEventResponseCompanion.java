/*
 * Supplies the LastEventResponse serializer by returning the single object held in
 * LastEventResponse.$serializer.INSTANCE.
 */
package com.garmetor.jaldalia.feature.dashboard.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class LastEventResponseCompanion {
    @NotNull
    public final KSerializer serializer() {
        return LastEventResponse.$serializer.INSTANCE;
    }
}
