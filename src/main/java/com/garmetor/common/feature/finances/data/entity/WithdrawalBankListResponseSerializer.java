/*
 * Returns the kotlinx.serialization serializer for the nested withdrawal BankListResponse type,
 * taken from its static $serializer INSTANCE.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class WithdrawalBankListResponseSerializer {
    @NotNull
    public final KSerializer serializer() {
        return GetWithdrawalRequestResponse.LocalResponse.BankListResponse.$serializer.INSTANCE;
    }
}
