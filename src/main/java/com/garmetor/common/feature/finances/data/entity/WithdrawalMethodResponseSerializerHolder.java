/*
 * Serves as GetWithdrawalGroupedListResponse.MethodResponse.Companion, which
 * SerializerListProvider id 19 reaches, and returns MethodResponse's $serializer INSTANCE.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class WithdrawalMethodResponseSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return GetWithdrawalGroupedListResponse.MethodResponse.$serializer.INSTANCE;
    }
}
