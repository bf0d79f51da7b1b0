/*
 * Returns a ViewState copy with selectedCardMethod replaced, storing null as given.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

import com.garmetor.common.feature.finances.domain.entity.CardMethod

internal fun ViewState.withSelectedCardMethod(method: CardMethod?) =
    copy(selectedCardMethod = method)
