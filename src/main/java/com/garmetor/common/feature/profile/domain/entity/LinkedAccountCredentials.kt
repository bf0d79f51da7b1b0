/*
 * Pairs an Account.Id with an AccessToken, its expiry held as a String, and a secret id.
 */
package com.garmetor.common.feature.profile.domain.entity

import androidx.compose.runtime.Immutable

import com.garmetor.core.domain.entity.AccessToken

@Immutable
data class LinkedAccountCredentials(
    val id: Account.Id,
    val token: AccessToken,
    val tokenExpire: String,
    val secretId: String,
)
