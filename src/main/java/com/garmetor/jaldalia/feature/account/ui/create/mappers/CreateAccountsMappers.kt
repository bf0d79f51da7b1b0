/*
 * Turns the account-creation domain values into display text references and builds an Account once
 * creation has finished. Each Category extension switches on platform and then on type to choose a
 * string resource. Description variants wrap that resource in TextRef.Linked, so the company name
 * is resolved first and then substituted as the format argument. Unknown types get empty text for
 * descriptions, but a title derived from the category code for titles. mapCreatedAccount combines
 * the created id, the label and the selected category held in ViewState with the currency and
 * leverage values read from the submitted Form.
 */
package com.garmetor.jaldalia.feature.account.ui.create.mappers

import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.domain.entity.AccountsAvailability
import com.garmetor.jaldalia.feature.account.ui.create.ViewState
import com.garmetor.jaldalia.feature.account.ui.create.currencyFieldId
import com.garmetor.jaldalia.feature.account.ui.create.leverageFieldId
import java.math.BigDecimal
import java.time.LocalDate
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.emptyTextRef
import ru.evlarex.resources.resRef
import ru.evlarex.resources.strRef

/**
 * Each Linked branch links exactly one ref, so the lambda receives a single resolved value at
 * it[0]. It casts that value to String, and a value of another type would throw
 * ClassCastException. The result is therefore a deferred text: the company name must resolve
 * before the description resource can be formatted.
 */
fun AccountsAvailability.Category.descriptionRef(companyNameRef: TextRef): TextRef {
    return when (platform) {
        AccountsAvailability.Category.Platform.MetaTrader4 -> {
            when (type) {
                AccountsAvailability.Category.Type.Ecn -> TextRef.Linked(listOf(companyNameRef)) { resRef(R.string.open_account_mt4Ecn_description, it[0] as String) }
                AccountsAvailability.Category.Type.Classic -> TextRef.Linked(listOf(companyNameRef)) { resRef(R.string.open_account_mt4Classic_description, it[0] as String) }
                AccountsAvailability.Category.Type.Cent -> TextRef.Linked(listOf(companyNameRef)) { resRef(R.string.open_account_mt4Cent_description, it[0] as String) }
                // MT4 Best ignores companyNameRef and uses the same demo Best resource as
                // demoDescriptionRef. It is formatted with the fixed strings "10000" and "10"
                // rather than with linked values.
                AccountsAvailability.Category.Type.Best -> {
                    resRef(
                        R.string.open_account_mt4DemoBest_description,
                        10000.toString(),
                        10.toString()
                    )
                }
                // Descriptions for Unknown types are empty. Titles for Unknown types instead fall
                // back to createUnknownCategoryTitle, so an unrecognised category still shows a
                // name.
                AccountsAvailability.Category.Type.Unknown -> emptyTextRef()
            }
        }
        AccountsAvailability.Category.Platform.MetaTrader5 -> {
            when (type) {
                AccountsAvailability.Category.Type.Ecn -> TextRef.Linked(listOf(companyNameRef)) { resRef(R.string.open_account_mt5Ecn_description, it[0] as String) }
                AccountsAvailability.Category.Type.Classic -> TextRef.Linked(listOf(companyNameRef)) { resRef(R.string.open_account_mt5Classic_description, it[0] as String) }
                AccountsAvailability.Category.Type.Cent -> TextRef.Linked(listOf(companyNameRef)) { resRef(R.string.open_account_mt5Cent_description, it[0] as String) }
                // MT5 Best has no resource of its own and reuses the Classic description, still
                // with the company name linked.
                AccountsAvailability.Category.Type.Best -> TextRef.Linked(listOf(companyNameRef)) { resRef(R.string.open_account_mt5Classic_description, it[0] as String) }
                AccountsAvailability.Category.Type.Unknown -> emptyTextRef()
            }
        }
        AccountsAvailability.Category.Platform.CTrader -> {
            when (type) {
                // cTrader Ecn and Cent share the Ecn description, which takes no format arguments,
                // so companyNameRef goes unused for them. Best shares the Classic text.
                AccountsAvailability.Category.Type.Ecn -> resRef(R.string.open_account_ctEcn_description)
                AccountsAvailability.Category.Type.Classic -> TextRef.Linked(listOf(companyNameRef)) { resRef(R.string.open_account_ctClassic_description, it[0] as String) }
                AccountsAvailability.Category.Type.Cent -> resRef(R.string.open_account_ctEcn_description)
                AccountsAvailability.Category.Type.Best -> TextRef.Linked(listOf(companyNameRef)) { resRef(R.string.open_account_ctClassic_description, it[0] as String) }
                AccountsAvailability.Category.Type.Unknown -> emptyTextRef()
            }
        }
    }
}

