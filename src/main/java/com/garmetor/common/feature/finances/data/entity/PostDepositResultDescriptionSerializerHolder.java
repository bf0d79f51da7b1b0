/*
 * Returns the serializer singleton for Description, nested in PostDepositRequestResponse.Result,
 * unchanged on each call.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PostDepositResultDescriptionSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return PostDepositRequestResponse.Result.Description.$serializer.INSTANCE;
    }
}
