/*
 * Supplies the CreateAccountResponse serializer by returning the shared object in
 * CreateAccountResponse.$serializer.INSTANCE.
 */
package com.garmetor.jaldalia.feature.account.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CreateAccountResponseCompanion {
    @NotNull
    public final KSerializer serializer() {
        return CreateAccountResponse.$serializer.INSTANCE;
    }
}
