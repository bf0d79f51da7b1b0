/*
 * Submits a filled create-account form for an availability category through the accounts
 * repository and returns its results. This is a plain pass-through, so whatever the repository
 * returns or throws reaches the caller unchanged.
 */
package com.garmetor.jaldalia.feature.account.domain

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.jaldalia.feature.account.domain.entity.AccountsAvailability
import com.garmetor.jaldalia.feature.account.domain.entity.CreateAccountFormResults

internal class CreateAccountFormSubmitter(
    private val repository: AccountsRepository
) : suspend (AccountsAvailability.Category, Form) -> CreateAccountFormResults {

    override suspend operator fun invoke(
        category: AccountsAvailability.Category,
        form: Form
    ): CreateAccountFormResults =
        repository.submitCreateAccountForm(category, form)
}
