/*
 * Exposes the ViewIntents selectPeriod member as a function-reference value.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list

internal val TraderListViewModelConfigurePeriodTransitions6 =
        ViewIntents::selectPeriod
