/*
 * Form submit result of an email change, carrying the related auth session id.
 */
package com.garmetor.common.feature.auth.domain.entity

import com.garmetor.common.feature.form.domain.entity.FormSubmitResult

data class ChangeEmailResult(val sessionId: AuthSessionId): FormSubmitResult
