/*
 * Compose building blocks for a payment form: a two-part transfer card showing where money comes
 * from and goes to, amount and card-detail inputs, option and account pickers, and a summary with
 * bonus, consent and total. The composables hold no payment data of their own. Every value arrives
 * as a parameter and every edit or tap leaves through a callback, so the caller owns the state and
 * recomposes with new values. Source and destination rows fall back to placeholders when the
 * payment system or a matching account is missing. Card inputs all route through FormInputField,
 * which sanitizes text on display and on edit and merges errors passed in with the field's own
 * validation.
 */
package app.camera2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.litefinance.cabinet.R
import common.TransferCard
import common.cardBackground
import common.validationError
import consent.ConsentInfo
import designsystem.AppBottomSheet
import designsystem.HorizontalSpacer
import designsystem.NavigationIcon
import designsystem.PrimaryButton
import designsystem.VerticalSpacer
import designsystem.topDivider
import fields.SelectInput
import fields.TextInput
import form.Account
import form.AccountDestination
import form.FieldId
import form.FieldType
import form.FormField
import form.NoDestination
import form.NumericValidator
import form.PaymentState
import formatting.commissionText
import model.BonusState
import app.ui.compose5.CardForm
import model.FieldPair
import modifiers.fillRemaining
import paymentsystem.PaymentSystem
import paymentsystem.PaymentSystemIcon
import sections.BonusDescription
import sections.BonusSection
import sections.CloseHeader
import sections.ConsentSection
import sections.TotalSection
import textfield.AppTextField
import theme.LocalAppColors
import theme.LocalAppTypography
import transformation.AmountVisualTransformation
import validation.hasValidationError

/** Row with a leading slot, a title and a subtitle, optionally ending with a chevron. */
@Composable
fun SelectorRow(
    title: String,
    subtitle: String,
    leadingContent: @Composable () -> Unit,
    modifier: Modifier,
    showChevron: Boolean = true,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        HorizontalSpacer(16.dp)
        leadingContent()
        HorizontalSpacer(8.dp)
        // Weight 1f gives the text column whatever width is left after the fixed 16 and 8 dp
        // spacers, the leading content and, when shown, the 12 dp gap and chevron, so long text
        // wraps instead of pushing the chevron out of the row.
        Column(Modifier.weight(1f)) {
            Text(
                title,
                Modifier.fillMaxWidth(),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.body,
            )
            VerticalSpacer(4.dp)
            // Only the subtitle is capped: past five lines it ends in an ellipsis, while the title
            // above has no line limit and may wrap freely.
            Text(
                subtitle,
                Modifier.fillMaxWidth(),
                color = LocalAppColors.current.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 5,
                style = LocalAppTypography.current.caption,
            )
        }
        // The chevron and its 12 dp gap appear or vanish together; with showChevron = false the
        // row ends right after the text column and the closing 16 dp spacer.
        if (showChevron) {
            HorizontalSpacer(12.dp)
            Icon(
                painterResource(R.drawable.ic_chevron_up_and_down_24),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = LocalAppColors.current.iconSecondary,
            )
        }
        HorizontalSpacer(16.dp)
    }
}

/**
 * Stacks, top to bottom, an optional close header, the bonus block when bonusState is non-null,
 * the consent section and the total, on the background colour with only the top corners rounded.
 */
@Composable
fun PaymentSummary(
    showHeader: Boolean,
    bonusState: BonusState?,
    consent: ConsentInfo,
    total: String,
    isConsentChecked: Boolean,
    onCloseClick: () -> Unit,
    onBonusClick: () -> Unit,
    onConsentClick: () -> Unit,
    modifier: Modifier,
) {
    // remember keeps one shape instance across recompositions instead of building a new one on
    // each pass.
    val shape = remember { RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp) }
    Column(modifier.cardBackground(LocalAppColors.current.background, shape)) {
        if (showHeader) {
            CloseHeader(onCloseClick = onCloseClick)
        }
        if (bonusState != null) {
            val bonus = bonusState.bonus
            // The first section only gets a divider when the header is shown above it
            BonusSection(bonus, onBonusClick, Modifier.topDivider(LocalAppColors.current.divider, showHeader))
            // bonus itself may be null even when bonusState is not; BonusSection still receives
            // that null bonus, and only the description block is skipped.
            if (bonus?.details?.description != null) {
                BonusDescription(bonus.details.description, Modifier.topDivider(LocalAppColors.current.divider, true))
            }
        }
        // Consent and total always draw their top divider, including when consent is the first
        // section because both the header and the bonus block are absent.
        ConsentSection(
            isConsentChecked,
            consent,
            onConsentClick,
            Modifier.topDivider(LocalAppColors.current.divider, true),
        )
        // The total section receives the same consent flag as ConsentSection, so both render from
        // one value.
        TotalSection(total, isConsentChecked, Modifier.topDivider(LocalAppColors.current.divider, true))
    }
}

