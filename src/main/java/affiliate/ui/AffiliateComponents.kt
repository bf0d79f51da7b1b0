/*
 * Renders the Compose building blocks of a payment-method picker: a list of rows, a consent
 * checkbox and a multi-line input field. transferList passes each PaymentMethodItem to
 * transferInfoRow. It marks an item selected when its name equals fiatCurrency, sends row taps to
 * onClick and sends radio taps to onSubmit. transferInfoRow reads colors and typography from
 * composition locals and picks its text, colors and trailing control from the item's availability,
 * its notice and the DetailsType. The checkbox and the input field keep no state of their own; the
 * caller owns the checked flag, the field state and value changes and passes them back in.
 */
package affiliate.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.common.ext.errorMessage
import app.common.ext.roundedBackground
import app.common.validation.hasError
import app.payment.form.AddressFieldState
import app.payment.model.PaymentMethodItem
import app.payment.model.PaymentMethodStatus
import app.payment.ui.PaymentMethodIcon
import app.ui.components.AppCheckbox
import app.ui.components.HorizontalSpacer
import app.ui.components.SelectionRadio
import app.ui.components.VerticalSpacer
import app.form3.InputField
import app.ui.input.InputFieldActions
import app.ui.text.resolveText
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.ui.transformation.HighlightTransformation
import app.withdrawal.VerificationStatus
import com.litefinance.cabinet.R

/**
 * Строка способа оплаты с иконкой, описанием и индикатором выбора
 */
@Composable
fun transferInfoRow(
    item: PaymentMethodItem,
    modifier: Modifier,
    isSelectable: Boolean,
    isSelected: Boolean,
    detailsType: DetailsType,
    onClick: () -> Unit
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Row(
        modifier = modifier.padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        HorizontalSpacer(16.dp)
        val noticeText = item.noticeText
        val isAvailable = item.isAvailable
        // hasNotice checks the raw notice string, but the text shown below uses noticeText, so a
        // non-blank notice with a null noticeText hides both the notice line and the detail lines.
        val hasNotice = !item.notice.isNullOrBlank()
        // Converts the payment status into the VerificationStatus that PaymentMethodIcon takes; a
        // null status stays null.
        val verificationStatus = when (item.verificationStatus) {
            PaymentMethodStatus.NotVerified -> VerificationStatus.NotVerified
            PaymentMethodStatus.InProcess -> VerificationStatus.InProcess
            PaymentMethodStatus.Rejected -> VerificationStatus.Rejected
            PaymentMethodStatus.Verified -> VerificationStatus.Verified
            null -> null
        }
        PaymentMethodIcon(
            icon = item.icon,
            verificationStatus = verificationStatus,
            hasNotice = hasNotice,
            isDisabled = !isAvailable
        )
        HorizontalSpacer(8.dp)
        // weight(1f) gives the text column the space left between the icon and the trailing
        // control, so long names wrap instead of pushing the radio out of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = item.name,
                modifier = Modifier.fillMaxWidth(),
                color = when {
                    // Availability wins over the notice: an unavailable item is always tertiary.
                    // An available item is primary in body style without noticeText, and secondary
                    // in bodySmall with it.
                    !isAvailable -> colors.contentTertiary
                    noticeText == null -> colors.contentPrimary
                    else -> colors.contentSecondary
                },
                style = if (noticeText == null) typography.body else typography.bodySmall
            )
            // Shared color for the commission and crypto-network detail lines, dimmed the same way
            // as the name when the item is unavailable.
            val detailsColor = if (isAvailable) colors.contentSecondary else colors.contentTertiary
            if (hasNotice) {
                if (noticeText != null) {
                    VerticalSpacer(4.dp)
                    Text(
                        text = resolveText(noticeText),
                        modifier = Modifier.fillMaxWidth(),
                        color = if (isAvailable) colors.contentPrimary else colors.contentTertiary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 5,
                        style = typography.body
                    )
                }
            } else {
                // Detail lines appear only when there is no notice; DetailsType.None leaves just
                // the name.
                when (detailsType) {
                    DetailsType.Commission -> {
                        VerticalSpacer(4.dp)
                        // The item's commission is appended after the localized label, separated
                        // by a single space.
                        Text(
                            text = "${stringResource(R.string.commission)} ${item.commission}",
                            modifier = Modifier.fillMaxWidth(),
                            color = detailsColor,
                            style = typography.bodySmall
                        )
                    }
                    DetailsType.CryptoNetwork -> {
                        VerticalSpacer(4.dp)
                        Text(
                            text = stringResource(R.string.cryptoNetworkSelection_minConfirmations_description, "6"),
                            modifier = Modifier.fillMaxWidth(),
                            color = detailsColor,
                            style = typography.bodySmall
                        )
                        // The minimum deposit line is added only for a non-blank value, with a
                        // smaller 2dp gap under the previous line.
                        val minDeposit = item.minDeposit
                        if (!minDeposit.isNullOrBlank()) {
                            VerticalSpacer(2.dp)
                            Text(
                                text = stringResource(R.string.payment_minDeposit, minDeposit),
                                modifier = Modifier.fillMaxWidth(),
                                color = detailsColor,
                                style = typography.bodySmall
                            )
                        }
                    }
                    DetailsType.None -> Unit
                }
            }
        }
        HorizontalSpacer(12.dp)
        // Selectable rows end with a radio; otherwise a decorative chevron is drawn, which has no
        // content description.
        if (isSelectable) {
            // For an unavailable item the radio shows as unselected, gets no click handler and is
            // disabled, even when isSelected is true.
            SelectionRadio(
                selected = isSelected && isAvailable,
                onClick = if (item.isAvailable) onClick else null,
                enabled = item.isAvailable
            )
        } else {
            Icon(
                painter = painterResource(R.drawable.ic_chevron_forward_24),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = colors.contentTertiary
            )
        }
        HorizontalSpacer(16.dp)
    }
}

