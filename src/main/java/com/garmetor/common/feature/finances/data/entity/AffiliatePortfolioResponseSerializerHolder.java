/*
 * Returns the $serializer INSTANCE of GetAffiliatePortfolioResponse, a shared singleton, so
 * repeated calls never create a new serializer.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AffiliatePortfolioResponseSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return GetAffiliatePortfolioResponse.$serializer.INSTANCE;
    }
}
