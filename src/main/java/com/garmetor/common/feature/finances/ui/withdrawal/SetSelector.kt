package com.garmetor.common.feature.finances.ui.withdrawal

import com.garmetor.common.feature.form.domain.entity.Selector

private suspend fun setSelector(
    viewState: ViewState,
    selector: Selector?,
): ViewState {
    // A null selector keeps the previous source rather than clearing it.
    if (selector == null) {
        return viewState
    }

    return viewState.copy(
        source = selector,
    )
}
