/*
 * Serves as GetTransactionHistoryFilterResponse.Companion for SerializerListProvider id 15 and
 * returns the response's $serializer INSTANCE.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TransactionHistoryFilterResponseSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return GetTransactionHistoryFilterResponse.$serializer.INSTANCE;
    }
}
