/*
 * Gives a copy of the view state with the trades bottom sheet hidden.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details

import kotlin.Unit

/**
 * The Unit argument is ignored; the copy changes only this one flag.
 */
internal suspend fun ViewState.clearActionFlag(unit: Unit) = copy(
    tradesBottomSheetVisible = false
)