/**
 * Amount text field with an account dropdown in its trailing icon and a horizontally scrolling row
 * of suggested values beneath it.
 */
@Composable
fun AmountInput(
    field: FormField,
    state: PaymentState,
    suggestions: List<String>,
    currency: String,
    onValueChange: (String) -> Unit,
    onAccountSelected: (Account) -> Unit,
    modifier: Modifier,
) {
    // The dropdown collapses whenever the selected destination changes
    val expanded = remember(state.destination) { mutableStateOf(false) }
    // Remembered with no key, so one transformation instance serves the field while it stays in
    // composition; a VisualTransformation only changes how text is displayed, never the value sent
    // to onValueChange.
    val visualTransformation = remember { AmountVisualTransformation() }
    Column(modifier) {
        val value = field.value
        val label = field.label
        val errorText = validationError(field)
        val maxLength = field.maxLength
        val isError = hasValidationError(field)
        // PHONE fields get the phone keypad; any other field gets the number keypad if at least
        // one of its validators is a NumericValidator, otherwise the text keyboard. For example, a
        // non-phone field whose validators include a NumericValidator ends up with
        // KeyboardType.Number.
        val keyboardOptions = when (field.type) {
            FieldType.PHONE -> KeyboardOptions(keyboardType = KeyboardType.Phone)
            else -> KeyboardOptions.Default.copy(
                keyboardType = if (field.validators.any { it is NumericValidator }) {
                    KeyboardType.Number
                } else {
                    KeyboardType.Text
                },
            )
        }
        // Each keystroke goes straight to onValueChange, so new text appears only once the caller
        // feeds it back through field.value.
        AppTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            singleLine = true,
            readOnly = false,
            label = label,
            errorText = errorText,
            maxLength = maxLength,
            trailingIcon = {
                IconButton(onClick = { expanded.value = true }) {
                    Icon(painterResource(R.drawable.ic_chevron_up_and_down_24), contentDescription = null)
                }
                DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                    // Each account becomes one menu entry labelled by its number, and an empty
                    // accounts list opens an empty menu. Choosing an entry closes the menu before
                    // reporting the account.
                    state.accounts.forEach { account ->
                        DropdownMenuItem(
                            text = { Text(account.number) },
                            onClick = {
                                expanded.value = false
                                onAccountSelected(account)
                            },
                        )
                    }
                }
            },
            suffix = {
                if (field.value.isNotEmpty()) {
                    // The currency suffix is shown only once the field holds text, so an empty
                    // field shows just its label.
                    Text(currency)
                }
            },
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            maxLines = 1,
            containerColor = LocalAppColors.current.surface,
        )
        VerticalSpacer(8.dp)
        val listState = rememberLazyListState()
        // Snapping to SnapPosition.Start makes a fling settle with a suggestion aligned to the
        // start of the row.
        val flingBehavior = rememberSnapFlingBehavior(lazyListState = listState, snapPosition = SnapPosition.Start)
        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            flingBehavior = flingBehavior,
        ) {
            // Tapping a suggestion replaces the whole amount with that suggestion's text through
            // the same onValueChange path as typing.
            items(suggestions) { suggestion ->
                Text(suggestion, Modifier.clickable { onValueChange(suggestion) })
            }
        }
    }
}

/**
 * Lays out the card number, then expiry with an optional CVV beside it, then an optional holder
 * name; errors looked up by FieldId override each field's own validation message.
 */
