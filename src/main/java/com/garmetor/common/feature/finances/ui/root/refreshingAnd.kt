package com.garmetor.common.feature.finances.ui.root

/**
 * Keeps isRefreshing true only when the current state and the argument are both true.
 */
private infix fun ViewState.refreshingAnd(isRefreshing: Boolean) =
    copy(isRefreshing = this.isRefreshing && isRefreshing)
