/*
 * Draws the account pair for an internal transfer, with a source row stacked above a destination
 * row inside AccountSelectorDecorator and an optional error caption below them. Each row shows an
 * empty prompt when its selector is null or NotSelected. Otherwise it looks up the selected id in
 * the selector's customValues and shows that entry's id and description. The rows keep no state of
 * their own: the caller passes in the selectors and validation state and gets taps back through
 * the two click lambdas. The source row rounds only its top corners and the destination row only
 * its bottom corners, so the two read as one card.
 */
package com.garmetor.common.feature.finances.ui.transfer.internal.component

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
import com.garmetor.common.feature.finances.ui.component.method.AccountSelectorDecorator
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun InternalTransferAccounts(
    sourceSelector: Selector?,
    destinationSelector: Selector?,
    onSourceClick: () -> Unit,
    onDestinationClick: () -> Unit,
    state: FormField.ValidationState,
    modifier: Modifier = Modifier,
) {
    // Column spacing of 8dp only shows when the error caption is present, because otherwise the
    // decorator is the sole child.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The decorator passes each slot its own PaddingValues, which the rows apply inside their
        // clickable surface. The empty divider lambda draws nothing between the two rows.
        AccountSelectorDecorator(
            modifier = Modifier,
            topContent = { paddingValues ->
                Source(
                    selector = sourceSelector,
                    contentPadding = paddingValues,
                    onClick = onSourceClick
                )
            },
            divider = { },
            bottomContent = { paddingValues ->
                Destination(
                    selector = destinationSelector,
                    contentPadding = paddingValues,
                    onClick = onDestinationClick
                )
            }
        )

        // Only the Error state adds a caption, and every other ValidationState leaves just the
        // selector card. Its 16dp horizontal padding matches the rows' 16dp leading spacer, so the
        // message lines up with the row content.
        if (state is FormField.ValidationState.Error) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = state.message,
                color = AppTheme.colors.contentNegative,
                style = AppTheme.typography.caption2,
            )
        }
    }
}

/**
 * Top half of the card. A null selector is handled the same as one whose value is NotSelected, and
 * both paths give the same surface color, top-corner shape and click handler, so only the content
 * changes after a selection.
 */
@Composable
private fun Source(
    selector: Selector?,
    contentPadding: PaddingValues,
    onClick: () -> Unit
) {
    // Any value that is not NotSelected falls to the else branch, which casts it to
    // Selector.Option.Id.
    if (selector == null || selector.value is Selector.Option.NotSelected) {
        EmptySource(
            modifier = Modifier
                .fillMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp,
                    ),
                    onClick = onClick,
                )
                .padding(contentPadding),
        )
    } else {
        // firstOrNull returns the first customValues entry whose id equals the selected id. With
        // duplicate ids the earliest entry wins, and with no match option is null.
        val option = selector.customValues.firstOrNull { it.id == (selector.value as Selector.Option.Id) }

        // The caption joins the fromAccount string, a space and the id's value. If fromAccount
        // were "From" and the id value "4821", the caption reads "From 4821". When option is null
        // the caption keeps a trailing space.
        val caption = stringResource(com.garmetor.core.translations.R.string.fromAccount) +
                " " +
                (option?.id?.value ?: "")

        // The description falls back to an empty string, so the second text line still takes space
        // but shows nothing.
        val text = option?.description ?: ""

        // The modifier chain applies surface before padding, so the background and the tap area
        // cover the decorator's padding as well as the content.
        Account(
            caption = caption,
            text = text,
            content = {
                CardIcon()
            },
            modifier = Modifier
                .fillMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp,
                    ),
                    onClick = onClick,
                )
                .padding(contentPadding),
        )
    }
}

/**
 * Bottom half of the card. It mirrors Source but rounds only the bottom corners and uses the
 * payment_to and toAccount strings and the add-wallet icon.
 */
@Composable
private fun Destination(
    selector: Selector?,
    contentPadding: PaddingValues,
    onClick: () -> Unit
) {
    if (selector == null || selector.value is Selector.Option.NotSelected) {
        EmptyDestination(
            modifier = Modifier
                .fillMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(
                        bottomEnd = 16.dp,
                        bottomStart = 16.dp,
                    ),
                    onClick = onClick,
                )
                .padding(contentPadding),
        )
    } else {
        // As in Source, a selected id missing from customValues gives empty text.
        val option = selector.customValues.firstOrNull { it.id == (selector.value as Selector.Option.Id) }

        // Built as in Source but with the toAccount string, e.g. "To 4821" if that string were
        // "To".
        val caption = stringResource(com.garmetor.core.translations.R.string.toAccount) +
                " " +
                (option?.id?.value ?: "")
        val text = option?.description ?: ""

        Account(
            caption = caption,
            text = text,
            content = {
                CardIcon()
            },
            modifier = Modifier
                .fillMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(
                        bottomEnd = 16.dp,
                        bottomStart = 16.dp,
                    ),
                    onClick = onClick,
                )
                .padding(contentPadding),
        )
    }
}

