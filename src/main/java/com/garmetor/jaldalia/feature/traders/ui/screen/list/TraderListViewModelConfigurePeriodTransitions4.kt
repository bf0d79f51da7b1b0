/*
 * Exposes the ViewIntents closePeriod member as a function-reference value.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list

internal val TraderListViewModelConfigurePeriodTransitions4 =
        ViewIntents::closePeriod
