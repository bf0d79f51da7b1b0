/*
 * Supplies the serializer for Instrument by returning the single shared object stored in
 * Instrument.$serializer.INSTANCE.
 */
package com.garmetor.common.websocket.data.entity.rest;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class InstrumentCompanion {
    @NotNull
    public final KSerializer serializer() {
        return Instrument.$serializer.INSTANCE;
    }
}
