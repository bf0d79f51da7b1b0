/*
 * Draws the withdrawal form's pair of account rows, a source on top and a destination below,
 * inside AccountSelectorDecorator, which hands each slot its padding and places the given divider
 * between them. Source reads the chosen option from a Selector, and Destination reads a
 * Withdrawal. Either row falls back to a placeholder when its data is missing. Filled rows go
 * through Account and placeholders through EmptySource and EmptyDestination; every row is a
 * clickable surface that forwards taps to a callback. Nothing is remembered here, so what is drawn
 * follows from the parameters on each recomposition.
 */
package com.garmetor.common.feature.finances.ui.withdrawal.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal
import com.garmetor.common.feature.finances.ui.component.method.AccountSelectorDecorator
import com.garmetor.common.feature.finances.ui.component.withdrawal.MethodIcon
import com.garmetor.common.feature.finances.ui.withdrawal.extension.commissionText
import com.garmetor.common.feature.finances.ui.withdrawal.extension.methodIcon
import com.garmetor.common.feature.finances.ui.withdrawal.extension.subtitle
import com.garmetor.common.feature.finances.ui.withdrawal.extension.title
import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.formatter.adjustPlusInRtl
import com.garmetor.uikit.R
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme
import com.garmetor.core.translations.R as TranslationsR

/**
 * Both data parameters may be null, and each null turns its half into the placeholder row, so
 * callers can show the widget before any data has loaded.
 */
@Composable
fun WithdrawalAccounts(
    withdrawal: Withdrawal?,
    selector: Selector?,
    onSourceClick: () -> Unit,
    onDestinationClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The decorator passes a PaddingValues into each slot lambda, and Source and Destination apply
    // it inside their clickable surfaces.
    AccountSelectorDecorator(
        topContent = { padding ->
            Source(
                selector = selector,
                padding = padding,
                onClick = onSourceClick
            )
        },
        bottomContent = { padding ->
            Destination(withdrawal, padding, onDestinationClick)
        },
        divider = ComposableSingletonsWithdrawalAccounts.arrowDownIconLambda,
        modifier = modifier
    )
}

/**
 * Shows the selected source account, or the "from" placeholder when there is no selector, no
 * custom values, or the value is still NotSelected.
 */
@Composable
private fun Source(
    selector: Selector?,
    padding: PaddingValues,
    onClick: () -> Unit
) {
    // All three checks must hold before the selected option is looked up; an empty custom value
    // list goes straight to the placeholder instead of searching an empty list.
    if (selector != null &&
        selector.customValues.isNotEmpty() &&
        selector.value !is Selector.Option.NotSelected
    ) {
        val id = selector.value as Selector.Option.Id
        // Picks the custom value whose id equals the selected id; if ids repeat, first stops at
        // the earliest match.
        val option = selector.customValues.first { option -> option.id == id }
        // The title is the translated from-account label, one space, then the option id's value;
        // the option description becomes the subtitle.
        Account(
            title = stringResource(
                id = TranslationsR.string.fromAccount
            ) + " " + option.id.value,
            subtitle = option.description,
            leadingContent = {
                CardIcon()
            },
            modifier = Modifier
                .fillMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    ),
                    onClick = onClick
                )
                .padding(padding)
        )
    } else {
        EmptySource(
            modifier = Modifier
                .fillMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    ),
                    onClick = onClick
                )
                .padding(padding)
        )
    }
}

/**
 * Shows the chosen withdrawal method, or the "to" placeholder when withdrawal is null.
 */
@Composable
private fun Destination(
    withdrawal: Withdrawal?,
    padding: PaddingValues,
    onClick: () -> Unit
) {
    if (withdrawal == null) {
        EmptyDestination(
            modifier = Modifier
                .fillMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomStart = 16.dp,
                        bottomEnd = 16.dp
                    ),
                    onClick = onClick
                )
                .padding(padding)
        )
    } else {
        Account(
            title = withdrawal.title(),
            subtitle = withdrawal.subtitle() ?: withdrawal.commissionText(),
            leadingContent = {
                MethodIcon(
                    icon = withdrawal.methodIcon(),
                    status = withdrawal.cardStatus,
                    showBadge = withdrawal.number != null
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomStart = 16.dp,
                        bottomEnd = 16.dp
                    ),
                    onClick = onClick
                )
                .padding(padding)
        )
    }
}

/**
 * Placeholder for a source not yet chosen; its layout mirrors Account, with one centred label in
 * place of the title and subtitle.
 */
@Composable
private fun EmptySource(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        HSpacer(width = 16.dp)

        // A 44dp slot padded by 4dp leaves a 36dp tinted tile with 12dp corners. The 24dp icon
        // centred in it keeps 6dp on each side, the same tile CardIcon draws.
        Box(
            modifier = Modifier
                .size(44.dp)
                .padding(4.dp)
                .background(
                    color = AppTheme.colors.surfaceLayer2,
                    shape = RoundedCornerShape(12.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_up_circle_bulk_24),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppTheme.colors.contentAccent
            )
        }

        HSpacer(width = 8.dp)

        // Weight 1f lets the label column take all the width left after the fixed spacers and
        // icons, so the chevron stays pinned at the end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = TranslationsR.string.payment_from),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1
            )
        }

        HSpacer(width = 12.dp)

        // The chevron marks the row as a picker and is drawn in tertiary colour on both
        // placeholders and filled rows.
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_up_and_down_24),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = AppTheme.colors.contentTertiary
        )

        HSpacer(width = 16.dp)
    }
}

/**
 * Same layout as EmptySource, differing only in its add-wallet icon and the "to" label.
 */
@Composable
private fun EmptyDestination(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        HSpacer(width = 16.dp)

        Box(
            modifier = Modifier
                .size(44.dp)
                .padding(4.dp)
                .background(
                    color = AppTheme.colors.surfaceLayer2,
                    shape = RoundedCornerShape(12.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_add_wallet_bulk_24),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppTheme.colors.contentAccent
            )
        }

        HSpacer(width = 8.dp)

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = TranslationsR.string.payment_to),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1
            )
        }

        HSpacer(width = 12.dp)

        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_up_and_down_24),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = AppTheme.colors.contentTertiary
        )

        HSpacer(width = 16.dp)
    }
}

/**
 * Shared layout for a filled row: a 16dp gap, the caller-supplied leading icon, an 8dp gap, title
 * over subtitle in a weighted column, a 12dp gap, the chevron and a final 16dp gap.
 */
@Composable
private fun Account(
    title: String,
    subtitle: String,
    leadingContent: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        HSpacer(width = 16.dp)

        leadingContent()

        HSpacer(width = 8.dp)

        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start
        ) {
            // The title uses the smaller caption style in secondary colour, so the subtitle below,
            // in body style and primary colour, is the stronger line.
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1
            )

            VSpacer(height = 4.dp)

            // The subtitle is passed through adjustPlusInRtl before display, while the title is
            // shown as given.
            Text(
                text = subtitle.adjustPlusInRtl(),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1
            )
        }

        HSpacer(width = 12.dp)

        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_up_and_down_24),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = AppTheme.colors.contentTertiary
        )

        HSpacer(width = 16.dp)
    }
}

/**
 * Internal, so other files in the module can reuse this wallet tile; the caller's modifier is
 * chained before the fixed 44dp size and 4dp padding.
 */
@Composable
internal fun CardIcon(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(44.dp)
            .padding(4.dp)
            .background(
                color = AppTheme.colors.surfaceLayer2,
                shape = RoundedCornerShape(12.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_wallet_bulk_24),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.contentAccent
        )
    }
}
