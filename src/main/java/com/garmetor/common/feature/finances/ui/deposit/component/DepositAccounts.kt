/*
 * Renders a two-part deposit account picker: an upper source row built from the Deposit and a
 * lower destination row built from the Selector, stacked by AccountSelectorDecorator with a
 * divider between them. Each half shows a placeholder row with an icon and a prompt label when it
 * has nothing to display, and otherwise uses the shared Account row. Both halves pass taps up
 * through separate callbacks and hold no state of their own, so what they show changes only when
 * the caller passes a new deposit or selector. The source half owns the top rounded corners and
 * the destination half the bottom ones, so together they read as one card.
 */
package com.garmetor.common.feature.finances.ui.deposit.component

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
import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit
import com.garmetor.common.feature.finances.ui.component.deposit.MethodIcon
import com.garmetor.common.feature.finances.ui.component.method.AccountSelectorDecorator
import com.garmetor.common.feature.finances.ui.deposit.extension.commissionText
import com.garmetor.common.feature.finances.ui.deposit.extension.methodIcon
import com.garmetor.common.feature.finances.ui.deposit.extension.subtitle
import com.garmetor.common.feature.finances.ui.deposit.extension.title
import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.core.translations.R as TranslationsR
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * Each content lambda receives the padding that AccountSelectorDecorator passes it, and both
 * halves apply that padding inside their clickable surfaces.
 */
@Composable
fun DepositAccounts(
    deposit: Deposit?,
    selector: Selector?,
    onSourceClick: () -> Unit,
    onDestinationClick: () -> Unit,
    modifier: Modifier = Modifier,
) = AccountSelectorDecorator(
    topContent = { Source(deposit, it, onSourceClick) },
    bottomContent = { Destination(selector, it, onDestinationClick) },
    divider = ComposableSingletonsDepositAccounts.depositArrowDown,
    modifier = modifier)

/********************************************************
 * Internal
 */

@Composable
@Suppress("LongMethod")
private fun Source(
    deposit: Deposit?,
    padding: PaddingValues,
    onClick: () -> Unit,
) {
    // A null deposit shows the placeholder, whose surface keeps the same top-rounded shape and
    // click handler as the filled row, so the card outline and tap target do not change once a
    // deposit is chosen.
    if (deposit == null) {
        EmptySource(
            modifier = Modifier
                .fillMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomStart = 0.dp, bottomEnd = 0.dp),
                    onClick = onClick,
                )
                .padding(padding),
        )
    } else {
        // When subtitle() yields null, the commission text for the deposit is used instead, so
        // Account always receives a non-null second line.
        val subtitle = deposit.subtitle() ?: commissionText(deposit)
        // surface comes before padding in the chain, so the background and click area cover the
        // decorator's padding while the row content sits inside it.
        Account(
            title = deposit.title(),
            subtitle = subtitle,
            content = { MethodIcon(deposit.methodIcon(), deposit.walletInfo) },
            modifier = Modifier
                .fillMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomStart = 0.dp, bottomEnd = 0.dp),
                    onClick = onClick,
                )
                .padding(padding),
        )
    }
}

@Composable
@Suppress("LongMethod")
private fun Destination(
    selector: Selector?,
    padding: PaddingValues,
    onClick: () -> Unit,
) {
    // The null check comes first so the later checks can use selector directly; an empty
    // customValues list also falls to the placeholder even if a value is set, as does NotSelected.
    if (selector == null || selector.customValues.isEmpty() || selector.value is Selector.Option.NotSelected) {
        EmptyDestination(
            modifier = Modifier
                .fillMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomStart = 16.dp, bottomEnd = 16.dp),
                    onClick = onClick,
                )
                .padding(padding),
        )
    } else {
        // Reached only when value is not NotSelected, so this cast relies on every other option
        // being an Id.
        val selectedId = selector.value as Selector.Option.Id
        // first throws if no custom value carries the selected id, so the selector must keep its
        // value among its customValues.
        val selectedOption = selector.customValues.first { it.id == selectedId }
        // The title is the translated prefix, a space, then the raw id value, e.g. id value "1234"
        // yields the prefix followed by " 1234"; the option description becomes the subtitle.
        Account(
            title = stringResource(TranslationsR.string.toAccount) + " " + selectedOption.id.value,
            subtitle = selectedOption.description,
            content = { CardIcon() },
            modifier = Modifier
                .fillMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomStart = 16.dp, bottomEnd = 16.dp),
                    onClick = onClick,
                )
                .padding(padding),
        )
    }
}

/**
 * Shared row layout for both filled halves; content is drawn at the leading edge, and callers set
 * background, shape and click behaviour through modifier.
 */
@Composable
fun Account(
    title: String,
    subtitle: String,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    chevron: Boolean = true,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Outer spacing is 16dp at both ends, 8dp between content and text, and 12dp before the
        // chevron; the placeholder rows repeat these values so all rows line up.
        HSpacer(16.dp)
        content()
        HSpacer(8.dp)
        // weight(1f) gives the text column all width left after the fixed spacers, content and
        // chevron, so the column, not the chevron, absorbs long text.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1,
            )
            VSpacer(4.dp)
            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1,
            )
        }
        // Both callers here keep the default true; with false the 12dp gap is dropped too, leaving
        // only the 16dp trailing spacer after the text.
        if (chevron) {
            HSpacer(12.dp)
            Icon(
                painter = painterResource(R.drawable.ic_chevron_up_and_down_24),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = AppTheme.colors.contentTertiary,
            )
        }
        HSpacer(16.dp)
    }
}

/**
 * Placeholder for the source half: the same spacing as Account, but a single vertically centred
 * prompt label and a chevron that is always shown.
 */
@Composable
private fun EmptySource(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        HSpacer(16.dp)
        // padding comes before background, which shrinks the tinted square: 44dp minus 4dp on each
        // side leaves a 36dp rounded tile with the 24dp icon centred in it.
        Box(
            modifier = Modifier
                .size(44.dp)
                .padding(4.dp)
                .background(AppTheme.colors.surfaceLayer2, RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_up_circle_bulk_24),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppTheme.colors.contentAccent,
            )
        }
        HSpacer(8.dp)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(TranslationsR.string.payment_from),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1,
            )
        }
        HSpacer(12.dp)
        Icon(
            painter = painterResource(R.drawable.ic_chevron_up_and_down_24),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = AppTheme.colors.contentTertiary,
        )
        HSpacer(16.dp)
    }
}

/**
 * Mirror of EmptySource for the destination half, differing only in its icon and prompt string.
 */
@Composable
private fun EmptyDestination(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        HSpacer(16.dp)
        Box(
            modifier = Modifier
                .size(44.dp)
                .padding(4.dp)
                .background(AppTheme.colors.surfaceLayer2, RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_add_wallet_bulk_24),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppTheme.colors.contentAccent,
            )
        }
        HSpacer(8.dp)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(TranslationsR.string.payment_to),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1,
            )
        }
        HSpacer(12.dp)
        Icon(
            painter = painterResource(R.drawable.ic_chevron_up_and_down_24),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = AppTheme.colors.contentTertiary,
        )
        HSpacer(16.dp)
    }
}

/**
 * Same 44dp box and 36dp tinted tile as the placeholders, so filled and empty destination rows
 * line up; the caller's modifier is applied before size, so it acts outside the 44dp box.
 */
@Composable
internal fun CardIcon(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(44.dp)
            .padding(4.dp)
            .background(AppTheme.colors.surfaceLayer2, RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_wallet_bulk_24),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.contentAccent,
        )
    }
}
