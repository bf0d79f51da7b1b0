/*
 * GetDepositGroupedListResponse.PaymentMethodAdditionallyResponse.Companion has this type in
 * SerializerListProvider id 3, and serializer() returns that nested class's $serializer INSTANCE.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DepositPaymentMethodAdditionallyResponseSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return GetDepositGroupedListResponse.PaymentMethodAdditionallyResponse.$serializer.INSTANCE;
    }
}
