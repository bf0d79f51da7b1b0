/*
 * Returns the $serializer singleton of TransferBannerResponse, the same element serializer that
 * SerializerListProvider ids 6 and 24 wrap in lists.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TransferBannerResponseSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return TransferBannerResponse.$serializer.INSTANCE;
    }
}
