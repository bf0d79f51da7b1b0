/*
 * Returns AccountResponse.$serializer.INSTANCE, the one shared serializer for AccountResponse.
 */
package com.garmetor.jaldalia.feature.account.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AccountResponseCompanion {
    @NotNull
    public final KSerializer serializer() {
        return AccountResponse.$serializer.INSTANCE;
    }
}
