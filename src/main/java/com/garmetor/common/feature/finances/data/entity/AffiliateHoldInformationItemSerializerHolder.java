/*
 * Returns the $serializer singleton of GetAffiliateHoldInformationResponse.Item, so every call
 * yields that same INSTANCE.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AffiliateHoldInformationItemSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return GetAffiliateHoldInformationResponse.Item.$serializer.INSTANCE;
    }
}
