/*
 * Loads the create-account form for one availability category by delegating to the accounts
 * repository. Nothing is cached or mapped here, so the repository's form or exception reaches the
 * caller as is.
 */
package com.garmetor.jaldalia.feature.account.domain

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.jaldalia.feature.account.domain.entity.AccountsAvailability

internal class CreateAccountFormReader(
    private val repository: AccountsRepository
) : suspend (AccountsAvailability.Category) -> Form {

    override suspend operator fun invoke(category: AccountsAvailability.Category): Form =
        repository.readCreateAccountForm(category)
}
