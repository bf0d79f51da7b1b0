/*
 * Returns the kotlinx.serialization KSerializer for InstrumentResponse, read from the INSTANCE
 * field of its nested $serializer class; the class keeps no state.
 */
package com.garmetor.jaldalia.feature.globalsearch.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class InstrumentResponseSerializer {
    public InstrumentResponseSerializer() {
    }

    @NotNull
    public final KSerializer serializer() {
        return InstrumentResponse.$serializer.INSTANCE;
    }
}
