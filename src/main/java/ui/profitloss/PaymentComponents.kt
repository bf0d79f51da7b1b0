/*
 * Composables for a transfer form: a two-row card for the source account and the payment method, a
 * bottom sheet of account options, a header block, and a summary with two amount inputs.
 * showTransactionCard passes one lambda per row to TransferCard, which supplies the padding each
 * row applies. Each row picks between a filled row built by showTitledRow and a placeholder row,
 * depending on whether its input is present. All data and callbacks come from the caller, and
 * normalizeAmount cleans stored field values before they are shown. The only local state is an
 * expanded flag in showTransferSummary, which resets whenever the selected account changes.
 */
package ui.profitloss

import app.ui2.TransferCard
import app.ui2.clickableSurface
import app.withdrawal.Withdrawal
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
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.compose2.BottomSheet
import app.ui.compose2.HorizontalSpacer
import app.ui.compose2.VerticalSpacer
import app.ui.compose2.bottomBorder
import com.litefinance.cabinet.R
import app.common.util.AmountInputField
import app.ui.compose4.PaymentMethodIcon
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.coroutine2.isLocked
import app.ui8.BackButton
import app.ui8.DescriptionText
import app.ui8.TitleText
import qm.AmountVisualTransformation
import app.form3.AccountOption
import app.form3.AmountField
import app.form3.FieldKind
import app.form3.InputField
import app.form3.NumericRule
import app.form3.Option
import app.form3.OptionId
import app.form3.SelectorPlaceholder
import app.util3.formatCommission
import app.util3.localizedText

/**
 * Holds no fields; every function reads colors and typography from LocalAppColors and
 * LocalAppTypography and takes everything else from its parameters.
 */
object PaymentComponents {

