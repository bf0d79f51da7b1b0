/*
 * Forwards the serializer request to ErrorResponse.Companion.serializer() and returns its result
 * unchanged.
 */
package com.garmetor.core.data.network.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ErrorResponseCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ErrorResponse.Companion.serializer();
    }
}
