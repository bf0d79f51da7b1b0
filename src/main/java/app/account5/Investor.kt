/*
 * Identifies an investor by numeric id, with an optional name and avatar path.
 */
package app.account5

import cache.model.UrlPath

data class Investor(val id: Long, val name: String?, val avatarUrl: UrlPath?)
