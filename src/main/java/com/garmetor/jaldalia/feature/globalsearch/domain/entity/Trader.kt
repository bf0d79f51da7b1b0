/*
 * Trader search-result record; identity and avatar fields are required, while statistics default
 * to zero or empty strings.
 */
package com.garmetor.jaldalia.feature.globalsearch.domain.entity

data class Trader(
    val userId: Long,
    val avatarName: String,
    val avatarUrl: String?,
    val username: String,
    val investorsCount: Long = 0,
    val equity: String = "",
    val risk: Int = 0,
    val profit: String = "",
)
