/*
 * Forwards to ApiResponseModel.Companion.serializer() rather than reading a field, so whatever
 * that method returns is passed straight through.
 */
package com.garmetor.core.data.network.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ApiResponseModelCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ApiResponseModel.Companion.serializer();
    }
}
