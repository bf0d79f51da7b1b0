/*
 * Returns the $serializer singleton of PostInternalTransferRequestResponse, the same shared
 * INSTANCE on every call to serializer().
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PostInternalTransferResponseSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return PostInternalTransferRequestResponse.$serializer.INSTANCE;
    }
}
