/*
 * Serves as GetDepositRequestResponse.InfoResponse.Companion, which SerializerListProvider id 6
 * reads, and returns InfoResponse's $serializer singleton.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DepositRequestInfoResponseSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return GetDepositRequestResponse.InfoResponse.$serializer.INSTANCE;
    }
}
