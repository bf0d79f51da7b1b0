/*
 * Renders account cards in Compose: a full card built from an Account, and a shimmering
 * placeholder with the same layout for loading states. The card's styling is driven by
 * account.isPrimary. A primary card gets a raised surface, an accent border and a checkmark on its
 * icon. It also swaps the per-account equity for the total balance and reveals balance details.
 * TotalBalance and BalanceDetails read the shared balance flow from LocalAccountsModel, so an
 * ancestor must provide that composition local, and both show empty text until the flow first
 * emits. mockAccount supplies randomized accounts for the placeholder and for previews.
 */
package com.garmetor.jaldalia.feature.account.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.common.ui.entity.formatter.formattedProfit
import com.garmetor.core.domain.randomUuid
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.ui.LocalAccountsModel
import com.garmetor.uikit.R
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.component.preview.PreviewColumn
import com.garmetor.uikit.compose.animate
import com.garmetor.uikit.compose.shimmer
import com.garmetor.uikit.theme.AppTheme

import java.math.BigDecimal

import kotlin.random.Random

import ru.evlarex.resources.strRef

/**
 * Draws a 40dp tile showing either the investor avatar or a wallet icon. Badges are stacked on top
 * of it in the Box, and children declared later draw over earlier ones.
 */
@Composable
private fun AccountIcon(
    investor: Account.Investor?,
    showCheckmark: Boolean,
    isHidden: Boolean,
)  {
    Box {
        // The avatar is used only when an investor with a non-null avatarUrl is passed.
        // AccountItem passes an investor only for Social accounts, so every other kind falls
        // through to the wallet icon.
        if (investor?.avatarUrl != null) {
            AsyncImage(
                modifier = Modifier
                    .size(40.dp)
                    .surface(
                        color = animate {
                            // A primary card's background is surfaceLayer2, so the checked icon
                            // steps up to surfaceLayer3 to stay distinct from 
                            if (showCheckmark) surfaceLayer3 else surfaceLayer2
                        },
                        shape = RoundedCornerShape(12.dp),
                    ),
                model = investor.avatarUrl?.value,
                contentDescription = "account investor avatar",
                contentScale = ContentScale.Crop,
            )
        } else {
            Icon(
                modifier = Modifier
                    .size(40.dp)
                    .surface(
                        color = animate {
                            // This branch uses the same background rule as the avatar branch, so
                            // the tile colour is the same whichever branch renders.
                            if (showCheckmark) surfaceLayer3 else surfaceLayer2
                        },
                        shape = RoundedCornerShape(12.dp),
                    )
                    .padding(8.dp),
                painter = painterResource(R.drawable.ic_wallet_bulk_24),
                contentDescription = "account icon",
                tint = AppTheme.colors.contentAccent,
            )
        }

        // The eye badge and the checkmark both anchor to BottomEnd. The checkmark is declared
        // later and offset by 4dp right and 2dp down, so when an account is both hidden and
        // primary, the checkmark draws over part of the eye badge.
        if (isHidden) {
            Icon(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(16.dp)
                    .surface(
                        color = AppTheme.colors.surfaceLayer1,
                        shape = CircleShape,
                    )
                    .padding(2.dp),
                painter = painterResource(R.drawable.ic_eye_disable_24),
                contentDescription = null,
                tint = AppTheme.colors.contentTertiary,
            )
        }

        // AnimatedVisibility animates the checkmark in and out as showCheckmark changes, instead
        // of adding or removing it abruptly.
        AnimatedVisibility(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .offset(x = 4.dp, y = 2.dp),
            visible = showCheckmark,
        ) {
            CheckmarkIconContent()
        }
    }
}

/**
 * Tapping anywhere on the card calls onClick, while the action row below the divider reports taps
 * through onInteraction.
 */
@Composable
fun AccountItem(
    account: Account,
    onInteraction: (Account.Interaction) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
)  {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .surface(
                color = animate {
                    // Background colour, border colour, checkmark and balance details all hang off
                    // isPrimary, so toggling it restyles the whole card at once.
                    if (account.isPrimary) surfaceLayer2 else surfaceLayer1
                },
                shape = RoundedCornerShape(16.dp),
            )
            .border(
                width = 3.dp,
                color = animate {
                    // A non-primary card keeps a 3dp border painted in its own surface colour, so
                    // the border is invisible. Keeping the modifier in both states lets animate
                    // cross-fade the border colour rather than adding or removing the modifier.
                    if (account.isPrimary) contentAccent else surfaceLayer1
                },
                shape = RoundedCornerShape(16.dp),
            )
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An investor is passed only for Social accounts. Every other kind gets null and
            // therefore the wallet icon.
            AccountIcon(
                investor = if (account.kind == Account.Kind.Social) account.investor else null,
                showCheckmark = account.isPrimary,
                isHidden = account.isHidden,
            )

            Column (
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // weight(1f) gives the name whatever width remains after the balance text is
                    // measured. Because the name is clipped to one ellipsized line, a long name
                    // cannot push the balance off the row.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = account.formatName().resolveRef(),
                        color = AppTheme.colors.contentPrimary,
                        style = AppTheme.typography.subhead1,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )

                    // The primary card shows the aggregate total from the shared model instead of
                    // its own equity. Other cards show their equity, or empty text when equity is
                    // null.
                    if (account.isPrimary) {
                        TotalBalance()
                    } else {
                        Text(
                            text = account.equity?.formatMoney() ?: "",
                            color = AppTheme.colors.contentPrimary,
                            style = AppTheme.typography.subhead1,
                            maxLines = 1,
                        )
                    }
                }

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    AccountTags(account)
                    WSpacer()

                    // Balance details animate in only while the account is primary. The tags stay
                    // in place at the start of the row either way.
                    AnimatedVisibility(visible = account.isPrimary) {
                        BalanceDetailsContent()
                    }
                }
            }
        }

        HorizontalDivider()

        AccountActionButtons(
            account.interactions(false),
            onInteraction,
            Modifier.padding(12.dp),
        )
    }
}