@Composable
fun CardFields(
    card: CardForm,
    onValueChange: (FormField, String) -> Unit,
    onCardNumberIconClick: () -> Unit,
    modifier: Modifier,
    errors: Map<FieldId, String>,
) {
    Column(modifier) {
        val numberModifier = Modifier.fillMaxWidth()
        val number = card.number
        val expiry = card.expiry
        // errors[FieldId(number.id)] is null when the map has no entry for the field, and
        // FormInputField then falls back to the field's own validation.
        CardNumberField(
            field = number,
            error = errors[FieldId(number.id)],
            onTrailingIconClick = onCardNumberIconClick,
            onValueChange = { onValueChange(card.number, it) },
            modifier = numberModifier,
        )
        VerticalSpacer(16.dp)
        val cvv = card.cvv
        // With a CVV, expiry and CVV split the row equally through weight 1f each, separated by 16
        // dp; without one, expiry takes the full width.
        if (cvv != null) {
            Row(Modifier.fillMaxWidth()) {
                ExpiryDateField(
                    field = expiry,
                    error = errors[FieldId(expiry.id)],
                    onValueChange = { onValueChange(card.expiry, it) },
                    modifier = Modifier.weight(1f),
                )
                HorizontalSpacer(16.dp)
                CvvField(
                    field = cvv,
                    error = errors[FieldId(cvv.id)],
                    onValueChange = { onValueChange(cvv, it) },
                    modifier = Modifier.weight(1f),
                )
            }
        } else {
            ExpiryDateField(
                field = expiry,
                error = errors[FieldId(expiry.id)],
                onValueChange = { onValueChange(card.expiry, it) },
                modifier = Modifier.fillMaxWidth(),
            )
        }
        val holder = card.holder
        // The 16 dp gap above the holder field sits inside this check, so no trailing space is
        // left when the card has no holder field.
        if (holder != null) {
            VerticalSpacer(16.dp)
            CardHolderField(
                field = holder,
                error = errors[FieldId(holder.id)],
                onValueChange = { onValueChange(holder, it) },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Shared single-line input behind the card fields: it sanitizes text, merges the given error with
 * local validation and forwards edits.
 */
@Composable
fun FormInputField(
    field: FormField,
    error: String?,
    placeholder: String,
    sanitize: (String) -> String,
    keyboardType: KeyboardType,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    maxLength: Int? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    // sanitize runs on the stored value before display and again on raw input before
    // onValueChange. Neither the screen nor the caller therefore sees unsanitized text, even if
    // the stored value was set some other way.
    val value = sanitize(field.value)
    val label = field.label
    // An error passed in takes precedence over local validation
    val errorText = error ?: validationError(field)
    // isError is true when either source reports a problem. For example, with error null and a
    // failing local validator, the text from validationError is shown and the field is marked as
    // an error.
    val isError = hasValidationError(field) || error != null
    val keyboardOptions = KeyboardOptions(keyboardType = keyboardType)
    AppTextField(
        value = value,
        onValueChange = { onValueChange(sanitize(it)) },
        modifier = modifier,
        singleLine = true,
        readOnly = false,
        label = label,
        placeholder = placeholder,
        errorText = errorText,
        maxLength = maxLength,
        trailingIcon = trailingIcon,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        maxLines = 1,
        containerColor = LocalAppColors.current.surface,
    )
}

/**
 * Full-screen list of options with a close button at the top and an apply button at the bottom;
 * each row shows option.toString().
 */
@Composable
fun <T> OptionsSheet(
    options: ArrayList<T>,
    onOptionClick: (T) -> Unit,
    onConfirm: (ArrayList<T>) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        // The close button sits above the list with 6 dp horizontal padding, and the apply button
        // is rendered below the list even when options is empty.
        NavigationIcon.CLOSE.Button(onClick = onClose, modifier = Modifier.padding(horizontal = 6.dp))
        VerticalSpacer(8.dp)
        LazyColumn(fillRemaining(Modifier.fillMaxWidth()).padding(horizontal = 16.dp)) {
            // Tapping a row only reports that option through onOptionClick; nothing here closes
            // the sheet or alters the list.
            items(options) { option ->
                Text(
                    option.toString(),
                    Modifier
                        .fillMaxWidth()
                        .clickable { onOptionClick(option) }
                        .padding(vertical = 12.dp),
                )
            }
        }
        VerticalSpacer(8.dp)
        // onConfirm receives the options list object the sheet was given, not the clicked entries.
        PrimaryButton(
            onClick = { onConfirm(options) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp),
        ) {
            Text(stringResource(R.string.apply))
        }
    }
}

/**
 * CVV input with the numeric keyboard, sanitized by sanitizeCvv, capped at 3 characters and shown
 * without a visual transformation.
 */
@Composable
fun CvvField(field: FormField, error: String?, onValueChange: (String) -> Unit, modifier: Modifier) {
    FormInputField(
        field = field,
        error = error,
        placeholder = stringResource(R.string.cvv_placeholder),
        sanitize = remember { ::sanitizeCvv },
        keyboardType = KeyboardType.Number,
        onValueChange = onValueChange,
        modifier = modifier,
        maxLength = 3,
    )
}

/**
 * Holder name input with the text keyboard and sanitizeCardHolder; this call sets no length cap,
 * since maxLength keeps its null default.
 */
@Composable
fun CardHolderField(field: FormField, error: String?, onValueChange: (String) -> Unit, modifier: Modifier) {
    FormInputField(
        field = field,
        error = error,
        placeholder = stringResource(R.string.cardHolder_placeholder),
        sanitize = remember { ::sanitizeCardHolder },
        keyboardType = KeyboardType.Text,
        onValueChange = onValueChange,
        modifier = modifier,
    )
}

/**
 * Draws the wallet glyph in a rounded tile. Because padding comes before background, the 44 dp box
 * paints a 36 dp tile (44 minus 4 on each side) with the 24 dp icon centred in it.
 */
@Composable
fun WalletIcon(modifier: Modifier = Modifier) {
    Box(
        modifier
            .size(44.dp)
            .padding(4.dp)
            .background(LocalAppColors.current.iconBackground, RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painterResource(R.drawable.ic_wallet_bulk_24),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = LocalAppColors.current.iconAccent,
        )
    }
}

/**
 * Card number input whose trailing button reports taps through onTrailingIconClick and whose
 * digits are displayed through the CARD_NUMBER transformation, while the stored value stays as
 * sanitizeCardNumber leaves it.
 */
@Composable
fun CardNumberField(
    field: FormField,
    error: String?,
    onTrailingIconClick: () -> Unit,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
) {
    FormInputField(
        field = field,
        error = error,
        placeholder = stringResource(R.string.cardNumber_placeholder),
        sanitize = remember { ::sanitizeCardNumber },
        keyboardType = KeyboardType.Number,
        onValueChange = onValueChange,
        modifier = modifier,
        // 16 digits plus 3 separators
        maxLength = 19,
        trailingIcon = {
            IconButton(onClick = onTrailingIconClick) {
                Icon(painterResource(R.drawable.ic_scan_card_24), contentDescription = null)
            }
        },
        visualTransformation = CardInputVisualTransformation.CARD_NUMBER,
    )
}

/**
 * Transfer card whose source is the fixed service row and whose destination is a static wallet row
 * without a chevron; neither half is given a click handler.
 */
@Composable
fun ServiceTransferCard(title: String, subtitle: String, modifier: Modifier) {
    TransferCard(
        top = { padding ->
            ServiceSourceRow(
                Modifier
                    .fillMaxWidth()
                    .cardBackground(
                        LocalAppColors.current.surface,
                        RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                    )
                    .padding(padding),
            )
        },
        bottom = { padding ->
            SelectorRow(title, subtitle, { WalletIcon() }, Modifier.fillMaxWidth().padding(padding), showChevron = false)
        },
        separator = { HorizontalDivider(color = LocalAppColors.current.divider) },
        modifier = modifier,
    )
}

/**
 * Transfer card whose halves both respond to taps, the source row through onSourceClick and the
 * destination row through onDestinationClick; a null payment system or state makes the matching
 * row show its placeholder.
 */
@Composable
fun PaymentTransferCard(
    paymentSystem: PaymentSystem?,
    state: PaymentState?,
    onSourceClick: () -> Unit,
    onDestinationClick: () -> Unit,
    modifier: Modifier,
) {
    TransferCard(
        top = { padding -> PaymentSourceRow(paymentSystem, padding, onSourceClick) },
        bottom = { padding -> DestinationRow(state, padding, onDestinationClick) },
        separator = { HorizontalDivider(color = LocalAppColors.current.divider) },
        modifier = modifier,
    )
}

/**
 * Bottom half of a transfer card: it shows the selected account or a placeholder, both clickable,
 * with only the bottom corners rounded to match the top half's shape.
 */
@Composable
fun DestinationRow(state: PaymentState?, contentPadding: PaddingValues, onClick: () -> Unit) {
    val destination = state?.destination
    // The account is matched by number, and if several accounts share a number the first in list
    // order wins; any destination that is not an AccountDestination yields null here.
    val account = (destination as? AccountDestination)?.let { d ->
        state?.accounts?.firstOrNull { it.number == d.accountNumber }
    }
    // The placeholder is shown when there is no state, the account list is empty, the
    // destination is NoDestination, or no account matches the destination.
    if (state != null && state.accounts.isNotEmpty() && destination !is NoDestination && account != null) {
        // Reaching this line requires the destination to be an AccountDestination whose number
        // matches one of the accounts.
        val rowModifier = Modifier
            .fillMaxWidth()
            .cardBackground(
                LocalAppColors.current.surface,
                RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp),
                onClick = onClick,
            )
            .padding(contentPadding)
        // The title joins the localized to-account label and the account number with a space, and
        // the subtitle is the account name.
        SelectorRow(
            "${stringResource(R.string.toAccount)} ${account.number}",
            account.name,
            { WalletIcon() },
            rowModifier,
        )
    } else {
        PaymentToPlaceholder(
            Modifier
                .fillMaxWidth()
                .cardBackground(
                    LocalAppColors.current.surface,
                    RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp),
                    onClick = onClick,
                )
                .padding(contentPadding),
        )
    }
}

/**
 * Bottom sheet with one row per account in the state. A tap only reports the account; hiding the
 * sheet is left to the caller through visible and onDismissRequest.
 */
@Composable
fun AccountSelectionSheet(
    visible: Boolean,
    state: PaymentState,
    onAccountSelected: (Account) -> Unit,
    onDismissRequest: () -> Unit,
) {
    AppBottomSheet(visible, onDismissRequest) {
        state.accounts.forEach { account ->
            SelectorRow(
                "${stringResource(R.string.toAccount)} ${account.number}",
                account.name,
                { WalletIcon() },
                Modifier.fillMaxWidth().clickable { onAccountSelected(account) },
                showChevron = false,
            )
        }
    }
}

/**
 * Destination placeholder laid out like SelectorRow with a chevron, but with a single caption line
 * and an add-wallet glyph; any click handling comes from the modifier the caller passes.
 */
@Composable
fun PaymentToPlaceholder(modifier: Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        HorizontalSpacer(16.dp)
        Box(
            Modifier
                .size(44.dp)
                .padding(4.dp)
                .background(LocalAppColors.current.iconBackground, RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painterResource(R.drawable.ic_add_wallet_bulk_24),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = LocalAppColors.current.iconAccent,
            )
        }
        HorizontalSpacer(8.dp)
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.Center) {
            Text(
                stringResource(R.string.payment_to),
                Modifier.fillMaxWidth(),
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.caption,
            )
        }
        HorizontalSpacer(12.dp)
        Icon(
            painterResource(R.drawable.ic_chevron_up_and_down_24),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = LocalAppColors.current.iconSecondary,
        )
        HorizontalSpacer(16.dp)
    }
}

