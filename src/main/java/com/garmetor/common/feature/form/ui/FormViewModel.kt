/*
 * Specializes the form view model for generators that take no parameters: the params type is Unit,
 * so formParams ignores both the view state and the form.
 */
package com.garmetor.common.feature.form.ui

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.form.domain.FormGenerator
import com.garmetor.common.feature.form.domain.entity.Form
import ru.evlarex.mvi.BaseViewIntents

@Stable
abstract class FormViewModel<VS : Any, VI : BaseViewIntents, R>(
    generator: FormGenerator<Unit, *>
) : FormViewModel1<VS, VI, Unit, R>(generator) {
    override fun formParams(state: VS, form: Form) {
    }
}
