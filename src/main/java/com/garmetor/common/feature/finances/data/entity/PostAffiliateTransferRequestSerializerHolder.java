/*
 * Returns the $serializer INSTANCE of PostAffiliateTransferRequestResponse; the holder keeps no
 * state, so each call gives back the same object.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PostAffiliateTransferRequestSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return PostAffiliateTransferRequestResponse.$serializer.INSTANCE;
    }
}
