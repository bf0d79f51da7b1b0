/*
 * The contract a form screen works with: it observes the form as a StateFlow, reports each field
 * edit, and asks to fetch or submit.
 */
package com.garmetor.common.feature.form.ui

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormField
import kotlinx.coroutines.flow.StateFlow

@Stable
interface FormDelegate {
  val form: StateFlow<Form>

  fun onFieldChange(
      id: FormField.Id,
      value: FormField.Value
  )

  fun fetchForm()

  fun submitForm()
}
