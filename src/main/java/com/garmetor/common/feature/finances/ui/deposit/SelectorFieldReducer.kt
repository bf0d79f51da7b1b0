/*
 * Stores the field as the view state's destination only when it is a Selector.
 */
package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.Selector

internal object SelectorFieldReducer {
    suspend operator fun invoke(state: ViewState, field: FormField?): ViewState =
        if (field is Selector) {
            state.copy(destination = field)
        } else {
            // A null or non-Selector field returns the state unchanged, so any earlier destination
            // stays.
            state
        }
}