/**
 * Uses the same platform and type grid as titleRes, but with demo resources. Best maps to its own
 * title only on MT4; on MT5 and cTrader it reuses the Classic title.
 */
val AccountsAvailability.Category.demoTitleRes: TextRef
    get() {
        return when (platform) {
            AccountsAvailability.Category.Platform.MetaTrader4 -> {
                when (type) {
                    AccountsAvailability.Category.Type.Ecn -> resRef(R.string.open_account_mt4DemoEcn_title)
                    AccountsAvailability.Category.Type.Classic -> resRef(R.string.open_account_mt4DemoClassic_title)
                    AccountsAvailability.Category.Type.Cent -> resRef(R.string.open_account_mt4DemoCent_title)
                    AccountsAvailability.Category.Type.Best -> resRef(R.string.open_account_mt4DemoBest_title)
                    AccountsAvailability.Category.Type.Unknown -> strRef(createUnknownCategoryTitle())
                }
            }
            AccountsAvailability.Category.Platform.MetaTrader5 -> {
                when (type) {
                    AccountsAvailability.Category.Type.Ecn -> resRef(R.string.open_account_mt5DemoEcn_title)
                    AccountsAvailability.Category.Type.Classic -> resRef(R.string.open_account_mt5DemoClassic_title)
                    AccountsAvailability.Category.Type.Cent -> resRef(R.string.open_account_mt5DemoCent_title)
                    AccountsAvailability.Category.Type.Best -> resRef(R.string.open_account_mt5DemoClassic_title)
                    AccountsAvailability.Category.Type.Unknown -> strRef(createUnknownCategoryTitle())
                }
            }
            AccountsAvailability.Category.Platform.CTrader -> {
                when (type) {
                    // cTrader Ecn and Cent both resolve to the ctDemonEcn title resource.
                    AccountsAvailability.Category.Type.Ecn -> resRef(R.string.open_account_ctDemonEcn_title)
                    AccountsAvailability.Category.Type.Classic -> resRef(R.string.open_account_ctDemoClassic_title)
                    AccountsAvailability.Category.Type.Cent -> resRef(R.string.open_account_ctDemonEcn_title)
                    AccountsAvailability.Category.Type.Best -> resRef(R.string.open_account_ctDemoClassic_title)
                    AccountsAvailability.Category.Type.Unknown -> strRef(createUnknownCategoryTitle())
                }
            }
        }
    }

// Builds a readable title from the category code, replacing the first word with the platform's short name
private fun AccountsAvailability.Category.createUnknownCategoryTitle(): String {
    // Hyphens and underscores become spaces before the split. Example: code "mt4_ecn-pro" becomes
    // "mt4 ecn pro", then the parts "mt4", "ecn" and "pro", which join as "MT4 Ecn Pro". The first
    // part is replaced even when it is empty: "-x" splits into "" and "x" and yields "MT4 X".
    return code.value.replace("-", " ")
        .replace("_", " ")
        .splitToSequence(" ")
        .mapIndexed { index, part ->
            if (index == 0) {
                // The when covers all three platforms and no other, so it yields a String without
                // an else branch.
                when (platform) {
                    AccountsAvailability.Category.Platform.MetaTrader4 -> "MT4"
                    AccountsAvailability.Category.Platform.MetaTrader5 -> "MT5"
                    AccountsAvailability.Category.Platform.CTrader -> "CT"
                }
            } else {
                // Adjacent separators produce empty parts. These are kept as they are, so "a__b"
                // joins as "MT4  B" with two spaces.
                if (part.isNotEmpty()) {
                    // Only the first character is uppercased and the rest is left unchanged, so
                    // "ECN" stays "ECN" and "eCN" becomes "ECN". For a one-character part, the
                    // substring is empty.
                    part[0].uppercaseChar() + part.substring(startIndex = 1, endIndex = part.length)
                } else {
                    part
                }
            }
        }
        .joinToString(" ")
}

