/*
 * Fixed set of sort keys, with Default first at ordinal zero.
 */
package com.garmetor.jaldalia.feature.traders.domain.entity

enum class Sort {
    Default, TotalEquity, Profit, InvestorsCount, Date, Risk,
}
