/*
 * Returns the shared generated kotlinx.serialization serializer INSTANCE for PaginationResponse on
 * each call.
 */
package com.garmetor.common.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PaginationResponseCompanion {
    @NotNull
    public final KSerializer serializer() {
        return PaginationResponse.$serializer.INSTANCE;
    }
}