/**
 * Чекбокс согласия с условиями
 */
@Composable
fun consentCheckbox(
    text: String,
    isChecked: Boolean,
    showConsent: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .roundedBackground(colors.backgroundSecondary, RoundedCornerShape(20.dp))
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Top alignment keeps the box beside the first line when the consent text wraps.
            AppCheckbox(
                checked = isChecked,
                modifier = Modifier.align(Alignment.Top),
                isError = showConsent,
                onClick = onClick
            )
            HorizontalSpacer(12.dp)
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                color = colors.contentSecondary,
                style = typography.body
            )
        }
        // showConsent acts as the error flag: the same value marks the checkbox as an error and
        // adds the red confirmation message below.
        if (showConsent) {
            VerticalSpacer(8.dp)
            Text(
                text = stringResource(R.string.confirm_consent),
                color = colors.contentNegative,
                style = typography.caption
            )
        }
    }
}

/**
 * Поле ввода с действиями в конце поля
 */
@Composable
fun amountInputField(
    state: AddressFieldState,
    onValueChange: (String) -> Unit,
    onComplete: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The clipboard and a coroutine scope tied to this composition are created here and passed to
    // InputFieldActions in the trailing slot.
    val clipboard = LocalClipboard.current
    val scope = rememberCoroutineScope()
    // The error text and the error flag both come from the same field state.
    val errorText = state.errorMessage()
    val isError = state.hasError()
    // Пустая подсказка заменяется стандартным текстом
    val placeholder = state.placeholder.text?.takeIf { it.isNotBlank() }
        ?: stringResource(R.string.cryptoNetworkSelection_inputField_placeholder)
    val colors = LocalAppColors.current
    // The field is multi-line with up to five visible lines, highlighted by
    // HighlightTransformation in the accent color, and drawn on the secondary background with a
    // transparent border.
    InputField(
        value = state.value,
        onValueChange = onValueChange,
        modifier = modifier,
        singleLine = false,
        label = state.label,
        placeholder = placeholder,
        errorText = errorText,
        maxLength = state.maxLength,
        trailingContent = {
            InputFieldActions(
                state = state,
                onValueChange = onValueChange,
                scope = scope,
                clipboard = clipboard,
                onComplete = onComplete
            )
        },
        isError = isError,
        visualTransformation = HighlightTransformation(colors.accent),
        maxLines = 5,
        containerColor = colors.backgroundSecondary,
        borderColor = Color.Transparent
    )
}

/**
 * Элементы списка способов оплаты
 */
fun LazyListScope.transferList(
    isSelected: Boolean,
    transferInfoList: List<PaymentMethodItem>,
    fiatCurrency: String,
    onClick: (PaymentMethodItem) -> Unit,
    onSubmit: (PaymentMethodItem) -> Unit,
    detailsType: DetailsType
) {
    // Every row reuses this one shape instance.
    val shape = RoundedCornerShape(16.dp)
    // clip comes before clickable, so the press feedback is cut to the rounded corners, and the
    // row click is off for unavailable items. isSelectable takes the list-wide flag, while each
    // row's selection compares names: an item named USD is selected when fiatCurrency is USD.
    items(transferInfoList) { item ->
        transferInfoRow(
            item = item,
            modifier = Modifier
                .clip(shape)
                .clickable(enabled = item.isAvailable) { onClick(item) },
            isSelectable = isSelected,
            isSelected = item.name == fiatCurrency,
            detailsType = detailsType,
            onClick = { onSubmit(item) }
        )
    }
}