/**
 * Mirrors AccountItem's layout with shimmering blocks. The real text from the default
 * mockAccount() gives each block a plausible width.
 */
@Composable
fun AccountLoadingItem(
    modifier: Modifier = Modifier,
    account: Account = mockAccount(),
)  {
    // This is a constant true, so every shimmer in this placeholder is always active.
    val loading = true

    // Surface and border both use surfaceLayer1, matching the look of a non-primary AccountItem,
    // so swapping the placeholder for the real card does not change its frame.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
            )
            .border(
                width = 3.dp,
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This empty box stands in for the 40dp icon tile and uses the same 12dp corner
            // radius.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .shimmer(
                        loading,
                        RoundedCornerShape(12.dp),
                    ),
            )

            Column (
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The name is only ever seen under the shimmer. Unlike AccountItem, it is
                    // neither weighted nor ellipsized.
                    Text(
                        modifier = Modifier.shimmer(loading),
                        text = account.name.resolveRef(),
                        color = AppTheme.colors.contentPrimary,
                        style = AppTheme.typography.subhead1,
                    )

                    WSpacer()

                    // The equity text is not formatted here, because its content is covered by the
                    // shimmer.
                    Text(
                        modifier = Modifier.shimmer(loading),
                        text = account.equity.toString(),
                        color = AppTheme.colors.contentPrimary,
                        style = AppTheme.typography.subhead1,
                    )
                }

                AccountTagsLoading()
            }
        }

        HorizontalDivider()

        AccountActionsLoading(modifier = Modifier.padding(12.dp))
    }
}

@Preview
@Composable
private fun AccountsPreview() {
    // The black background makes surfaceLayer1 and surfaceLayer2 cards and their borders visible
    // in the preview.
    PreviewColumn(backgroundColor = Color.Black) {
        AccountItemsPreview()
    }
}

/**
 * Collects the shared balance flow with an initial value of null, so until the first emission it
 * shows empty text in the positive colour.
 */
@Composable
internal fun BalanceDetails() {
    val account = LocalAccountsModel.current.balance.collectAsState(initial = null).value

    val theme = AppTheme
    // A missing balance or missing profit counts as zero. Zero compares as >= 0 and gets
    // contentPositive. For example, a profit of -0.01 gets contentNegative, while null or 0 gets
    // contentPositive.
    val profit = account?.profit ?: BigDecimal.ZERO
    val profitColor = if (profit >= BigDecimal.ZERO) {
        theme.colors.contentPositive
    } else {
        theme.colors.contentNegative
    }

    Text(
        text = account?.formattedProfit() ?: "",
        color = profitColor,
        style = theme.typography.caption1,
    )
}

/**
 * Shows the model's total, formatted as money. The text is empty while the flow has not emitted or
 * while total is null.
 */
@Composable
private fun TotalBalance() {
    val balance = LocalAccountsModel.current.balance
        .collectAsState(initial = null)
        .value

    Text(
        text = balance?.total?.formatMoney() ?: "",
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.subhead1,
        maxLines = 1,
    )
}

/**
 * Builds an Account positionally with a random name from "MT4-Cent-0" to "MT4-Cent-9999" and a
 * random kind, platform and mode. Every Action is enabled, and fixed USD amounts are used. Each
 * call generates a fresh AccountId from two random UUIDs.
 */
fun mockAccount(isPrimary: Boolean = false): Account = Account(
    AccountId(randomUuid(), randomUuid()),
    "MT4-Cent-${Random.nextInt(10000)}".strRef(),
    "label".strRef(),
    null,
    null,
    null,
    Account.Kind.entries.random(),
    Account.Platform.entries.random(),
    Account.Mode.entries.random(),
    Account.Action.entries.toSet(),
    Currency.USD,
    "$",
    BigDecimal(12.3),
    Money(13.4, Currency.USD),
    BigDecimal(14.5),
    BigDecimal(1.1),
    isPrimary,
    false,
    "12345",
    null,
    null,
    null,
    false,
    false,
    false,
    false,
    null,
    null,
    false,
)
