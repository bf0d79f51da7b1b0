/*
 * Two trading platforms serialized by constant name; the enum serializer is created lazily on
 * first request and handed out through the static Companion instance.
 */
package com.garmetor.jaldalia.feature.account.data.entity;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.internal.EnumsKt;

@Serializable
public enum TradingPlatform {
    CTrader,
    MetaTrader;

    @NotNull
    public static final TradingPlatformCompanion Companion = new TradingPlatformCompanion();
    /**
     * The lambda calls values() only on first access, so the constants are already set up;
     * PUBLICATION mode keeps the first serializer built even if threads race.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createSimpleEnumSerializer("com.garmetor.jaldalia.feature.account.data.entity.TradingPlatform", values()));

}
