/*
 * Returns the kotlinx.serialization serializer for the nested deposit BankListResponse type, taken
 * from its static $serializer INSTANCE.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DepositBankListResponseSerializer {
    @NotNull
    public final KSerializer serializer() {
        return GetDepositRequestResponse.LocalResponse.BankListResponse.$serializer.INSTANCE;
    }
}
