/*
 * Serves as GetWithdrawalGroupedListResponse.TypeResponse.Companion for SerializerListProvider id
 * 22 and returns TypeResponse's $serializer INSTANCE.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class WithdrawalTypeResponseSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return GetWithdrawalGroupedListResponse.TypeResponse.$serializer.INSTANCE;
    }
}
