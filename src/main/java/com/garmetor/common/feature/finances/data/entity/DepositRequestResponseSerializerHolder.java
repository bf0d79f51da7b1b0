/*
 * Serves as GetDepositRequestResponse.Companion for SerializerListProvider id 5 and returns the
 * response's $serializer INSTANCE unchanged.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DepositRequestResponseSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return GetDepositRequestResponse.$serializer.INSTANCE;
    }
}
