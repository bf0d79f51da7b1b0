/*
 * Builds the default per-category map that ViewState starts from.
 */
@file:JvmName("ViewStateKt")

package com.garmetor.jaldalia.feature.traders.ui.screen.list

import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory

/**
 * Keys follow TradersCategory.entries order, each with a default TraderCategoryState().
 */
internal val initialTraderStates: Map<TradersCategory, TraderCategoryState> =
    TradersCategory.entries.associateWith { TraderCategoryState() }
