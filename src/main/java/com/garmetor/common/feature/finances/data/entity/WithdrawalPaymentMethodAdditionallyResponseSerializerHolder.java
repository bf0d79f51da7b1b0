/*
 * Serves as GetWithdrawalGroupedListResponse.PaymentMethodAdditionallyResponse.Companion for
 * SerializerListProvider id 21 and returns that nested class's $serializer singleton.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class WithdrawalPaymentMethodAdditionallyResponseSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return GetWithdrawalGroupedListResponse.PaymentMethodAdditionallyResponse.$serializer.INSTANCE;
    }
}
