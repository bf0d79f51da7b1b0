/*
 * Copies the view state, setting the copying config's copy type to the chosen value and keeping
 * other fields.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.start

import com.garmetor.jaldalia.feature.traders.domain.entity.CopyType

internal data object CopyTypeReducer {

    suspend operator fun invoke(
        state: ViewState,
        type: CopyType,
    ) = state.copy(
        copyingConfig = state.copyingConfig.copy(
            copyType = type,
        ),
    )
}
