/*
 * Builds analytics cache keys from a fixed prefix, the category's name and a page number.
 */
@file:JvmName("AnalyticsCacheKt")

package com.garmetor.jaldalia.feature.market.data.entity

import com.garmetor.jaldalia.feature.market.domain.entity.Analytics

const val MARKET_ANALYTICS_KEY = "MarketAnalytics"

/**
 * No separator comes between prefix and name: a category named Stocks on page 3 gives
 * MarketAnalyticsStocks-3.
 */
fun analyticsCacheKey(analyticsCategory: Analytics.Category, page: Int): String =
    "$MARKET_ANALYTICS_KEY${analyticsCategory.name}-$page"
