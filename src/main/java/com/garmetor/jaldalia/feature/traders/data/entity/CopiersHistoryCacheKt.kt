/*
 * Builds storage keys for pages of copier history.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

/**
 * Every page number gets the same prefix, so page 0 gives "FirstCopiersHistoryPage0".
 */
fun copiersCacheKey(page: Int): String = "$COPIERS_HISTORY_KEY$page"

private const val COPIERS_HISTORY_KEY = "FirstCopiersHistoryPage"
