/*
 * Models the screen as either a form that tracks its content load state, or a success state
 * carrying no data.
 */
package com.garmetor.common.feature.finances.ui.withdrawal.wallet.add

import androidx.compose.runtime.Immutable

import com.garmetor.core.ui.content.ContentLoadState

@Immutable
interface ViewState {

    /**
     * A new Form starts as NotStarted unless another load state is given.
     */
    @Immutable
    data class Form(
        val formState: ContentLoadState = ContentLoadState.NotStarted,
    ) : ViewState

    @Immutable
    data object Success : ViewState
}
