package com.garmetor.common.feature.finances.ui.root

/**
 * Returns a copy with isRefreshing set to true, ignoring the Unit argument.
 */
private fun ViewState.startRefreshing(@Suppress("UNUSED_PARAMETER") u: Unit) =
    copy(isRefreshing = true)
