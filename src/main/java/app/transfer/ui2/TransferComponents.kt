/*
 * Builds the Compose rows for a transfer form's source and destination accounts and the summary
 * that stacks them. fromAccountField and accountSelector each read a SelectorField. When it holds
 * a selection other than SelectorPlaceholder, they look up the matching option and render
 * labelValueRow with walletIcon; otherwise they fall back to paymentFromRow or paymentToRow.
 * transferSummary hands both fields to AppScaffold as slot lambdas, so the padding each row
 * applies comes from AppScaffold, and it adds a note only for one kind of state. infoRow is a
 * separate label-and-switch block on a top-rounded surface.
 */
package app.transfer.ui2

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
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.litefinance.cabinet.R
import app.ui2.AppScaffold
import components.clickableBackground
import labels.LabeledSwitch
import labels.LabeledText
import state.ContactListResponseCompanion
import app.form3.OptionId
import app.form3.SelectorField
import app.form3.SelectorPlaceholder
import state.SettingsViewState
import theme.localTextStyle
import theme.typography
import widgets.FixedSpacer
import widgets.PaddedSpacer
import widgets.withBorder

// --- Row with a leading slot, label + value column and a chevron ---
@Composable
fun labelValueRow(
    label: String,
    value: String,
    trailing: @Composable () -> Unit,
    modifier: Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PaddedSpacer(16.dp)
        trailing()
        PaddedSpacer(8.dp)
        // Only this column has a weight, so it takes whatever width is left after the spacers, the
        // passed composable and the chevron; long labels or values wrap inside it instead of
        // pushing the chevron out of the row.
        Column(Modifier.weight(1f)) {
            Text(
                text = label,
                modifier = Modifier.fillMaxWidth(),
                color = localTextStyle.current.textSecondary,
                style = typography.current.caption,
            )
            FixedSpacer(4.dp)
            Text(
                text = value,
                modifier = Modifier.fillMaxWidth(),
                color = localTextStyle.current.textPrimary,
                style = typography.current.body,
            )
        }
        PaddedSpacer(12.dp)
        // The chevron has no size modifier, so its size comes from the drawable; a null
        // contentDescription marks it as decorative for accessibility services.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_up_and_down_24),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = localTextStyle.current.iconSecondary,
        )
        PaddedSpacer(16.dp)
    }
}

@Composable
fun walletIcon(modifier: Modifier = Modifier) {
    // Modifier order matters: size fixes the outer box at 44dp, padding then insets 4dp on each
    // side, and background paints only the remaining 36dp square with 12dp corners; the 24dp icon
    // centered in it leaves 6dp on each side.
    Box(
        modifier = modifier
            .size(44.dp)
            .padding(4.dp)
            .background(localTextStyle.current.iconContainer, RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_wallet_bulk_24),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = localTextStyle.current.iconPrimary,
        )
    }
}

// --- Destination account: selected option or a placeholder row ---
@Composable
fun accountSelector(
    from: SelectorField?,
    padding: PaddingValues,
    onAmountClick: () -> Unit,
) {
    // selection is read through the nullable from, so it is null when from is null; the check
    // below sends both a null field and a placeholder selection to paymentToRow.
    val selection = from?.selection
    if (from != null && selection !is SelectorPlaceholder) {
        // firstOrNull lets a stale selection still render; with no match the value is empty text,
        // as in fromAccountField.
        val option = from.options.firstOrNull { opt ->
            opt.id == (selection as OptionId).id
        }
        // The label joins the localized prefix and the option id with a space, so an id of 1001
        // gives the prefix followed by " 1001"; with no matching option the label keeps the prefix
        // and a trailing space.
        labelValueRow(
            label = "${stringResource(R.string.toAccount)} ${option?.id ?: ""}",
            value = option?.title ?: "",
            trailing = { walletIcon() },
            modifier = Modifier
                .fillMaxWidth()
                .clickableBackground(
                    localTextStyle.current.card,
                    RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp),
                    onClick = onAmountClick,
                )
                .padding(padding),
        )
    } else {
        // Both branches build the same modifier chain with rounded bottom corners and the same
        // onAmountClick, so placeholder and selected rows share one card shape; padding comes
        // after clickableBackground in the chain, so the content is inset within the clickable
        // area.
        paymentToRow(
            modifier = Modifier
                .fillMaxWidth()
                .clickableBackground(
                    localTextStyle.current.card,
                    RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp),
                    onClick = onAmountClick,
                )
                .padding(padding),
        )
    }
}

