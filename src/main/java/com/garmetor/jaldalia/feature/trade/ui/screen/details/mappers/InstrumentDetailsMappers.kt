/*
 * Turns instrument details domain values into display text for the details screen. It maps each
 * category to a string resource and each tab to a title, and builds the ordered title and
 * description rows of the extras tab. Values are built as TextRef objects, which are resource,
 * plural or literal references, sometimes joined with append, rather than as final strings. Both
 * swap rows share the same swap-mode branching but read different fields.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details.mappers

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

import com.garmetor.common.domain.entity.money.format as formatMoney
import com.garmetor.core.domain.formatter.format
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentDetails
import com.garmetor.jaldalia.feature.trade.ui.screen.details.ViewState

import java.math.BigDecimal
import java.time.format.TextStyle
import java.util.Locale

import ru.evlarex.resources.TextRef
import ru.evlarex.resources.append
import ru.evlarex.resources.emptyTextRef
import ru.evlarex.resources.resQtyRef
import ru.evlarex.resources.resRef
import ru.evlarex.resources.strRef

/**
 * The when has no else branch, so adding a Category value stops compilation until it gets a string
 * here.
 */
@get:StringRes
internal val InstrumentDetails.Category.resId: Int
    get() = when (this) {
        InstrumentDetails.Category.Currency -> R.string.currencies
        InstrumentDetails.Category.Crypto -> R.string.crypto
        InstrumentDetails.Category.Commodities -> R.string.commodities
        InstrumentDetails.Category.CfdNyse -> R.string.cfdNyse
        InstrumentDetails.Category.CfdNasdaq -> R.string.cfdNasdaq
        // Index and Unknown reuse instrumentsStatistics keys, and Favorite reuses an
        // analyticsTitle key, rather than having keys of their own.
        InstrumentDetails.Category.Index -> R.string.instrumentsStatistics_index
        InstrumentDetails.Category.CfdEpa -> R.string.cfdEpa
        InstrumentDetails.Category.Favorite -> R.string.analyticsTitle_favorite
        InstrumentDetails.Category.Unknown -> R.string.instrumentsStatistics_unknown
        InstrumentDetails.Category.CfdHkex -> R.string.cfdHkex
    }

/**
 * As with resId, there is no else branch, so a new Tab needs an entry here. Extra is titled with
 * the "additionally" string.
 */
internal val ViewState.Tab.titleRef: TextRef
    get() = when (this) {
        ViewState.Tab.Portfolio -> resRef(R.string.portfolio)
        ViewState.Tab.Overview -> resRef(R.string.overview)
        ViewState.Tab.Information -> resRef(R.string.information)
        ViewState.Tab.Extra -> resRef(R.string.additionally)
        ViewState.Tab.History -> resRef(R.string.history)
    }

// Picks the plural form from the integer part of the value
private fun qtyResUnits(
    @PluralsRes res: Int,
    value: BigDecimal,
) = resQtyRef(
    id = res,
    quantity = value.toBigInteger().toInt(),
)

/**
 * The list order is the order on screen. listOfNotNull drops the margin-rate row for the Forex and
 * CfdLeverage margin modes. marginRate is scaled by 100 before formatting, so 0.05 becomes 5.00.
 * Leverage 100 shows as "1:100". Lot rows pick their plural from the integer part, so 0.01 uses the
 * form for 0 and 10 uses the form for 10. The triple swap day shows as the full weekday name in the
 * device's default locale.
 */
