package com.garmetor.common.feature.finances.data.mappers

import com.garmetor.common.domain.entity.AffiliateUser
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.feature.finances.data.entity.GetAccountsGetListResponse
import com.garmetor.common.feature.finances.data.entity.ProductCategory as AccountKind
import com.garmetor.common.feature.finances.data.entity.GetAffiliateHoldInformationResponse
import com.garmetor.common.feature.finances.data.entity.GetAffiliatePortfolioResponse
import com.garmetor.common.feature.finances.domain.entity.Account
import com.garmetor.common.feature.finances.domain.entity.AmountOnHold
import com.garmetor.common.feature.finances.domain.entity.HoldInformation
import com.garmetor.common.feature.finances.domain.entity.HoldInformation.Field

/**
 * Picks the primary account, which is in the user's trading mode (the other version's loader,
 * app/finance/history/AccountsLoader, matches the mode to the session's): a demo top-up names the
 * demo primary account, and the mode is kept for the screens that tell them apart. Returns null
 * when there is none, and also when label, marginFree or currency is missing, because each
 * `return null` inside let exits the whole function.
 */
fun GetAccountsGetListResponse.toDomainModel(user: AffiliateUser): Account? =
    accounts
        ?.firstOrNull { it.isPrimary == true }
        ?.let {
            Account(
                number = it.label ?: return null,
                amount = Money(
                    amount = it.marginFree?.toDouble() ?: return null,
                    currency = Currency.OTHER(
                        unitsPerValue = user.accountCurrency.unitsPerValue,
                        symbol = it.currencyLabel,
                        code = it.currency ?: return null,
                        isCent = it.isCent == true,
                    )
                ),
                mode = it.mode?.asBoolean() == true,
                kind = it.toKindDomainModel()
            )
        }


private fun GetAccountsGetListResponse.AccountsResponse.toKindDomainModel() =
    when (kind) {
        AccountKind.Copyright -> Account.Kind.Copyright
        AccountKind.Contest -> Account.Kind.Contest
        AccountKind.Social -> Account.Kind.Social
        AccountKind.CQF -> Account.Kind.CQF
        AccountKind.Dormant -> Account.Kind.Dormant
        // A missing kind is treated the same as an explicit Trade account.
        AccountKind.Trade,
        null -> Account.Kind.Trade
    }

/**
 * The hold amount is always labelled USD, whatever the account currency.
 */
fun GetAffiliatePortfolioResponse.toDomainModel() =
    AmountOnHold(
        amount = Money(
            amount = result.hold,
            currency = Currency.USD
        ),
        hasHoldInformer = result.isHoldInformer
    )

fun GetAffiliateHoldInformationResponse.toDomainModel() =
    HoldInformation(
        fields = result.map { field ->
            when (field.type) {
                "title" -> {
                    // Title and Text keep only the first content entry. An empty content list
                    // throws NoSuchElementException, and an unknown type throws
                    // IllegalStateException, so one bad field fails the whole mapping.
                    Field.Title(field.content.first())
                }

                "list" -> {
                    Field.TextList(field.content)
                }

                "text" -> {
                    Field.Text(field.content.first())
                }

                else -> error("Unknown field type ${field.type}")
            }
        }
    )
