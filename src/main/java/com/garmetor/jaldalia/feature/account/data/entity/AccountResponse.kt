/*
 * Wraps the single account model sent under the key "account".
 */
package com.garmetor.jaldalia.feature.account.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class AccountResponse(val account: AccountsResponse.AccountModel)
