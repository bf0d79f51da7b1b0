/*
 * Renders the copy-trading setup card: an optional copy-type dropdown, an amount field with
 * quick-step buttons chosen by currency, and an extra field for trade percent or fixed volume
 * depending on the copy type. Apart from the amount field's focus flag, nothing is stored here.
 * Every edit, typed or tapped, is sent through a formatDecimal or formatInteger call to a callback
 * in CopyingConfigurationCallbacks. Shown values change only when the caller passes back an
 * updated configuration. Callers build the callbacks with rememberCopyingConfigurationCallbacks,
 * and the step lists come from rememberAmountIncrements and the top-level lists.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.traders.domain.entity.CopyType
import com.garmetor.jaldalia.feature.traders.ui.entity.CopyingConfiguration
import com.garmetor.jaldalia.feature.traders.ui.entity.defaultVolume
import com.garmetor.uikit.component.Button
import com.garmetor.uikit.component.textfield.DropdownField
import com.garmetor.uikit.component.textfield.TextField
import com.garmetor.uikit.component.textfield.formatDecimal
import com.garmetor.uikit.component.textfield.formatInteger
import com.garmetor.uikit.component.textfield.rememberUnitsVisualTransformation
import com.garmetor.uikit.component.textfield.toBigDecimal
import com.garmetor.uikit.theme.AppTheme
import java.math.BigDecimal
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef

/**
 * Stateless apart from focus: percent and isError come from the caller, and every change is sent
 * out through callbacks instead of being written to configuration.
 */
