/*
 * Suspending Form extension that fetches the field with id "cvv"; its result is nullable.
 */
package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormField

private val CvvFieldLookup: suspend Form.() -> FormField? = { field(FormField.Id("cvv")) }
