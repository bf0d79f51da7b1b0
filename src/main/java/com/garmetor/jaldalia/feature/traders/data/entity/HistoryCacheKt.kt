/*
 * Turns a history page number into its storage key.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

/**
 * The key is just the page number, e.g. page 5 gives "5".
 */
fun historyCacheKey(page: Int): String = "$page"
