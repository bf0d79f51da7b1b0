/*
 * Maps account domain values (the account itself, its interactions, platform, mode and kind) and
 * the account-list tabs to display text and Android resource ids. Each mapping is a standalone
 * extension that branches on the receiver's type or constant, so the mappings share no state and
 * can be called in any order. Most mappings return raw `@StringRes` or `@DrawableRes` ids for the
 * caller to resolve. `formatName`, `Kind.titleRef` and `Tab.titleRef` instead return a `TextRef`,
 * which wraps either a plain string or a resource.
 */
package com.garmetor.jaldalia.feature.account.ui.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.garmetor.core.domain.formatter.formatUsername
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.ui.accounts.ViewState
import com.garmetor.uikit.R
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef
import ru.evlarex.resources.strRef
import com.garmetor.core.translations.R as TranslationsR

/**
 * Picks a name source by kind: Contest uses the contest's name, Social uses the investor's name
 * passed through `formatUsername`, and every other kind uses `label`. The elvis after the `when`
 * covers all three branches. For example, a Social account whose `investor` is null, or any other
 * kind with a null `label`, falls back to `name`.
 */
@Suppress("ComplexMethod")
fun Account.formatName(): TextRef = when (kind) {
    Account.Kind.Contest -> contest?.name?.let { strRef(it) }
    Account.Kind.Social -> investor?.name?.formatUsername()?.let { strRef(it) }
    else -> label
} ?: name

/**
 * Compact action icon for each interaction subtype. There is no else branch, so a new subtype
 * needs a branch here. For ToggleVisibility, `isHidden == true` gives the open eye, which matches
 * the "show account" title in `titleRes`; otherwise it gives the crossed-out eye. Restore reuses
 * the open eye icon.
 */
@Suppress("ComplexMethod")
@get:DrawableRes
val Account.Interaction.actionIconRes: Int
    get() = when (this) {
        is Account.Interaction.Information -> R.drawable.ic_information_24
        is Account.Interaction.History -> R.drawable.ic_history_24
        is Account.Interaction.ResetStatistics -> R.drawable.ic_skip_24
        is Account.Interaction.Wallets -> R.drawable.ic_wallet_24
        is Account.Interaction.TopUp -> R.drawable.ic_arrow_down_8_10
        is Account.Interaction.Withdraw -> R.drawable.ic_arrow_up_circle_24
        is Account.Interaction.Transfer -> R.drawable.ic_arrow_up_forward_24

        is Account.Interaction.SetPrimary -> R.drawable.ic_checkmark_24

        is Account.Interaction.ToggleVisibility -> if (isHidden) R.drawable.ic_eye_24 else R.drawable.ic_eye_disable_24
        is Account.Interaction.Remove -> R.drawable.ic_trash_24
        is Account.Interaction.Restore -> R.drawable.ic_eye_24

        is Account.Interaction.Profile -> R.drawable.ic_chat_user_24
        is Account.Interaction.Profitability -> R.drawable.ic_chart_bar_24
        is Account.Interaction.PublicLink -> R.drawable.ic_link_24
    }

/**
 * Returns the same string id as `titleRes` for every subtype, checked branch by branch, so a
 * wording change usually needs to be made in both places.
 */
@Suppress("ComplexMethod")
@get:StringRes
val Account.Interaction.carouselTitleRes: Int
    get() = when (this) {
        is Account.Interaction.Information -> TranslationsR.string.accountInformation
        is Account.Interaction.History -> TranslationsR.string.tradingHistory
        is Account.Interaction.ResetStatistics -> TranslationsR.string.clearStatistics
        is Account.Interaction.Wallets -> TranslationsR.string.wallets
        is Account.Interaction.TopUp -> TranslationsR.string.replenish
        is Account.Interaction.Withdraw -> TranslationsR.string.withdraw
        is Account.Interaction.Transfer -> TranslationsR.string.internalTransfer

        is Account.Interaction.SetPrimary -> TranslationsR.string.setPrimary

        is Account.Interaction.ToggleVisibility ->
            if (isHidden) TranslationsR.string.showAccount else TranslationsR.string.hideAccount
        is Account.Interaction.Remove -> TranslationsR.string.account_actions_delete_account
        is Account.Interaction.Restore -> TranslationsR.string.account_actions_restore_account

        is Account.Interaction.Profile -> TranslationsR.string.myProfile
        is Account.Interaction.Profitability -> TranslationsR.string.profitability
        is Account.Interaction.PublicLink -> TranslationsR.string.publicLink
    }