/**
 * Selected-account row, laid out left to right as 16dp, the content slot, 8dp, a weighted text
 * column, 12dp, the chevron and 16dp. weight(1f) gives the text column all remaining width, which
 * keeps the chevron at the trailing edge whatever the text length.
 */
@Composable
private fun Account(caption: String, text: String, content: @Composable () -> Unit, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        HSpacer(16.dp)
        content()
        HSpacer(8.dp)
        Column(
            modifier = Modifier.weight(weight = 1f),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = caption,
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1,
            )
            // A 4dp gap separates the secondary-colored caption from the primary-colored account
            // text.
            VSpacer(4.dp)
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = text,
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1,
            )
        }
        HSpacer(12.dp)
        // The chevron is drawn the same way in Account, EmptySource and EmptyDestination, so the
        // trailing edge looks the same whether or not an account is chosen.
        Icon(
            modifier = Modifier.align(Alignment.CenterVertically),
            painter = painterResource(R.drawable.ic_chevron_up_and_down_24),
            contentDescription = null,
            tint = AppTheme.colors.contentTertiary,
        )
        HSpacer(16.dp)
    }
}

/**
 * Placeholder for the source row before a selection. It has the same horizontal spacing as
 * Account, but a single line of text is centered vertically in place of the caption and
 * description pair.
 */
@Composable
private fun EmptySource(modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        HSpacer(16.dp)
        // padding comes before background, so in the 44dp box only the inner 36dp (44 − 2 × 4) is
        // filled as a rounded tile, and the 24dp icon is centered on it.
        Box(
            modifier = Modifier
                .size(44.dp)
                .padding(4.dp)
                .background(
                    color = AppTheme.colors.surfaceLayer2,
                    shape = RoundedCornerShape(12.dp),
                ),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_up_circle_bulk_24),
                tint = AppTheme.colors.contentAccent,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        }
        HSpacer(8.dp)
        Column(
            modifier = Modifier.weight(weight = 1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(com.garmetor.core.translations.R.string.payment_from),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1,
            )
        }
        HSpacer(12.dp)
        Icon(
            modifier = Modifier.align(Alignment.CenterVertically),
            painter = painterResource(R.drawable.ic_chevron_up_and_down_24),
            contentDescription = null,
            tint = AppTheme.colors.contentTertiary,
        )
        HSpacer(16.dp)
    }
}

/**
 * Placeholder for the destination row. Apart from the add-wallet icon and the payment_to text, it
 * matches EmptySource.
 */
@Composable
private fun EmptyDestination(modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        HSpacer(16.dp)
        Box(
            modifier = Modifier
                .size(44.dp)
                .padding(4.dp)
                .background(
                    color = AppTheme.colors.surfaceLayer2,
                    shape = RoundedCornerShape(12.dp),
                ),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_add_wallet_bulk_24),
                tint = AppTheme.colors.contentAccent,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        }
        HSpacer(8.dp)
        Column(
            modifier = Modifier.weight(weight = 1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(com.garmetor.core.translations.R.string.payment_to),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1,
            )
        }
        HSpacer(12.dp)
        Icon(
            modifier = Modifier.align(Alignment.CenterVertically),
            painter = painterResource(R.drawable.ic_chevron_up_and_down_24),
            contentDescription = null,
            tint = AppTheme.colors.contentTertiary,
        )
        HSpacer(16.dp)
    }
}

/**
 * Tile used in the content slot of selected rows. Its geometry matches the placeholder tiles, so
 * the row height and the text start position stay the same when a placeholder gives way to a
 * chosen account.
 */
@Composable
private fun CardIcon(modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, so anything passed in wraps the fixed 44dp
    // size and padding.
    Box(
        modifier = modifier
            .size(44.dp)
            .padding(4.dp)
            .background(
                color = AppTheme.colors.surfaceLayer2,
                shape = RoundedCornerShape(12.dp),
            ),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_wallet_bulk_24),
            tint = AppTheme.colors.contentAccent,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
    }
}