internal fun InstrumentDetails.readExtras(): List<ViewState.InstrumentExtrasEntry> =
    listOfNotNull(
        ViewState.InstrumentExtrasEntry(
            title = resRef(R.string.fullTitle),
            description = description?.let(::strRef) ?: emptyTextRef(),
        ),
        ViewState.InstrumentExtrasEntry(
            title = resRef(R.string.category),
            description = resRef(category.resId),
        ),
        ViewState.InstrumentExtrasEntry(
            title = resRef(R.string.quoteCurrency),
            description = strRef(profitCurrency),
        ),
        ViewState.InstrumentExtrasEntry(
            title = resRef(R.string.instrumentLeverage),
            description = strRef("1:${leverage.format(maximumFractionDigits = 0)}"),
        ),
        ViewState.InstrumentExtrasEntry(
            title = resRef(R.string.marginRate),
            description = strRef(marginRate.multiply(BigDecimal("100.00")).formatPercent()),
        ).takeIf { marginMode != InstrumentDetails.MarginMode.Forex && marginMode != InstrumentDetails.MarginMode.CfdLeverage },
        ViewState.InstrumentExtrasEntry(
            title = resRef(R.string.lotSize),
            description = strRef(contractSize.format()).append(strRef(" ")).append(strRef(units.orEmpty())),
        ),
        ViewState.InstrumentExtrasEntry(
            title = resRef(R.string.minVolume),
            description = strRef(lotMin.format()).append(strRef(" ")).append(qtyResUnits(R.plurals.lots, lotMin)),
        ),
        ViewState.InstrumentExtrasEntry(
            title = resRef(R.string.maxVolume),
            description = strRef(lotMax.format()).append(strRef(" ")).append(qtyResUnits(R.plurals.lots, lotMax)),
        ),
        ViewState.InstrumentExtrasEntry(
            title = resRef(R.string.volumeStep),
            description = strRef(lotStep.format()).append(strRef(" ")).append(qtyResUnits(R.plurals.lots, lotStep)),
        ),
        ViewState.InstrumentExtrasEntry(
            title = resRef(R.string.pointPrice),
            description = strRef(onePointCost.formatMoney()),
        ),
        ViewState.InstrumentExtrasEntry(
            title = resRef(R.string.buySwap),
            description = when (swapMode) {
                // Point mode appends a plural unit whose form comes from swapLong.toInt(). That
                // call drops the fraction toward zero, so -2.7 selects the form for -2 and 0.5 the
                // form for 0. The value and the unit are two refs joined by a space ref.
                InstrumentDetails.SwapMode.Point ->
                    strRef(swapLong.format()).append(strRef(" ")).append(
                        resQtyRef(
                            id = R.plurals.points_score_standalone,
                            quantity = swapLong.toInt(),
                        )
                    )
                // In margin-currency mode the currency code is concatenated into one literal
                // string instead of being appended as a separate ref. Any swap mode not listed
                // falls to else and is labelled with profitCurrency.
                InstrumentDetails.SwapMode.MarginCurrency ->
                    strRef(swapLong.format() + " $marginCurrency")
                // The swap value is shown as is with " %" appended. Unlike marginRate, it is not
                // multiplied by 100 first.
                InstrumentDetails.SwapMode.PercentCurrent ->
                    strRef(swapLong.format() + " %")
                else ->
                    strRef(swapLong.format() + " $profitCurrency")
            },
        ),
        ViewState.InstrumentExtrasEntry(
            title = resRef(R.string.sellSwap),
            description = when (swapMode) {
                // These branches mirror the buy row but read swapShort, so any change to the unit
                // logic has to be made in both when blocks.
                InstrumentDetails.SwapMode.Point ->
                    strRef(swapShort.format()).append(strRef(" ")).append(
                        resQtyRef(
                            id = R.plurals.points_score_standalone,
                            quantity = swapShort.toInt(),
                        )
                    )
                // The sell row is labelled with marginCurrency just as the buy row is; there is no
                // separate currency for the short side.
                InstrumentDetails.SwapMode.MarginCurrency ->
                    strRef(swapShort.format() + " $marginCurrency")
                // As on the buy row, swapShort is shown unscaled with a percent sign.
                InstrumentDetails.SwapMode.PercentCurrent ->
                    strRef(swapShort.format() + " %")
                else ->
                    strRef(swapShort.format() + " $profitCurrency")
            },
        ),
        ViewState.InstrumentExtrasEntry(
            title = resRef(R.string.tripleSwapDay),
            description = strRef(tripleSwapDay.getDisplayName(TextStyle.FULL, Locale.getDefault())),
        ),
    )
