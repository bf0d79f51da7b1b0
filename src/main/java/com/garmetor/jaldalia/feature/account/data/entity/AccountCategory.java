/*
 * Six account categories serialized by constant name through a simple enum serializer that is
 * created lazily and exposed through the static Companion.
 */
package com.garmetor.jaldalia.feature.account.data.entity;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.internal.EnumsKt;

@Serializable
public enum AccountCategory {
    Trade,
    Copyright,
    Contest,
    Social,
    CQF,
    Dormant;

    @NotNull
    public static final AccountCategoryCompanion Companion = new AccountCategoryCompanion();
    /**
     * Built only on the first getValue call, using the serial name string and values(); under
     * PUBLICATION mode concurrent first calls may each build one, but only the first is kept.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createSimpleEnumSerializer("com.garmetor.jaldalia.feature.account.data.entity.AccountCategory", values()));

}
