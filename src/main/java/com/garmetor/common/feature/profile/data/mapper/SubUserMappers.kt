/*
 * Converts stored session data and sub-user network models into the account models used for linked
 * accounts and sub-user sign-in.
 */
package com.garmetor.common.feature.profile.data.mapper

import com.garmetor.common.data.entity.SubUserModel
import com.garmetor.common.feature.profile.data.entity.SubUserResponse
import com.garmetor.common.feature.profile.domain.entity.Account
import com.garmetor.common.feature.profile.domain.entity.LinkedAccountCredentials
import com.garmetor.common.feature.profile.domain.entity.LinkedAccounts
import com.garmetor.core.data.storage.SessionStore
import com.garmetor.core.domain.entity.AccessToken
import com.garmetor.core.domain.entity.UrlPath
import kotlinx.serialization.json.Json

/**
 * Returns null when the session has no "id". A missing username becomes "", and missing avatar
 * fields stay null.
 */
fun SessionStore.Data.linkedAccountsMapper(json: Json): LinkedAccounts? {
  val accountId = this.read(key = "id")
    ?: return null

  val account = Account(
    id = Account.Id(value = accountId),
    username = this.read(key = "username") ?: "",
    avatarUrl = this.read(key = "avatar_url")?.let(::UrlPath),
    avatarName = this.read(key = "avatar_name"),
  )

  // "sub_users" holds a JSON array of SubUserModel. A missing key gives an empty linked list,
  // while malformed JSON makes decodeFromString throw.
  val linkedAccounts = this.read("sub_users")?.let { subUsersJson ->
    json.decodeFromString<List<SubUserModel>>(subUsersJson)
  }?.map(SubUserModel::toDomainModel)

  return LinkedAccounts(currentUserAccount = account, linkedUserAccounts = linkedAccounts ?: emptyList())
}

fun SubUserModel.toDomainModel(): Account {
  return Account(
    id = Account.Id(value = id.toString()),
    username = name,
    avatarUrl = avatarUrl?.let(::UrlPath),
    avatarName = avatarName,
  )
}

/**
 * The numeric id becomes a string in Account.Id, so 42 becomes "42"; readSubUserCredentials turns
 * such strings back into integers with toInt.
 */
fun SubUserResponse.toDomainModel(): LinkedAccountCredentials {
  return LinkedAccountCredentials(
    id = Account.Id(value = this.credentials.id.toString()),
    token = AccessToken(value = this.credentials.token),
    tokenExpire = this.credentials.tokenExpire,
    secretId = this.credentials.secretId,
  )
}
