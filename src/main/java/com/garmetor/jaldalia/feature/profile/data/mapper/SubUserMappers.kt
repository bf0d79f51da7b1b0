/*
 * Builds linked-account domain models from two sources: key-value entries in stored session data
 * and the user response from the server. Both paths build a main account from the user fields and
 * map each sub-user through the same SubUserModel mapper, so main and sub accounts share one
 * shape. Numeric ids become string Account.Id values, and avatar URLs are wrapped in UrlPath only
 * when present. A separate mapper turns a sub-user response into LinkedAccountCredentials holding
 * the account id, access token, expiry and secret id.
 */
package com.garmetor.jaldalia.feature.profile.data.mapper

import com.garmetor.common.data.entity.SubUserModel
import com.garmetor.common.data.entity.UserModel
import com.garmetor.common.data.entity.UserResponse
import com.garmetor.core.data.storage.SessionStore
import com.garmetor.core.domain.entity.AccessToken
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.jaldalia.feature.profile.data.entity.SubUserResponse
import com.garmetor.common.feature.profile.domain.entity.Account
import com.garmetor.common.feature.profile.domain.entity.LinkedAccountCredentials
import com.garmetor.common.feature.profile.domain.entity.LinkedAccounts
import kotlinx.serialization.json.Json

internal fun SessionStore.Data.linkedAccountsMapper(
    json: Json,
): LinkedAccounts? {
    // Without a stored "id" entry no accounts are returned at all. A missing username becomes an
    // empty name instead.
    val id = read(key = "id") ?: return null
    val name = read(key = "username").orEmpty()
    val mainAccount = Account(
        id = Account.Id(id),
        name = name,
        avatarUrl = read(key = "avatar_url")?.let(::UrlPath),
        avatarName = read(key = "avatar_name"),
    )

    // "sub_users" holds a JSON list of sub-users. If the entry is absent, the result is an empty
    // list. Malformed JSON makes decodeFromString throw, and that is not caught here.
    val subUsers = read(key = "sub_users")
        ?.let { data -> json.decodeFromString<List<SubUserModel>>(data) }
        ?.map(SubUserModel::toDomainModel)
        .orEmpty()

    return LinkedAccounts(mainAccount = mainAccount, subAccounts = subUsers)
}


internal fun UserResponse.toDomainModel(): LinkedAccounts {
    val mainAccount = user.toDomainModel()
    val subUsers = user.subUsers.map(SubUserModel::toDomainModel)

    return LinkedAccounts(mainAccount = mainAccount, subAccounts = subUsers)
}

internal fun UserModel.toDomainModel(): Account {
    return Account(
        id = Account.Id(id.toString()),
        name = username,
        avatarUrl = avatarUrl?.let(::UrlPath),
        avatarName = avatarName,
    )
}

internal fun SubUserModel.toDomainModel(): Account {
    return Account(
        id = Account.Id(id.toString()),
        name = name,
        avatarUrl = avatarUrl?.let(::UrlPath),
        avatarName = avatarName,
    )
}

internal fun SubUserResponse.toDomainModel(): LinkedAccountCredentials {
    return LinkedAccountCredentials(
        accountId = Account.Id(credentials.id.toString()),
        token = AccessToken(credentials.token),
        tokenExpire = credentials.tokenExpire,
        secretId = credentials.secretId,
    )
}
