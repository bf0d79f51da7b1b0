/*
 * Serves as GetInternalTransferRequestResponse.Companion for SerializerListProvider id 14 and
 * returns the response's $serializer INSTANCE.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class InternalTransferRequestResponseSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return GetInternalTransferRequestResponse.$serializer.INSTANCE;
    }
}
