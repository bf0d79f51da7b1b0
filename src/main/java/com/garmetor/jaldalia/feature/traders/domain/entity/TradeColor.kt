/*
 * Three fixed colour tags; an exhaustive when on TradeColor must handle each.
 */
package com.garmetor.jaldalia.feature.traders.domain.entity

enum class TradeColor { Green, Red, Blue }
