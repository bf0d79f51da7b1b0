/*
 * Starts an accounts load on the model's repository, passing false where the restrictions check
 * passes true.
 */
package com.garmetor.jaldalia.feature.account.domain

internal class FetchAccountsAction(
    private val model: AccountsModel
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        model.repository.fetchAccounts(false)
    }
}
