/*
 * Exposes the ViewIntents openPeriod member as a function-reference value.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list

internal val TraderListViewModelConfigurePeriodTransitions2 =
        ViewIntents::openPeriod
