/*
 * Returns the shared generated kotlinx.serialization serializer INSTANCE for VerificationModel on
 * each call.
 */
package com.garmetor.common.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class VerificationModelCompanion {
    @NotNull
    public final KSerializer serializer() {
        return VerificationModel.$serializer.INSTANCE;
    }
}
