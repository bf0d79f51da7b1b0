/*
 * Returns a copy of ViewState with selectedCardMethod replaced, where null clears the selection.
 */
package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.finances.domain.entity.CardMethod

private fun ViewState.withCardMethod(method: CardMethod?) =
    copy(
        selectedCardMethod = method,
    )