/**
 * Source counterpart of PaymentToPlaceholder, with the same spacing and 36 dp tile and differing
 * only in its glyph and caption text.
 */
@Composable
fun PaymentFromPlaceholder(modifier: Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        HorizontalSpacer(16.dp)
        Box(
            Modifier
                .size(44.dp)
                .padding(4.dp)
                .background(LocalAppColors.current.iconBackground, RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painterResource(R.drawable.ic_arrow_up_circle_bulk_24),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = LocalAppColors.current.iconAccent,
            )
        }
        HorizontalSpacer(8.dp)
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.Center) {
            Text(
                stringResource(R.string.payment_from),
                Modifier.fillMaxWidth(),
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.caption,
            )
        }
        HorizontalSpacer(12.dp)
        Icon(
            painterResource(R.drawable.ic_chevron_up_and_down_24),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = LocalAppColors.current.iconSecondary,
        )
        HorizontalSpacer(16.dp)
    }
}

/**
 * Expiry input capped at 4 characters. The EXPIRY_DATE transformation only alters how they are
 * displayed, so the stored and reported value stays as sanitizeExpirationDate leaves it.
 */
@Composable
fun ExpiryDateField(field: FormField, error: String?, onValueChange: (String) -> Unit, modifier: Modifier) {
    FormInputField(
        field = field,
        error = error,
        placeholder = stringResource(R.string.expiryDate_placeholder),
        sanitize = remember { ::sanitizeExpirationDate },
        keyboardType = KeyboardType.Number,
        onValueChange = onValueChange,
        modifier = modifier,
        maxLength = 4,
        visualTransformation = CardInputVisualTransformation.EXPIRY_DATE,
    )
}

