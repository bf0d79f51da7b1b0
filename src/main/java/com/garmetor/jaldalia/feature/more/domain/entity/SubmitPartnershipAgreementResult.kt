/*
 * A stateless singleton with no fields, returned as the result of submitting a partnership
 * agreement form.
 */
package com.garmetor.jaldalia.feature.more.domain.entity

import com.garmetor.common.feature.form.domain.entity.FormSubmitResult

data object SubmitPartnershipAgreementResult : FormSubmitResult