@Composable
fun CopyingConfiguration(
    configuration: CopyingConfiguration,
    callbacks: CopyingConfigurationCallbacks,
    modifier: Modifier = Modifier,
    percent: String? = null,
    isError: Boolean = false,
    showCopyType: Boolean = true,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography

    // Card-styled container whose 8dp spacing separates the header, amount field, step row and the
    // per-type field below.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .surface(
                color = colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // When showCopyType is false, the type cannot be changed here, but the per-type field
        // further down still follows configuration.copyType.
        if (showCopyType) {
            Text(
                text = stringResource(R.string.copyingSetup_copyType),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = colors.contentSecondary,
                style = typography.subhead2,
            )

            // Lists every CopyType entry and labels each through typeRef; the selection is sent to
            // onSelectType, and the dropdown moves only once configuration.copyType changes.
            DropdownField(
                items = CopyType.entries,
                selected = configuration.copyType,
                itemText = CopyType::typeRef,
                onSelect = callbacks.onSelectType,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        // Remembered so focus survives recomposition; it only tints the amount label and does not
        // affect the value.
        var isAmountFocused by remember {
            mutableStateOf(false)
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The end padding is 4dp only when the percent text is also shown beside it, so the
            // label and percent never touch.
            Text(
                text = stringResource(R.string.copyAmount),
                modifier = Modifier
                    .weight(1f)
                    .padding(end = if (percent.isNullOrBlank()) 0.dp else 4.dp),
                color = when {
                    // Error colour takes priority over focus, so a focused field with an error
                    // still shows the error colour.
                    isError -> colors.contentError
                    isAmountFocused -> colors.contentAccent
                    else -> colors.contentSecondary
                },
                style = typography.subhead2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // A blank percent, like null, hides the share-of-funds text completely.
            if (!percent.isNullOrBlank()) {
                Text(
                    text = stringResource(R.string.percentAmountOfFunds, percent),
                    color = if (isError) colors.contentError else colors.contentSecondary,
                    style = typography.body2,
                )
            }
        }

        // Typed input is formatted with the currency's scale, or 2 when currency is null, and a
        // minimum of 0 before it reaches onAmountChange.
        TextField(
            value = configuration.amount,
            onValueChange = { newAmount ->
                val newFormattedAmount = newAmount.formatDecimal(
                    scale = configuration.currency?.scale ?: 2,
                    min = 0.toBigDecimal(),
                )
                callbacks.onAmountChange(newFormattedAmount)
            },
            modifier = Modifier.onFocusChanged { focusState ->
                isAmountFocused = focusState.hasFocus
            },
            visualTransformation = rememberUnitsVisualTransformation(
                units = configuration.currency?.code ?: "",
            ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            isError = isError || configuration.amount.toBigDecimal() < BigDecimal.ZERO,
            backgroundColor = colors.surfaceLayer1,
            borderColor = colors.borderRegular,
        )

        // Keyed on currency, so the step list is rebuilt only when the currency changes.
        val copyingAmountIncrements = rememberAmountIncrements(
            configuration.currency,
        )

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each step adds its value to the current amount and clamps at zero. For example, an
            // amount of 40 and a step of -10 give 30, while an amount of 5 and a step of -10 give
            // -5, which is clamped to 0.
            items(copyingAmountIncrements) { item ->
                val value = (configuration.amount.toBigDecimal() + item)
                    .coerceAtLeast(0.toBigDecimal())

                // Non-negative steps get a "+ " prefix and negative ones keep their own minus
                // sign, so 10 shows as "+ 10" and -10 as "-10".
                Button(
                    text = if (item.signum() >= 0) {
                        "+ ${item.stripTrailingZeros().toPlainString()}"
                    } else {
                        item.stripTrailingZeros().toPlainString()
                    },
                    modifier = Modifier.animateItem(),
                    onClick = {
                        val newAmount = TextFieldValue(value.toPlainString())
                        val newFormattedAmount = newAmount.formatDecimal(
                            scale = configuration.currency?.scale ?: 2,
                            min = 0.toBigDecimal(),
                        )

                        callbacks.onAmountChange(newFormattedAmount)
                    },
                )
            }
        }

        // Animates between the per-type field sets whenever configuration.copyType changes.
        AnimatedContent(
            targetState = configuration.copyType,
            label = "copy type fields animation",
        ) { copyType ->
            when (copyType) {
                // These two types need no extra input, so nothing is drawn below the amount row.
                CopyType.FullVolume,
                CopyType.Proportional -> Unit

                CopyType.TradePercent -> {
                    val label = stringResource(R.string.copyingSetup_copyType_percentage)
                    // The percent is whole-number only: formatInteger clamps it between 0 and
                    // TRADE_PERCENT_MAX_VALUE before it reaches onTradePercentChange.
                    ValueField(
                        label = label,
                        value = configuration.tradeVolumePercent,
                        onValueChange = { newValue ->
                            val newFormattedValue = newValue.formatInteger(
                                min = 0.toBigDecimal(),
                                max = TRADE_PERCENT_MAX_VALUE.toBigDecimal(),
                            )

                            callbacks.onTradePercentChange(newFormattedValue)
                        },
                        isError = configuration.tradeVolumePercent.toBigDecimal() < BigDecimal.ZERO,
                        replacements = {
                            PercentReplacements(
                                onValueChange = callbacks.onTradePercentChange,
                                replacements = copyingTradePercentReplacements,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        },
                        visualTransformation = rememberUnitsVisualTransformation(
                            units = "%",
                        ),
                    )
                }

                CopyType.FixedVolume -> {
                    val label = stringResource(R.string.copyingSetup_copyType_fixedVolume)
                    // Volume input is formatted with a minimum of 0, and the field is marked as an
                    // error when the parsed volume is below defaultVolume.
                    ValueField(
                        label = label,
                        value = configuration.volume,
                        onValueChange = { newValue ->
                            val newFormattedValue = newValue.formatDecimal(
                                min = 0.toBigDecimal(),
                            )

                            callbacks.onVolumeChange(newFormattedValue)
                        },
                        isError = configuration.volume.toBigDecimal() < defaultVolume,
                        replacements = {
                            SumIncrements(
                                value = configuration.volume,
                                onValueChange = callbacks.onVolumeChange,
                                increments = copyingVolumeIncrements,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        },
                    )
                }
            }
        }
    }
}

/**
 * Each button replaces the percent with its own value instead of adding to it, so tapping "+ 30"
 * always gives 30, whatever was typed before.
 */
@Composable
private fun PercentReplacements(
    onValueChange: (TextFieldValue) -> Unit,
    replacements: List<BigDecimal>,
    modifier: Modifier = Modifier,
) {
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The clamp only matters for negative items; copyingTradePercentReplacements has none, so
        // each item passes through unchanged.
        items(replacements) { item ->
            val value = item.coerceAtLeast(0.toBigDecimal())

            Button(
                text = if (item.signum() >= 0) {
                    "+ ${item.stripTrailingZeros().toPlainString()}"
                } else {
                    item.stripTrailingZeros().toPlainString()
                },
                onClick = {
                    val newFormattedValue = TextFieldValue(value.toPlainString())
                        .formatInteger(
                            min = 0.toBigDecimal(),
                            max = TRADE_PERCENT_MAX_VALUE.toBigDecimal(),
                        )

                    onValueChange.invoke(newFormattedValue)
                },
                modifier = Modifier.animateItem(),
            )
        }
    }
}

/**
 * Unlike PercentReplacements, these buttons add to the current value, so a volume of 0.1 with a
 * step of 0.05 becomes 0.15.
 */
@Composable
private fun SumIncrements(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    increments: List<BigDecimal>,
    modifier: Modifier = Modifier,
) {
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The sum is clamped at zero, so with a volume of 0.01 the -0.01 step gives 0 and never a
        // negative number.
        items(increments) { item ->
            val newSum = (value.toBigDecimal() + item)
                .coerceAtLeast(0.toBigDecimal())

            Button(
                text = if (item.signum() >= 0) {
                    "+ ${item.stripTrailingZeros()}"
                } else {
                    item.stripTrailingZeros().toString()
                },
                onClick = {
                    val newValue = TextFieldValue(newSum.toPlainString())
                    val newFormattedValue = newValue.formatDecimal(
                        min = 0.toBigDecimal(),
                    )

                    onValueChange.invoke(newFormattedValue)
                },
                modifier = Modifier.animateItem(),
            )
        }
    }
}

/**
 * Shared layout for the per-type inputs: a label, a numeric text field and a caller-supplied
 * button row underneath.
 */
@Composable
private fun ValueField(
    label: String,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    isError: Boolean,
    replacements: @Composable () -> Unit,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = label,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            color = colors.contentSecondary,
            style = typography.subhead2,
        )

        // Unlike the amount field, this one does not track focus, so its label colour stays fixed.
        TextField(
            value = value,
            onValueChange = onValueChange,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            backgroundColor = colors.surfaceLayer1,
            borderColor = colors.borderRegular,
        )

        // Drawn last, so the quick buttons always appear under the field.
        replacements()
    }
}