/**
 * Has the same structure as descriptionRef but uses the demo description resources. The linked
 * company name is again read from it[0] as a String.
 */
fun AccountsAvailability.Category.demoDescriptionRef(companyNameRef: TextRef): TextRef {
    return when (platform) {
        AccountsAvailability.Category.Platform.MetaTrader4 -> {
            when (type) {
                AccountsAvailability.Category.Type.Ecn -> TextRef.Linked(listOf(companyNameRef)) { resRef(R.string.open_account_mt4DemoEcn_description, it[0] as String) }
                AccountsAvailability.Category.Type.Classic -> TextRef.Linked(listOf(companyNameRef)) { resRef(R.string.open_account_mt4DemoClassic_description, it[0] as String) }
                AccountsAvailability.Category.Type.Cent -> TextRef.Linked(listOf(companyNameRef)) { resRef(R.string.open_account_mt4DemoCent_description, it[0] as String) }
                AccountsAvailability.Category.Type.Best -> {
                    // These are the same fixed format arguments as in descriptionRef's MT4 Best
                    // branch, and no company name is linked.
                    resRef(
                        R.string.open_account_mt4DemoBest_description,
                        10000.toString(),
                        10.toString()
                    )
                }
                AccountsAvailability.Category.Type.Unknown -> emptyTextRef()
            }
        }
        AccountsAvailability.Category.Platform.MetaTrader5 -> {
            when (type) {
                AccountsAvailability.Category.Type.Ecn -> TextRef.Linked(listOf(companyNameRef)) { resRef(R.string.open_account_mt5DemoEcn_description, it[0] as String) }
                AccountsAvailability.Category.Type.Classic -> TextRef.Linked(listOf(companyNameRef)) { resRef(R.string.open_account_mt5DemoClassic_description, it[0] as String) }
                AccountsAvailability.Category.Type.Cent -> TextRef.Linked(listOf(companyNameRef)) { resRef(R.string.open_account_mt5DemoCent_description, it[0] as String) }
                AccountsAvailability.Category.Type.Best -> TextRef.Linked(listOf(companyNameRef)) { resRef(R.string.open_account_mt5DemoClassic_description, it[0] as String) }
                AccountsAvailability.Category.Type.Unknown -> emptyTextRef()
            }
        }
        AccountsAvailability.Category.Platform.CTrader -> {
            when (type) {
                // cTrader Ecn and Cent share the ctDemonEcn description, which takes no arguments.
                // Classic and Best link the company name.
                AccountsAvailability.Category.Type.Ecn -> resRef(R.string.open_account_ctDemonEcn_description)
                AccountsAvailability.Category.Type.Classic -> TextRef.Linked(listOf(companyNameRef)) { resRef(R.string.open_account_ctDemoClassic_description, it[0] as String) }
                AccountsAvailability.Category.Type.Cent -> resRef(R.string.open_account_ctDemonEcn_description)
                AccountsAvailability.Category.Type.Best -> TextRef.Linked(listOf(companyNameRef)) { resRef(R.string.open_account_ctDemoClassic_description, it[0] as String) }
                AccountsAvailability.Category.Type.Unknown -> emptyTextRef()
            }
        }
    }
}

/**
 * MT4 Best uses the demo Best title even in this non-demo mapping. MT5 Best and cTrader Best fall
 * back to Classic titles, and cTrader Cent uses the Ecn title.
 */
