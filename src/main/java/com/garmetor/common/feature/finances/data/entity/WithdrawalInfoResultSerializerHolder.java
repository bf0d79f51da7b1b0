/*
 * Gives the serializer for ResultResponse, nested in GetWithdrawalInfoResponse, by returning its
 * $serializer singleton; this holder keeps no state.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class WithdrawalInfoResultSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return GetWithdrawalInfoResponse.ResultResponse.$serializer.INSTANCE;
    }
}
