/*
 * Serves as GetWithdrawalGroupedListResponse.Companion for SerializerListProvider ids 17 and 18
 * and returns the response's $serializer INSTANCE.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class WithdrawalGroupedListResponseSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return GetWithdrawalGroupedListResponse.$serializer.INSTANCE;
    }
}
