/*
 * Gives the serializer for ResultResponse, nested in GetAffiliatePortfolioResponse, by returning
 * its $serializer singleton unchanged on each call.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AffiliatePortfolioResultSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return GetAffiliatePortfolioResponse.ResultResponse.$serializer.INSTANCE;
    }
}
