/*
 * Hands out the serializer for InstrumentsResponse, taken from its $serializer.INSTANCE field, so
 * every call returns the same object.
 */
package com.garmetor.common.websocket.data.entity.rest;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class InstrumentsResponseCompanion {
    @NotNull
    public final KSerializer serializer() {
        return InstrumentsResponse.$serializer.INSTANCE;
    }
}
