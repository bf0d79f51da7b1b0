/*
 * Form submit result of the email form, holding the related auth session id.
 */
package com.garmetor.common.feature.auth.domain.entity

import com.garmetor.common.feature.form.domain.entity.FormSubmitResult

data class EmailFormResult(val sessionId: AuthSessionId): FormSubmitResult
