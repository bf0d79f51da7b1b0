/*
 * Returns the single AccountsResponse serializer held in AccountsResponse.$serializer.INSTANCE,
 * the same object on every call.
 */
package com.garmetor.jaldalia.feature.account.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AccountsResponseCompanion {
    @NotNull
    public final KSerializer serializer() {
        return AccountsResponse.$serializer.INSTANCE;
    }
}
