/*
 * Supplies the serializer for Data, nested in PostDepositRequestResponse.Result, by returning its
 * singleton $serializer INSTANCE.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PostDepositResultDataSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return PostDepositRequestResponse.Result.Data.$serializer.INSTANCE;
    }
}
