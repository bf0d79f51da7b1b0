/*
 * Plain enum of stock exchange groups plus a Default entry.
 */
package com.garmetor.jaldalia.feature.market.ui.entity

enum class StockType {
    NYSE,
    NASDAQ,
    EU,
    HKEX,
    Default
}
