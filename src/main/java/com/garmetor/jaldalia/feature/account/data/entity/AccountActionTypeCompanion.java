/*
 * Casts AccountActionType.serializerLazy to Lazy and returns its value, so the first call builds
 * the enum serializer and later calls reuse it.
 */
package com.garmetor.jaldalia.feature.account.data.entity;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AccountActionTypeCompanion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) AccountActionType.serializerLazy).getValue();
    }
}
