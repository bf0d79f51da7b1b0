/*
 * GetAffiliateTransferRequestResponse.Companion has this type in SerializerListProvider, and
 * serializer() returns that response's $serializer INSTANCE on each call.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AffiliateTransferRequestResponseSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return GetAffiliateTransferRequestResponse.$serializer.INSTANCE;
    }
}
