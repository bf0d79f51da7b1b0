/*
 * Turns a form field value into the string that SignupViewModel.formParams sends for the country
 * field.
 */
package com.garmetor.common.feature.registration.ui.screen.signup

import com.garmetor.common.feature.form.domain.entity.Checkbox
import com.garmetor.common.feature.form.domain.entity.DatePicker
import com.garmetor.common.feature.form.domain.entity.File
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.domain.entity.Password
import com.garmetor.common.feature.form.domain.entity.Selector
import java.time.format.DateTimeFormatter

/**
 * Checkboxes give "true" or "false", dates give ISO text such as 2000-01-31, and inputs, passwords
 * and selector ids give their raw text; no selection and files give null.
 */
internal fun FormField.Value.asStringValue(): String? {
    return when (this) {
        is Checkbox.CheckboxValue -> isChecked.toString()
        is DatePicker.Date -> value.format(DateTimeFormatter.ISO_LOCAL_DATE)
        is DatePicker.NotSelected -> null
        is File.FileValue -> null
        is Input.InputValue -> text
        is Password.PasswordValue -> text
        is Selector.Option.Id -> value
        is Selector.Option.NotSelected -> null
    }
}
