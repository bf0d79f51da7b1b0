/*
 * Rewrites the name fields of copier data through formatUsername, copying each data object so
 * every other field stays as it was.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.mapper

import com.garmetor.core.domain.formatter.formatUsername
import com.garmetor.jaldalia.feature.traders.domain.entity.Copiers

/**
 * Current and history go through their own toUiModel extensions, while partner user names and
 * referral names are formatted inline on the copiers field.
 */
fun Copiers.toUiCopiers(): Copiers =
    Copiers(
        current = current.toUiModel(),
        history = history.toUiModel(),
        copiers = copiers.copy(
            partners = copiers.partners.map { it.copy(userName = it.userName.formatUsername()) },
            referrals = copiers.referrals.map { it.copy(name = it.name.formatUsername()) },
        )
    )

fun Copiers.Current.toUiModel() = copy(
    list = list.map { it.copy(name = it.name.formatUsername()) }
)

fun Copiers.History.toUiModel() = copy(
    list = list.map { it.copy(name = it.name.formatUsername()) }
)

fun Copiers.Partners.toUiModel() = copy(
    partners = partners.map { it.copy(userName = it.userName.formatUsername()) },
    referrals = referrals.map {it.copy(name = it.name.formatUsername()) },
)
