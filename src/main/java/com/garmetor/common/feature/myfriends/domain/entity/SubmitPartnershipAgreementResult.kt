/*
 * Payload-free singleton implementing FormSubmitResult, so one shared instance stands for this
 * outcome.
 */
package com.garmetor.common.feature.myfriends.domain.entity

import com.garmetor.common.feature.form.domain.entity.FormSubmitResult

data object SubmitPartnershipAgreementResult : FormSubmitResult