/**
 * Exhaustive over the interaction subtypes with no else branch. ToggleVisibility flips between the
 * show and hide strings on `isHidden`, the same way `actionIconRes` flips its icon.
 */
@Suppress("ComplexMethod")
@get:StringRes
val Account.Interaction.titleRes: Int
    get() = when (this) {
        is Account.Interaction.Profile -> TranslationsR.string.myProfile
        is Account.Interaction.Wallets -> TranslationsR.string.wallets
        is Account.Interaction.History -> TranslationsR.string.tradingHistory
        is Account.Interaction.Information -> TranslationsR.string.accountInformation
        is Account.Interaction.TopUp -> TranslationsR.string.replenish
        is Account.Interaction.Transfer -> TranslationsR.string.internalTransfer
        is Account.Interaction.Withdraw -> TranslationsR.string.withdraw
        is Account.Interaction.SetPrimary -> TranslationsR.string.setPrimary

        is Account.Interaction.ResetStatistics -> TranslationsR.string.clearStatistics
        is Account.Interaction.ToggleVisibility ->
            if (isHidden) TranslationsR.string.showAccount else TranslationsR.string.hideAccount
        is Account.Interaction.Remove -> TranslationsR.string.account_actions_delete_account
        is Account.Interaction.Restore -> TranslationsR.string.account_actions_restore_account

        is Account.Interaction.Profitability -> TranslationsR.string.profitability
        is Account.Interaction.PublicLink -> TranslationsR.string.publicLink
    }

/**
 * Full platform name. It pairs with `tagRes`, which maps the same two platforms to their short tag
 * strings.
 */
@get:StringRes
val Account.Platform.titleRes: Int
    get() = when (this) {
        Account.Platform.CTrader -> TranslationsR.string.platform_title_cTrader
        Account.Platform.MetaTrader -> TranslationsR.string.platform_title_metaTrader
    }

@get:StringRes
val Account.Platform.tagRes: Int
    get() = when (this) {
        Account.Platform.CTrader -> TranslationsR.string.platform_tag_cTrader
        Account.Platform.MetaTrader -> TranslationsR.string.platform_tag_metaTrader
    }

/**
 * Larger "bulk" icon set. Withdraw, SetPrimary, Remove, Restore and any future subtype fall
 * through to the else branch and get the up-arrow circle icon. Unlike `actionIconRes`,
 * ToggleVisibility ignores `isHidden` here and always shows the crossed-out eye.
 */
@get:DrawableRes
val Account.Interaction.iconRes: Int
    get() = when (this) {
        is Account.Interaction.Information -> R.drawable.ic_information_bulk_24
        is Account.Interaction.History -> R.drawable.ic_history_bulk_24
        is Account.Interaction.ResetStatistics -> R.drawable.ic_skip_24
        is Account.Interaction.ToggleVisibility -> R.drawable.ic_eye_disable_24
        is Account.Interaction.Wallets -> R.drawable.ic_wallet_bulk_24
        is Account.Interaction.Transfer -> R.drawable.ic_arrow_transfer_bulk_24
        is Account.Interaction.TopUp -> R.drawable.ic_arrow_down_circle_bulk_24

        is Account.Interaction.Profile -> R.drawable.ic_avatar_placeholder_80
        is Account.Interaction.Profitability -> R.drawable.ic_chart_bar_bulk_24
        is Account.Interaction.PublicLink -> R.drawable.ic_link_bulk_24
        else -> R.drawable.ic_arrow_up_circle_bulk_24
    }

/**
 * Wraps the kind's `name` string as literal text rather than a string resource, so it is not
 * translated. Renaming a Kind constant changes the text shown.
 */
val Account.Kind.titleRef: TextRef
    get() = strRef(name)

/**
 * Wraps the tab's string id with `resRef`, so callers get a `TextRef` instead of a raw id. Copying
 * reuses the account-kind "copy" string.
 */
val ViewState.Tab.titleRef: TextRef
    get() = resRef(
        when (this) {
            ViewState.Tab.All -> TranslationsR.string.allAccounts
            ViewState.Tab.Trading -> TranslationsR.string.trading
            ViewState.Tab.Copying -> TranslationsR.string.accounts_accountKind_copy
            ViewState.Tab.CQF -> TranslationsR.string.cqf
            ViewState.Tab.Other -> TranslationsR.string.others
        },
    )

/**
 * Exhaustive over the two modes, Real and Demo, with no fallback.
 */
@get:StringRes
val Account.Mode.titleRes: Int
    get() = when (this) {
        Account.Mode.Real -> TranslationsR.string.mode_real
        Account.Mode.Demo -> TranslationsR.string.mode_demo
    }
