/*
 * Serves as GetTransactionHistoryResponse.Companion for SerializerListProvider id 16 and returns
 * that response's $serializer singleton.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TransactionHistoryResponseSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return GetTransactionHistoryResponse.$serializer.INSTANCE;
    }
}