/**
 * Maps each copy type to its display string; since the when is exhaustive, a new CopyType entry
 * will not compile until it gets a label here.
 */
private fun CopyType.typeRef(): TextRef = when (this) {
    CopyType.FullVolume -> R.string.copyingSetup_copyType_fullVolume.resRef()
    CopyType.Proportional -> R.string.copyingSetup_copyType_proportionate.resRef()
    CopyType.TradePercent -> R.string.copyingSetup_copyType_percentage.resRef()
    CopyType.FixedVolume -> R.string.copyingSetup_copyType_fixedVolume.resRef()
}

/**
 * Amount steps used for any currency other than VND, including a null currency.
 */
val copyingAmountEurUsdIncrements = listOf(
    -10.toBigDecimal(),
    10.toBigDecimal(),
    50.toBigDecimal(),
    100.toBigDecimal(),
    250.toBigDecimal(),
    500.toBigDecimal(),
)

/**
 * Larger steps used only when the currency is VND.
 */
val copyingAmountVndIncrements = listOf(
    -250_000.toBigDecimal(),
    250_000.toBigDecimal(),
    1_000_000.toBigDecimal(),
    2_500_000.toBigDecimal(),
    6_500_000.toBigDecimal(),
    13_000_000.toBigDecimal(),
)

// Volume steps in hundredths: -0.01, 0.01, 0.05, 0.1, 0.25, 0.5
val copyingVolumeIncrements =
    listOf(-1, 1, 5, 10, 25, 50).map { it.toBigDecimal().movePointLeft(2) }

/**
 * Fixed percent presets applied by PercentReplacements; each one replaces the current value.
 */
val copyingTradePercentReplacements =
    listOf(10, 30, 50, 70, 100).map { it.toBigDecimal() }

/**
 * Upper bound passed to formatInteger for both typed and tapped trade-percent values.
 */
private const val TRADE_PERCENT_MAX_VALUE = 100_000

// VND amounts use larger steps than other currencies
@Composable
fun rememberAmountIncrements(currency: Currency?): List<BigDecimal> {
    return remember(currency) {
        // Only VND gets its own list; all other currencies, and null, fall back to the EUR/USD
        // steps.
        when (currency) {
            Currency.VND -> copyingAmountVndIncrements
            else -> copyingAmountEurUsdIncrements
        }
    }
}

@Composable
fun rememberCopyingConfigurationCallbacks(
    onTradePercentChange: (TextFieldValue) -> Unit,
    onVolumeChange: (TextFieldValue) -> Unit,
    onAmountChange: (TextFieldValue) -> Unit,
    onSelectType: (CopyType) -> Unit,
): CopyingConfigurationCallbacks {
    // The same callbacks object is returned until one of the four lambdas changes, so unchanged
    // callbacks do not give CopyingConfiguration a new instance on recomposition.
    return remember(onTradePercentChange, onVolumeChange, onAmountChange, onSelectType) {
        CopyingConfigurationCallbacks(
            onTradePercentChange = onTradePercentChange,
            onVolumeChange = onVolumeChange,
            onAmountChange = onAmountChange,
            onSelectType = onSelectType,
        )
    }
}
