package com.garmetor.jaldalia.feature.account.domain.entity

import com.garmetor.common.feature.form.domain.entity.FormSubmitResult
import com.garmetor.core.domain.entity.AccountId

/**
 * Form submit result carrying the created account's id (null when the response lacks its server
 * or login) and its label.
 */
data class CreateAccountFormResults(
	val accountId: AccountId?,
	val label: String,
) : FormSubmitResult
