/*
 * Default volume and percent for new copying configurations.
 */
@file:JvmName("CopyingConfigurationKt")

package com.garmetor.jaldalia.feature.traders.ui.entity

import java.math.BigDecimal

/**
 * Equals 0.01 with a scale of 2.
 */
val defaultVolume = BigDecimal(1).movePointLeft(2)
val defaultTradeVolumePercent = BigDecimal("10")
