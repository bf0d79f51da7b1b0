/*
 * Enumerates the two trade directions, Buy and Sell, as a plain enum.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist.entity

internal enum class TradeType { Buy, Sell }
