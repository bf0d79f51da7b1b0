/*
 * Gives a copy of the view state with the trades bottom sheet shown.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details

import kotlin.Unit

/**
 * The Unit argument is ignored; the copy changes only this one flag.
 */
internal suspend fun ViewState.setActionFlag(unit: Unit) = copy(
    tradesBottomSheetVisible = true
)
