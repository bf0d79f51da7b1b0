/*
 * Renders a card for entering a trade's opening price: a caption, a numeric text field, and, when
 * editing is allowed, chips that fill the field with the current bid or ask quote. The parent owns
 * the TextFieldValue, and the field shows new text only after the caller passes the reported value
 * back in. Edits typed into the field are reformatted to the decimal places it was given before
 * the caller sees them. SetPriceButton builds each chip's label and tints the price digits inside
 * the translated text.
 */
package com.garmetor.jaldalia.feature.trade.ui.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.textfield.TextField
import com.garmetor.uikit.component.textfield.formatDecimal
import com.garmetor.uikit.component.textfield.toTextFieldValue
import com.garmetor.uikit.theme.AppTheme

import java.math.BigDecimal

@Composable
fun OpeningPrice(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    decimalPlaces: Int,
    bidPrice: BigDecimal?,
    askPrice: BigDecimal?,
    isError: Boolean,
    isReadOnly: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp))
            .padding(16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = stringResource(R.string.openingPrice),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.subhead2,
        )
        // Each edit goes through formatDecimal with decimalPlaces and BigDecimal.ZERO, so
        // onValueChange receives the reformatted value rather than the raw keystrokes.
        val handleValueChange: (TextFieldValue) -> Unit = { it ->
            it.formatDecimal(decimalPlaces, BigDecimal.ZERO)
                .let(onValueChange)
        }
        TextField(
            value = value,
            onValueChange = handleValueChange,
            readOnly = isReadOnly,
            isError = isError,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            backgroundColor = AppTheme.colors.surfaceLayer1,
            borderColor = AppTheme.colors.borderRegular,
        )
        // The chip row appears only when the field is editable and at least one quote is known; if
        // both quotes are null, no row is added at all.
        if (!isReadOnly && (bidPrice != null || askPrice != null)) {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (bidPrice != null) {
                    item {
                        // A chip click skips formatDecimal: the quote goes through
                        // toTextFieldValue straight to onValueChange, so its scale is not trimmed
                        // to decimalPlaces here.
                        SetPriceButton(
                            R.string.bid_price,
                            bidPrice,
                            onClick = {
                                bidPrice.toTextFieldValue().let(onValueChange)
                            },
                        )
                    }
                }
                if (askPrice != null) {
                    item {
                        SetPriceButton(
                            R.string.ask_price,
                            askPrice,
                            onClick = {
                                askPrice.toTextFieldValue().let(onValueChange)
                            },
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun SetPriceButton(
    @StringRes label: Int,
    price: BigDecimal,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // toPlainString avoids exponent notation, so 1E-5 becomes 0.00001; the same string is put into
    // the label and then searched for within it.
    val priceString = remember(price) { price.toPlainString() }
    val priceAnnotatedString = with(AppTheme.colors) {
        // The colour is read before remember, and that memo is keyed only on text, so a change of
        // colour alone does not rebuild the styled string.
        val contentSecondaryColor = contentSecondary
        val text = stringResource(label, priceString)
        remember(text) {
            buildAnnotatedString {
                append(text)
                // For a label that renders as "Bid 1.25", start is 4 and end is 8, so only the
                // digits get contentSecondary and the rest keeps contentTertiary.
                val start = text.indexOf(priceString)
                val end = start + priceString.length
                addStyle(SpanStyle(color = contentSecondaryColor), start, end)
            }
        }
    }
    // Padding comes after surface in the chain, so the clickable, translucent rounded area
    // includes the padding around the text.
    Text(
        text = priceAnnotatedString,
        modifier = modifier
            .surface(
                AppTheme.colors.surfaceLayerTranslucent,
                RoundedCornerShape(12.dp),
                onClick = onClick,
            )
            .padding(horizontal = 12.dp, vertical = 8.dp),
        color = AppTheme.colors.contentTertiary,
        style = AppTheme.typography.body2,
    )
}
