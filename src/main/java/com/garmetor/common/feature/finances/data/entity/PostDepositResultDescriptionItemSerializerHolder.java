/*
 * Returns the $serializer INSTANCE for DescriptionItem, nested in
 * PostDepositRequestResponse.Result, and the same object comes back on every call.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PostDepositResultDescriptionItemSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return PostDepositRequestResponse.Result.DescriptionItem.$serializer.INSTANCE;
    }
}