/**
 * Fixed source row with the service glyph, a title and a company-name caption; it has no chevron
 * and takes no click handler.
 */
@Composable
fun ServiceSourceRow(modifier: Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        HorizontalSpacer(16.dp)
        Box(
            Modifier
                .size(44.dp)
                .padding(4.dp)
                .background(LocalAppColors.current.iconBackground, RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painterResource(R.drawable.ic_litefinance_bulk_24),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = LocalAppColors.current.iconAccent,
            )
        }
        HorizontalSpacer(8.dp)
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.Center) {
            Text(
                stringResource(R.string.fromService),
                Modifier.fillMaxWidth(),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.body,
            )
            VerticalSpacer(4.dp)
            Text(
                stringResource(R.string.company_name),
                Modifier.fillMaxWidth(),
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.caption,
            )
        }
        HorizontalSpacer(16.dp)
    }
}

/**
 * Places a select and a text input side by side at equal width; each change is reported together
 * with the field object it came from, typed as Any.
 */
@Composable
fun FieldPairRow(fields: FieldPair, onValueChange: (Any, String) -> Unit, modifier: Modifier) {
    Row(modifier.fillMaxWidth()) {
        SelectInput(fields.select, { onValueChange(fields.select, it) }, Modifier.weight(1f))
        HorizontalSpacer(16.dp)
        TextInput(fields.input, { onValueChange(fields.input, it) }, Modifier.weight(1f))
    }
}

