/*
 * Fixed set of period choices; an exhaustive when on Period must handle each one.
 */
package com.garmetor.jaldalia.feature.traders.domain.entity

enum class Period {
    D1, D7, M1, M3, M6, Y1, All,
}
