/*
 * Looks up a form field by id and yields it only when it is an Input.
 */
package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.Input

/**
 * Both a missing field and a non-Input field give null.
 */
private suspend fun Form.findInputField(id: String) = field(FormField.Id(id)) as? Input
