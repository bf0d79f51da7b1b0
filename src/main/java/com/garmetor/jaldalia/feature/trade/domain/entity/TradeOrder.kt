/*
 * Gives a Long order value its own type via an inline value class.
 */
package com.garmetor.jaldalia.feature.trade.domain.entity

@JvmInline
value class TradeOrder(val value: Long)
