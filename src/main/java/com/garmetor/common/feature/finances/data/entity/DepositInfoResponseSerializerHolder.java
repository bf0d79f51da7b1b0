/*
 * Returns the $serializer singleton of GetDepositInfoResponse, the same shared INSTANCE for every
 * caller and every call.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DepositInfoResponseSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return GetDepositInfoResponse.$serializer.INSTANCE;
    }
}
