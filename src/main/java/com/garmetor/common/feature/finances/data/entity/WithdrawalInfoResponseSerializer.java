/*
 * Returns the kotlinx.serialization serializer for the withdrawal InfoResponse type, read from its
 * static $serializer INSTANCE.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class WithdrawalInfoResponseSerializer {
    @NotNull
    public final KSerializer serializer() {
        return GetWithdrawalRequestResponse.InfoResponse.$serializer.INSTANCE;
    }
}
