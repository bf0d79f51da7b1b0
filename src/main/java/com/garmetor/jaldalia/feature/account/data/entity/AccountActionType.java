/*
 * Lists seven account actions that are serialized by constant name. The serializer is built lazily
 * on first request and reached through the static Companion instance.
 */
package com.garmetor.jaldalia.feature.account.data.entity;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.internal.EnumsKt;

@Serializable
public enum AccountActionType {
    SetPrimary,
    TraderCheck,
    ChangeLeverage,
    ChangePassword,
    TopUp,
    Withdraw,
    InternalTransfer;

    @NotNull
    public static final AccountActionTypeCompanion Companion = new AccountActionTypeCompanion();
    /**
     * With PUBLICATION mode, racing threads may each run this initializer but all see the first
     * stored serializer; values() runs only at that point, after the constants exist, and renaming
     * a constant changes the name it is serialized under.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createSimpleEnumSerializer("com.garmetor.jaldalia.feature.account.data.entity.AccountActionType", values()));

}
