/*
 * Holds an optional avatar path and name plus a trader flag, and acts as a ProfileAction.
 */
package app.account5

import cache.model.UrlPath

data class Profile(
    val avatarUrl: UrlPath?,
    val avatarName: String?,
    val isTrader: Boolean,
) : ProfileAction