/**
 * Top half of a transfer card: a placeholder when no payment system is chosen, otherwise a row
 * with the system's icon, both rounded only at the top corners.
 */
@Composable
fun PaymentSourceRow(paymentSystem: PaymentSystem?, contentPadding: PaddingValues, onClick: () -> Unit) {
    if (paymentSystem == null) {
        PaymentFromPlaceholder(
            Modifier
                .fillMaxWidth()
                .cardBackground(
                    LocalAppColors.current.surface,
                    RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                    onClick = onClick,
                )
                .padding(contentPadding),
        )
    } else {
        val network = paymentSystem.network
        val rowModifier = Modifier
            .fillMaxWidth()
            .cardBackground(
                LocalAppColors.current.surface,
                RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                onClick = onClick,
            )
            .padding(contentPadding)
        // With a network, the title becomes the generic network heading and the subtitle shows the
        // network itself. Without one, the title is the payment system name and the subtitle comes
        // from the commission fallbacks below.
        val title = if (network == null) {
            paymentSystem.name
        } else {
            stringResource(R.string.cryptoNetworkSelection_network_title)
        }
        // Falls back to the commission when there is neither a network nor a commission text
        val subtitle = network
            ?: commissionText(paymentSystem)
            ?: (stringResource(R.string.commission) + " " + paymentSystem.commission)
        // SelectorRow keeps its default chevron here, unlike the wallet rows that pass showChevron
        // = false.
        SelectorRow(title, subtitle, { PaymentSystemIcon(paymentSystem) }, rowModifier)
    }
}
