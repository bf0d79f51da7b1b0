/*
 * Supplies the serializer for ResultResponse, nested in GetAffiliateTransferInfoResponse, by
 * returning the singleton $serializer INSTANCE on each call.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AffiliateTransferInfoResultSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return GetAffiliateTransferInfoResponse.ResultResponse.$serializer.INSTANCE;
    }
}