val AccountsAvailability.Category.titleRes: TextRef
    get() {
        return when (platform) {
            AccountsAvailability.Category.Platform.MetaTrader4 -> {
                when (type) {
                    AccountsAvailability.Category.Type.Ecn -> resRef(R.string.open_account_mt4Ecn_title)
                    AccountsAvailability.Category.Type.Classic -> resRef(R.string.open_account_mt4Classic_title)
                    AccountsAvailability.Category.Type.Cent -> resRef(R.string.open_account_mt4Cent_title)
                    AccountsAvailability.Category.Type.Best -> resRef(R.string.open_account_mt4DemoBest_title)
                    AccountsAvailability.Category.Type.Unknown -> strRef(createUnknownCategoryTitle())
                }
            }
            AccountsAvailability.Category.Platform.MetaTrader5 -> {
                when (type) {
                    AccountsAvailability.Category.Type.Ecn -> resRef(R.string.open_account_mt5Ecn_title)
                    AccountsAvailability.Category.Type.Classic -> resRef(R.string.open_account_mt5Classic_title)
                    AccountsAvailability.Category.Type.Cent -> resRef(R.string.open_account_mt5Cent_title)
                    AccountsAvailability.Category.Type.Best -> resRef(R.string.open_account_mt5Classic_title)
                    AccountsAvailability.Category.Type.Unknown -> strRef(createUnknownCategoryTitle())
                }
            }
            AccountsAvailability.Category.Platform.CTrader -> {
                when (type) {
                    AccountsAvailability.Category.Type.Ecn -> resRef(R.string.open_account_ctEcn_title)
                    AccountsAvailability.Category.Type.Classic -> resRef(R.string.open_account_ctClassic_title)
                    AccountsAvailability.Category.Type.Cent -> resRef(R.string.open_account_ctEcn_title)
                    AccountsAvailability.Category.Type.Best -> resRef(R.string.open_account_ctClassic_title)
                    AccountsAvailability.Category.Type.Unknown -> strRef(createUnknownCategoryTitle())
                }
            }
        }
    }

/**
 * Gives one navigation title per stage of the create flow. Result gets empty text, so no title is
 * shown for that stage.
 */
val ViewState.Stage.screenTitleRef: TextRef
    get() {
        return when (this) {
            ViewState.Stage.Availability -> resRef(R.string.open_account_select_account_mode_navigation_title)
            ViewState.Stage.Form -> resRef(R.string.additionally)
            ViewState.Stage.Category -> resRef(R.string.open_account_select_account_type_navigation_title)
            ViewState.Stage.Result -> emptyTextRef()
        }
    }

/**
 * The display name depends only on the platform, not on the category type.
 */
val AccountsAvailability.Category.Platform.titleRef: TextRef
    get() {
        return when (this) {
            AccountsAvailability.Category.Platform.MetaTrader4 -> resRef(R.string.appsAndPartners_metaTrader4)
            AccountsAvailability.Category.Platform.MetaTrader5 -> resRef(R.string.appsAndPartners_metaTrader5)
            AccountsAvailability.Category.Platform.CTrader -> resRef(R.string.platform_title_cTrader)
        }
    }

/**
 * Returns null unless createdAccountId, createdAccountLabel and selectedCategory are all set, so
 * it only yields an Account after creation has been recorded in the state. The currency field's
 * value goes through toString into Currency.fromCode, and a missing field or null value falls back
 * to USD. Leverage is parsed with toBigDecimalOrNull, so "500" gives 500 while a missing value or
 * "1:500" gives ZERO. The date comes from LocalDate.now() in the default time zone.
 */
fun ViewState.mapCreatedAccount(form: Form): Account? {
    // Each of these three elvis returns ends the mapping early, so a state that is only partly
    // filled produces no Account at all.
    val accountId = createdAccountId ?: return null
    val accountLabel = createdAccountLabel ?: return null
    val category = selectedCategory ?: return null

    // The arguments are positional, so their order must match the Account constructor exactly. The
    // label is passed twice as a plain string ref, and the Cent flag is true only when the
    // category type is Cent.
    return Account(
        accountId,
        strRef(accountLabel),
        strRef(accountLabel),
        null,
        null,
        null,
        Account.Kind.Trade,
        when (category.platform) {
            // MT4 and MT5 both collapse to Account.Platform.MetaTrader, so the platform version is
            // not kept on the resulting Account.
            AccountsAvailability.Category.Platform.MetaTrader4 -> Account.Platform.MetaTrader
            AccountsAvailability.Category.Platform.MetaTrader5 -> Account.Platform.MetaTrader
            AccountsAvailability.Category.Platform.CTrader -> Account.Platform.CTrader
        },
        selectedMode,
        emptySet(),
        form.field(currencyFieldId)?.value?.toString()?.let { Currency.fromCode(it) } ?: Currency.USD,
        null,
        form.field(leverageFieldId)?.value?.toString()?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
        null,
        null,
        null,
        false,
        false,
        null,
        null,
        null,
        LocalDate.now(),
        false,
        false,
        false,
        category.type == AccountsAvailability.Category.Type.Cent,
        null,
        null,
        false,
    )
}