// --- Placeholder row for an unselected destination account ---
@Composable
fun paymentToRow(
    modifier: Modifier,
) {
    // Same layout as labelValueRow but with one body-styled line instead of label and value, and
    // an inline icon box built like walletIcon with a different drawable.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PaddedSpacer(16.dp)
        Box(
            modifier = Modifier
                .size(44.dp)
                .padding(4.dp)
                .background(localTextStyle.current.iconContainer, RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_add_wallet_bulk_24),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = localTextStyle.current.iconPrimary,
            )
        }
        PaddedSpacer(8.dp)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = stringResource(R.string.payment_to),
                modifier = Modifier.fillMaxWidth(),
                color = localTextStyle.current.textPrimary,
                style = typography.current.body,
            )
        }
        PaddedSpacer(12.dp)
        Icon(
            painter = painterResource(R.drawable.ic_chevron_up_and_down_24),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = localTextStyle.current.iconSecondary,
        )
        PaddedSpacer(16.dp)
    }
}

// --- Placeholder row for an unselected source account ---
@Composable
fun paymentFromRow(modifier: Modifier) {
    // Mirror of paymentToRow that differs only in its drawable and text resource; the rounded top
    // corners come from the modifier fromAccountField passes in.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PaddedSpacer(16.dp)
        Box(
            modifier = Modifier
                .size(44.dp)
                .padding(4.dp)
                .background(localTextStyle.current.iconContainer, RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_up_circle_bulk_24),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = localTextStyle.current.iconPrimary,
            )
        }
        PaddedSpacer(8.dp)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = stringResource(R.string.payment_from),
                modifier = Modifier.fillMaxWidth(),
                color = localTextStyle.current.textPrimary,
                style = typography.current.body,
            )
        }
        PaddedSpacer(12.dp)
        Icon(
            painter = painterResource(R.drawable.ic_chevron_up_and_down_24),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = localTextStyle.current.iconSecondary,
        )
        PaddedSpacer(16.dp)
    }
}

// --- Summary: source and destination fields plus an optional note ---
@Composable
fun transferSummary(
    from: SelectorField,
    to: SelectorField,
    onAmountClick: () -> Unit,
    onSelectClick: () -> Unit,
    v: SettingsViewState,
    modifier: Modifier,
) {
    // spacedBy puts 8dp between the scaffold and the note only when the note is present, since the
    // gap is added between existing children.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // AppScaffold gets three slots and a modifier: the source field, the destination field and
        // an empty third slot. The destination slot passes onSelectClick into accountSelector's
        // onAmountClick parameter, so tapping it calls onSelectClick, not onAmountClick.
        AppScaffold(
            { padding -> fromAccountField(from, padding, onAmountClick) },
            { padding -> accountSelector(to, padding, onSelectClick) },
            {},
            Modifier,
        )
        // The is check smart-casts v so message can be read; for any other SettingsViewState,
        // nothing is drawn here.
        if (v is ContactListResponseCompanion) {
            Text(
                text = v.message,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = localTextStyle.current.noteText,
                style = typography.current.note,
            )
        }
    }
}

// --- Label and value with a shared enabled flag on a top-rounded background ---
@Composable
fun infoRow(
    label: String,
    value: String,
    enabled: Boolean,
    modifier: Modifier,
) {
    // remember keeps one shape instance across recompositions instead of allocating a new
    // RoundedCornerShape each time; it needs no keys because the radii are constant.
    val shape = remember {
        RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    }
    Column(
        modifier = modifier.clickableBackground(localTextStyle.current.surface, shape),
    ) {
        LabeledText(enabled, label)
        // The same enabled flag reaches both children, so label and switch change state together;
        // the divider border is applied only to the switch.
        LabeledSwitch(value, enabled, Modifier.withBorder(localTextStyle.current.divider, true))
    }
}

// --- Source account: selected option or a placeholder row ---
@Composable
fun fromAccountField(
    from: SelectorField?,
    padding: PaddingValues,
    onAmountClick: () -> Unit,
) {
    // Same null and placeholder handling as accountSelector: a null field or a SelectorPlaceholder
    // selection falls back to paymentFromRow.
    val selection = from?.selection
    if (from != null && selection !is SelectorPlaceholder) {
        val option = from.options.firstOrNull { opt ->
            opt.id == (selection as OptionId).id
        }
        // Unlike accountSelector, this rounds the top corners, so with the destination row below
        // it the pair forms one card rounded at top and bottom.
        labelValueRow(
            label = "${stringResource(R.string.fromAccount)} ${option?.id ?: ""}",
            value = option?.title ?: "",
            trailing = { walletIcon() },
            modifier = Modifier
                .fillMaxWidth()
                .clickableBackground(
                    localTextStyle.current.card,
                    RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                    onClick = onAmountClick,
                )
                .padding(padding),
        )
    } else {
        paymentFromRow(
            Modifier
                .fillMaxWidth()
                .clickableBackground(
                    localTextStyle.current.card,
                    RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                    onClick = onAmountClick,
                )
                .padding(padding),
        )
    }
}
