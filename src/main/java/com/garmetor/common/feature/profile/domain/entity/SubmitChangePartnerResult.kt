/*
 * A FormSubmitResult singleton with no fields; its type is the whole result.
 */
package com.garmetor.common.feature.profile.domain.entity

import com.garmetor.common.feature.form.domain.entity.FormSubmitResult

data object SubmitChangePartnerResult : FormSubmitResult
