package com.garmetor.common.feature.auth.data

import android.accounts.Account
import android.content.Context

private const val SECRET_KEY = "secretId"

private const val TOKEN_EXPIRATION_KEY = "tokenExpire"

/**
 * Returns the last non-null account whose type equals this app's package name, or null.
 */
internal fun Array<Account?>.filterAccount(context: Context): Account? {
    return filterNotNull().findLast { account -> account.type == context.packageName }
}
