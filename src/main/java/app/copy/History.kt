/*
 * ViewAction value holding one AccountId, compared by that id.
 */
package app.copy

import cache.model.AccountId

data class History(val accountId: AccountId) : ViewAction
