/*
 * Data-free singleton used as the FormSubmitResult of a verification form submission.
 */
package com.garmetor.common.feature.profile.domain.entity

import com.garmetor.common.feature.form.domain.entity.FormSubmitResult

data object SubmitVerificationResult : FormSubmitResult
