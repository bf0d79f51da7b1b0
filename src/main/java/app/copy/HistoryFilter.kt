/*
 * ViewAction carrying an AccountId; two instances are equal when the ids are.
 */
package app.copy

import cache.model.AccountId

data class HistoryFilter(val accountId: AccountId) : ViewAction
