/*
 * Returns the $serializer INSTANCE of GetAffiliateTransferInfoResponse; the holder has no fields,
 * so every instance answers alike.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AffiliateTransferInfoResponseSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return GetAffiliateTransferInfoResponse.$serializer.INSTANCE;
    }
}
