/*
 * Returns the serializer for AttemptsResponse by delegating to
 * AttemptsResponse.Companion.serializer(), adding no logic of its own.
 */
package com.garmetor.core.data.network.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AttemptsResponseCompanion {
    @NotNull
    public final KSerializer serializer() {
        return AttemptsResponse.Companion.serializer();
    }
}
