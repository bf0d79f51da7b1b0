/*
 * Serves as GetWithdrawalRequestResponse.Companion for SerializerListProvider id 23 and returns
 * the response's $serializer INSTANCE.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class WithdrawalRequestResponseSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return GetWithdrawalRequestResponse.$serializer.INSTANCE;
    }
}
