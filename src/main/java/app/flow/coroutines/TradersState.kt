/*
 * Holds one immutable snapshot of the traders screen: traders per category, the selected category,
 * errors and next-page loading flags.
 */
package app.flow.coroutines

import category.TraderCategory

import errors.ScreenError

import resource2.UiText

data class ViewState(
    val traders: Map<TraderCategory, List<Trader>>,
    val currentCategory: TraderCategory,
    val favoriteCount: Int?,
    val error: ScreenError?,
    val nextPageLoading: Boolean,
    val nextPageLoadingErrorMessage: UiText?,
    val stopCopyingInProgress: Boolean = false,
)
