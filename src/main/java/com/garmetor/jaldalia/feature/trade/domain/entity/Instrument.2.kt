package com.garmetor.jaldalia.feature.trade.domain.entity

/**
 * These are plain Int codes rather than an enum, so any Int fits where they are expected.
 */
const val TRADE_MODE_CLOSE = 3
const val TRADE_MODE_FULL = 4
const val TRADE_MODE_LONG = 1
const val TRADE_MODE_SHORT = 2
