/*
 * Exposes the generated kotlinx.serialization serializer for GetUserAffiliateResponse by returning
 * its shared INSTANCE.
 */
package com.garmetor.common.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GetUserAffiliateResponseCompanion {
    @NotNull
    public final KSerializer serializer() {
        return GetUserAffiliateResponse.$serializer.INSTANCE;
    }
}
