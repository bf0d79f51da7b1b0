/*
 * Exposes the generated kotlinx.serialization serializer for VerificationResponse by returning its
 * shared INSTANCE.
 */
package com.garmetor.common.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class VerificationResponseCompanion {
    @NotNull
    public final KSerializer serializer() {
        return VerificationResponse.$serializer.INSTANCE;
    }
}
