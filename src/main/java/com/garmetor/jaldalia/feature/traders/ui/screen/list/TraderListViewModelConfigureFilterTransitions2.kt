/*
 * Exposes the ViewIntents openFilters member as a function-reference value.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list

internal val TraderListViewModelConfigureFilterTransitions2 =
        ViewIntents::openFilters
