/*
 * Serves as GetDepositGroupedListResponse.TypeResponse.Companion, which SerializerListProvider id
 * 4 reads, and returns TypeResponse's $serializer INSTANCE.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DepositTypeResponseSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return GetDepositGroupedListResponse.TypeResponse.$serializer.INSTANCE;
    }
}
