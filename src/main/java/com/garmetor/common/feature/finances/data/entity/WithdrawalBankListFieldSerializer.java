/*
 * Returns the kotlinx.serialization serializer for the nested withdrawal bank-list Field type,
 * read from its static $serializer INSTANCE.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class WithdrawalBankListFieldSerializer {
    @NotNull
    public final KSerializer serializer() {
        return GetWithdrawalRequestResponse.LocalResponse.BankListResponse.Field.$serializer.INSTANCE;
    }
}
