/*
 * Card payment option whose method, name and commission are all plain strings, so commission is
 * not numeric here.
 */
package com.garmetor.common.feature.finances.domain.entity

data class CardMethod(
    val method: String,
    val name: String,
    val commission: String,
)
