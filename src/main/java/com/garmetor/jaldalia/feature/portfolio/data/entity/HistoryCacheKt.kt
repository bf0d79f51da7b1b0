/*
 * Joins the account hash, page and filter entries into one key, so the order of the entries
 * changes the key.
 */
@file:JvmName("HistoryCacheKt")

package com.garmetor.jaldalia.feature.portfolio.data.entity

import com.garmetor.core.domain.entity.AccountId

fun historyCacheKey(
    accountId: AccountId,
    page: Int,
    filters: Map<String, String>,
): String = "account - ${accountId.hashCode()}" +
        ", page - $page" +
        ", filters - {${filters.entries.joinToString()}}"
