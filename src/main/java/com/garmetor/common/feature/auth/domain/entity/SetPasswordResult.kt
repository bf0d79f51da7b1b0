package com.garmetor.common.feature.auth.domain.entity

import com.garmetor.common.feature.form.domain.entity.FormSubmitResult

/**
 * Результат submit формы нового пароля.
 */
object SetPasswordResult : FormSubmitResult
