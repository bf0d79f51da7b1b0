/*
 * Serves as GetDepositGroupedListResponse.Companion, which SerializerListProvider ids 1 and 2
 * read, and returns the response's $serializer INSTANCE.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DepositGroupedListResponseSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return GetDepositGroupedListResponse.$serializer.INSTANCE;
    }
}
