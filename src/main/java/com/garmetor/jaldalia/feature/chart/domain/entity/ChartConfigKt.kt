/*
 * Gathers the chart request paths, parameter names and fixed values, plus the default property
 * list built from every ChartProperties entry. The JvmName annotation makes Java callers see these
 * top-level members on a class named ChartConfigKt.
 */
@file:JvmName("ChartConfigKt")

package com.garmetor.jaldalia.feature.chart.domain.entity

const val CHART_BASE_URL_PATH = "/v3/chart/open"
const val CHART_TRADERS_URL_PATH = "/v3/chart/traders-open"

/**
 * These are parameter names and fixed values. Changing a string changes the key that every user of
 * the constant produces.
 */
const val CHART_ID_KEY = "id"
const val CHART_CHART_TYPE_KEY = "chartType"
const val CHART_PERIOD_TYPE_KEY = "periodType"
const val CHART_SYMBOL_KEY = "symbol"
const val CHART_SERVER_KEY = "server"
const val CHART_IS_DARK_THEME_KEY = "isDarkTheme"
const val CHART_TOKEN_KEY = "token"
const val CHART_LOGIN_KEY = "login"
const val CHART_ORDER_KEY = "order"
const val CHART_SOURCE_TYPE_KEY = "chartSourceType"
const val CHART_SOURCE_TYPE_INSTRUMENT_KEY = "instrument"
const val CHART_SOURCE_TYPE_PROFILE_KEY = "profile"
const val CHART_SOURCE_TYPE_TRADER_KEY = "trader"
const val CHART_IS_MICRO_CHART_KEY = "isMicroChart"
const val CHART_IS_MINI_CHART_KEY = "isBelvaRa"
const val CHART_WEB_VIEW_TYPE_KEY = "webviewType"
const val CHART_WEB_VIEW_TYPE_ANDROID_KEY = "android"

const val CHART_SCALE_MEDIUM = 1.3787f
const val CHART_SCALE_SMALL = 1.5625f

// Price properties are shown by default, the rest start switched off
val chartProperties: List<ChartProperty> = ChartProperties.entries
    .map { properties ->
        val enabled = when (properties) {
            // The when lists every entry with no else branch, so a new ChartProperties entry will
            // not compile until it is placed in one of the two groups.
            ChartProperties.Spread,
            ChartProperties.VolumeChart,
            ChartProperties.VolumeAvailable,
            ChartProperties.OpenDeals -> false

            ChartProperties.OpeningPrice,
            ChartProperties.ClosingPrice,
            ChartProperties.MinPrice,
            ChartProperties.MaxPrice -> true
        }
        // isToggled and defaultValue start out equal, so each property begins at its default. The
        // list follows the declaration order of ChartProperties entries.
        ChartProperty(
            key = ChartProperty.Key(properties.key),
            name = properties.title,
            category = properties.category,
            isToggled = enabled,
            defaultValue = enabled
        )
    }
