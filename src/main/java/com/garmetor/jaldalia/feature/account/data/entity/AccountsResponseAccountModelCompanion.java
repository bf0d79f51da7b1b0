/*
 * Supplies the serializer for the nested AccountsResponse.AccountModel type by returning its
 * $serializer.INSTANCE field.
 */
package com.garmetor.jaldalia.feature.account.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AccountsResponseAccountModelCompanion {
    @NotNull
    public final KSerializer serializer() {
        return AccountsResponse.AccountModel.$serializer.INSTANCE;
    }
}
