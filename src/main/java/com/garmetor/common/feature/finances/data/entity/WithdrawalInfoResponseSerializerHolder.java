/*
 * Returns the $serializer singleton of GetWithdrawalInfoResponse, the same shared INSTANCE for
 * each call.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class WithdrawalInfoResponseSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return GetWithdrawalInfoResponse.$serializer.INSTANCE;
    }
}
