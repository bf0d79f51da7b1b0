/*
 * Form submit result of a phone change: a singleton that carries no data.
 */
package com.garmetor.common.feature.registration.domain.entity

import com.garmetor.common.feature.form.domain.entity.FormSubmitResult

public data object ChangePhoneResult : FormSubmitResult
