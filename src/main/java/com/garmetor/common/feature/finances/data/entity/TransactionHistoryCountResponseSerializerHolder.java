/*
 * Returns the $serializer singleton of GetTransactionHistoryCountResponse, so every call yields
 * that same shared INSTANCE.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TransactionHistoryCountResponseSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return GetTransactionHistoryCountResponse.$serializer.INSTANCE;
    }
}
