/*
 * Exposes the generated kotlinx.serialization serializer for the nested
 * GetUserAffiliateResponse.UserResponse type via its shared INSTANCE.
 */
package com.garmetor.common.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GetUserAffiliateUserResponseCompanion {
    @NotNull
    public final KSerializer serializer() {
        return GetUserAffiliateResponse.UserResponse.$serializer.INSTANCE;
    }
}