    /**
     * Placeholder source row shown when no account is selected. It has no click handling of its
     * own; the caller's modifier carries the click, shape and padding.
     */
    @Composable
    public fun showPaymentFromRow(modifier: Modifier) {
        val colors = LocalAppColors.current
        val typography = LocalAppTypography.current
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            HorizontalSpacer(16.dp)
            // Padding comes before background, so the 44dp box draws a 36dp rounded tile around
            // the 24dp icon, leaving 4dp of clear margin on each side.
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .padding(4.dp)
                    .background(colors.iconBackground, RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_up_circle_bulk_24),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = colors.accent
                )
            }
            HorizontalSpacer(8.dp)
            // weight(1f) gives the label all width left over by the fixed-size parts, so the
            // chevron stays pinned to the row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = stringResource(id = R.string.payment_from),
                    modifier = Modifier.fillMaxWidth(),
                    color = colors.textSecondary,
                    style = typography.bodySmall
                )
            }
            HorizontalSpacer(12.dp)
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_up_and_down_24),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = colors.iconSecondary
            )
            HorizontalSpacer(16.dp)
        }
    }


    /**
     * Shows the selected account only when the field exists, has options and holds a value other
     * than SelectorPlaceholder; in every other case it falls back to the placeholder row.
     */
    @Composable
    public fun showFromAccountRow(
        field: InputField?,
        paddingValues: PaddingValues,
        onDropDownClick: () -> Unit
    ) {
        if (field != null && field.options.isNotEmpty() && field.value !is SelectorPlaceholder) {
            // Assumes any value that is not a placeholder is an OptionId; any other value type
            // makes the cast throw.
            val selectedId = (field.value as OptionId).id
            // Precondition: the selected id must match one of the options, because first throws
            // when nothing matches, even though options is non-empty.
            val option = field.options.first { it.id == selectedId }
            // The title is the fromAccount string, a space, then the option id; the subtitle is
            // the option name, which showTitledRow passes through localizedText.
            showTitledRow(
                "${stringResource(R.string.fromAccount)} ${option.id}",
                option.name,
                { showWalletIcon() },
                Modifier
                    .fillMaxWidth()
                    .clickableSurface(
                        LocalAppColors.current.surface,
                        RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                        onClick = onDropDownClick
                    )
                    .padding(paddingValues)
            )
        } else {
            // Uses the same modifier chain as the selected branch, so both states fill the card's
            // upper slot with only the top corners rounded. clickableSurface comes before padding,
            // so the padded area is clickable too.
            showPaymentFromRow(
                Modifier
                    .fillMaxWidth()
                    .clickableSurface(
                        LocalAppColors.current.surface,
                        RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                        onClick = onDropDownClick
                    )
                    .padding(paddingValues)
            )
        }
    }

    /**
     * Shared two-line row for both the account and the payment method. The leadingContent slot
     * provides the icon. The title is shown as given, while the subtitle is localized first.
     */
    @Composable
    public fun showTitledRow(
        title: String,
        subtitle: String,
        leadingContent: @Composable () -> Unit,
        modifier: Modifier,
    ) {
        val colors = LocalAppColors.current
        val typography = LocalAppTypography.current
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier
        ) {
            HorizontalSpacer(16.dp)
            leadingContent()
            HorizontalSpacer(8.dp)
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = colors.textPrimary,
                    style = typography.bodyMedium
                )
                VerticalSpacer(4.dp)
                // The subtitle may wrap to five lines before it is cut off with an ellipsis. The
                // title has no line limit.
                Text(
                    text = localizedText(subtitle),
                    modifier = Modifier.fillMaxWidth(),
                    color = colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 5,
                    style = typography.bodySmall
                )
            }
            HorizontalSpacer(12.dp)
            // The chevron is drawn in every case and is only a visual hint; taps are handled by
            // the caller's modifier on the whole row.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_up_and_down_24),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = colors.iconSecondary
            )
            HorizontalSpacer(16.dp)
        }
    }

    /**
     * Placeholder destination row, shown by showCommissionRow when no method exists. Its layout
     * matches showPaymentFromRow, with a different icon and the payment_to label.
     */
    @Composable
    public fun showAddWalletRow(
        modifier: Modifier
    ) {
        val colors = LocalAppColors.current
        val typography = LocalAppTypography.current
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            HorizontalSpacer(16.dp)
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .padding(4.dp)
                    .background(colors.iconBackground, RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_add_wallet_bulk_24),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = colors.accent
                )
            }
            HorizontalSpacer(8.dp)
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = stringResource(id = R.string.payment_to),
                    modifier = Modifier.fillMaxWidth(),
                    color = colors.textSecondary,
                    style = typography.bodySmall
                )
            }
            HorizontalSpacer(12.dp)
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_up_and_down_24),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = colors.iconSecondary
            )
            HorizontalSpacer(16.dp)
        }
    }

    /**
     * Lower half of the transaction card. A null method shows the add-wallet placeholder;
     * otherwise a titled row shows the method's icon, a currency title and a commission line.
     */
    @Composable
    public fun showCommissionRow(
        method: Withdrawal?,
        currencyHint: String?,
        paddingValues: PaddingValues,
        onDropDownClick: () -> Unit
    ) {
        if (method == null) {
            showAddWalletRow(
                Modifier
                    .fillMaxWidth()
                    .clickableSurface(
                        LocalAppColors.current.surface,
                        RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp),
                        onClick = onDropDownClick
                    )
                    .padding(paddingValues)
            )
        } else {
            // Only the bottom corners are rounded here, which complements the top-rounded source
            // row above the divider.
            val modifier = Modifier
                .fillMaxWidth()
                .clickableSurface(
                    LocalAppColors.current.surface,
                    RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp),
                    onClick = onDropDownClick
                )
                .padding(paddingValues)
            // Fallback order is currencyHint, then displayName, then name. For example, a null
            // hint with displayName "Card" shows "Card", and with displayName also null it shows
            // method.name.
            val displayedCurrency = currencyHint ?: (method.displayName ?: method.name)
            // When formatCommission returns null, the label becomes the commission string, a
            // space, and the raw method.commission value.
            val feeLabel = formatCommission(method)
                ?: (stringResource(R.string.commission) + " " + method.commission)
            showTitledRow(
                displayedCurrency,
                feeLabel,
                { PaymentMethodIcon(method) },
                modifier
            )
        }
    }

    /**
     * The caller's modifier comes first in the chain, so anything it sets is applied outside the
     * 44dp tile.
     */
    @Composable
    public fun showWalletIcon(
        modifier: Modifier = Modifier
    ) {
        val colors = LocalAppColors.current
        Box(
            modifier = modifier
                .size(44.dp)
                .padding(4.dp)
                .background(colors.iconBackground, RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_wallet_bulk_24),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = colors.accent
            )
        }
    }

    /**
     * TransferCard gets the source row, the destination row, a Divider placed between them and the
     * outer modifier. onFromClick is wired only to the source row and onToClick only to the
     * destination row.
     */
    @Composable
    public fun showTransactionCard(
        method: Withdrawal?,
        fromField: InputField?,
        onFromClick: () -> Unit,
        onToClick: () -> Unit,
        modifier: Modifier,
        currencyHint: String?
    ) {
        TransferCard(
            { paddingValues -> showFromAccountRow(fromField, paddingValues, onFromClick) },
            { paddingValues -> showCommissionRow(method, currencyHint, paddingValues, onToClick) },
            { Divider() },
            modifier
        )
    }

    /**
     * The caller owns visibility through visible and onDismiss. Each chosen AccountOption is
     * passed to onOptionSelected through AccountOptionsList.
     */
    @Composable
    public fun showOptionsSheet(
        visible: Boolean,
        field: InputField?,
        onOptionSelected: (AccountOption) -> Unit,
        onDismiss: () -> Unit
    ) {
        BottomSheet(visible, onDismiss) {
            AccountOptionsList(field, onOptionSelected)
        }
    }

    /**
     * Header block with an optional back button, a title and a description; isLoading is passed to
     * both text composables.
     */
    @Composable
    public fun showCurrencyChooser(
        showBackButton: Boolean,
        title: String,
        description: String,
        isLoading: Boolean,
        onBackClick: () -> Unit,
        modifier: Modifier
    ) {
        // remember keeps one shape instance across recompositions instead of building a new one on
        // every pass.
        val shape = remember { RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp) }
        val colors = LocalAppColors.current
        Column(modifier = modifier.clickableSurface(colors.background, shape)) {
            if (showBackButton) {
                BackButton(onBackClick)
            }
            // The title gets showBackButton as its bottomBorder flag, while the description always
            // passes true.
            TitleText(isLoading, title, Modifier.bottomBorder(colors.outline, showBackButton))
            DescriptionText(description, isLoading, Modifier.bottomBorder(colors.outline, true))
        }
    }


    /**
     * Two amount inputs, debit and receive, stacked with spacers. Edits go straight to
     * onFromChange and onToChange, and the displayed text is always rebuilt from the fields'
     * stored values.
     */
    @Composable
    public fun showTransferSummary(
        fromField: AmountField,
        fromLabel: String,
        minSumLabel: String?,
        toField: AmountField,
        accountField: InputField?,
        onFromChange: (String) -> Unit,
        onToChange: (String) -> Unit,
        onAccountSelected: (AccountOption) -> Unit,
        modifier: Modifier
    ) {
        val colors = LocalAppColors.current
        val typography = LocalAppTypography.current
        Column(modifier = modifier) {
            // Normalization happens only for display; the field's stored value is read as-is and
            // never written back here.
            val fromRaw = normalizeAmount(fromField.value)
            // A currency suffix appears only when the field's attribute is an Option; any other
            // attribute gives a null suffix.
            val fromCurrency = (fromField.attribute as? Option)?.currency
            val fromTitle = stringResource(R.string.debitFromAccount)
            // Phone fields get the phone keyboard, fields with a numeric rule the number keyboard
            val fromKeyboardOptions = when (fromField.kind) {
                FieldKind.PHONE -> KeyboardOptions(keyboardType = KeyboardType.Phone)
                else -> KeyboardOptions.Default.copy(
                    keyboardType = if (fromField.validators.any { it is NumericRule }) KeyboardType.Number else KeyboardType.Text
                )
            }

            // The typed text is forwarded unchanged. What the user sees after the caller updates
            // the field is the normalized form of the new stored value.
            AmountInputField(
                value = fromRaw,
                onValueChange = { input ->
                    onFromChange(input)
                },
                label = fromTitle,
                suffix = fromCurrency,
                maxLength = fromField.maxLength,
                trailingContent = { Text(text = fromLabel) },
                locked = isLocked(fromField),
                visualTransformation = AmountVisualTransformation(),
                keyboardOptions = fromKeyboardOptions,
                maxLines = 1,
                backgroundColor = colors.surface
            )

            // The minimum-sum line is omitted entirely when no label is given, and so is its 8dp
            // spacer.
            if (minSumLabel != null) {
                VerticalSpacer(8.dp)
                Text(
                    text = stringResource(R.string.minSum_template, minSumLabel),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    color = colors.textPrimary,
                    style = typography.bodyMedium
                )
            }

            VerticalSpacer(16.dp)

            // Keyed on the selected account value, so picking a new account creates a fresh state
            // set to false and the currency selector closes.
            val accountExpanded = remember(accountField?.value) { mutableStateOf(false) }
            val toRaw = normalizeAmount(toField.value)
            val toTitle = stringResource(R.string.youWillReceive)
            val toCurrency = (toField.attribute as? Option)?.currency
            // Uses the same keyboard rule as the debit field, applied to the receive field's kind
            // and validators.
            val toKeyboardOptions = when (toField.kind) {
                FieldKind.PHONE -> KeyboardOptions(keyboardType = KeyboardType.Phone)
                else -> KeyboardOptions.Default.copy(
                    keyboardType = if (toField.validators.any { it is NumericRule }) KeyboardType.Number else KeyboardType.Text
                )
            }

            // The trailing slot holds AccountCurrencySelector, which shares accountExpanded and
            // reports picks through onAccountSelected.
            AmountInputField(
                value = toRaw,
                onValueChange = { input ->
                    onToChange(input)
                },
                label = toTitle,
                suffix = toCurrency,
                maxLength = toField.maxLength,
                trailingContent = { AccountCurrencySelector(accountField, accountExpanded, onAccountSelected) },
                locked = isLocked(toField),
                visualTransformation = AmountVisualTransformation(),
                keyboardOptions = toKeyboardOptions,
                maxLines = 1,
                backgroundColor = colors.surface
            )

            VerticalSpacer(8.dp)
            // The commission note is shown every time, whatever the amounts or the selected
            // account.
            Text(
                text = stringResource(id = R.string.payment_withCommission),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = colors.textPrimary,
                style = typography.bodyMedium
            )
        }
    }

    // Keeps digits and separators, turns commas into dots and drops every dot after the first one
    public fun normalizeAmount(raw: String): String {
        // Filtering runs before the comma replacement, so letters, spaces and minus signs are
        // dropped. For example, "-1 234,5" becomes "1234,5" and then "1234.5".
        val sanitized = raw.filter { it.isDigit() || it == '.' || it == ',' }
            .replace(',', '.')
        // Measured after the replacement, so a leading comma counts as the first separator; -1
        // means the string has no separator and every character is kept.
        val firstDot = sanitized.indexOf('.')
        // Empty or all-invalid input yields an empty string, and a leading separator is kept, so
        // ",5" returns ".5".
        return buildString {
            // Tracing "1,5.0": it becomes "1.5.0" with firstDot 1. The dot at index 3 is skipped,
            // giving "1.50", while digits after later dots are all kept.
            sanitized.forEachIndexed { index, char ->
                if (firstDot == -1 || index <= firstDot || char != '.') {
                    append(char)
                }
            }
        }
    }
}
