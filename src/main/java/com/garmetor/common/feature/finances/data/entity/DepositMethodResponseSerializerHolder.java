/*
 * Returns the serializer of GetDepositGroupedListResponse.MethodResponse, the element type that
 * SerializerListProvider ids 1, 3 and 4 wrap in lists.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DepositMethodResponseSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return GetDepositGroupedListResponse.MethodResponse.$serializer.INSTANCE;
    }
}
