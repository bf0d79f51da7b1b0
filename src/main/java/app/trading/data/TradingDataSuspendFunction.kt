/*
 * Turns trading data into screen models and saves images. It builds a sorted instrument list from
 * init data, quotes and daily statistics, and assembles portfolio trades, investments and their
 * headers. It also writes a bitmap to a cache file before passing that file to shared storage, and
 * picks the first non-null flag from three sources. The class keeps no state, so each method works
 * only from its arguments and the view models handed to it.
 */
package app.trading.data

import android.graphics.Bitmap
import android.os.Build

import com.garmetor.common.feature.filepicker.entity.ExternalStoragePermissionDenied
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.common.websocket.data.entity.TradingStatistics
import com.garmetor.common.websocket.data.entity.TradingStatisticsNetworkModel

import currencies.CurrencyFactory

import decimals.DecimalUtils

import errorhandling.ErrorDecision

import app.continuation2.FlagResolver

import flagstate.FlagSource

import imageformat.ImageFormat

import app.attachment.ImageSaveViewModel

import instrumentlist.InstrumentGroup
import instrumentlist.InstrumentItem

import java.io.File
import java.io.FileOutputStream

import kotlin.NoWhenBranchMatchedException

import kotlinx.coroutines.flow.update

import permissions.Permission
import permissions.PermissionStatus

import portfolio.PortfolioViewModel

import portfolioheaders.PortfolioHeaders

import portfoliomapper.PortfolioMapper

import portfoliomodel.DealInfo
import portfoliomodel.InvestmentItem
import portfoliomodel.OrderItem
import portfoliomodel.PortfolioData
import portfoliomodel.PositionItem

import sorting.SortComparator

/**
 * Has no fields, so its methods can be called in any order and share nothing between calls.
 */
class TradingDataSuspendFunction {
    /**
     * Builds one item per instrument, fills in price and statistics data, then orders the whole
     * list with SortComparator(7).
     */
    suspend fun buildInstrumentItems(
        center: CentOption,
        initData: TradingInitNetworkModel,
        quotes: Map<String, QuoteNetworkModel>,
        statistics: TradingStatisticsNetworkModel?,
    ): List<InstrumentItem> {
        // A set collapses duplicate favorite symbols and makes each membership check cheap.
        val favorites = initData.favoriteSymbols.toSet()
        return initData.instruments
            .values
            .map { instrument ->
                val realSymbol = instrument.symbol
                val optionSymbol = instrument.groupType
                val alias = instrument.alias
                // A quote stored under the real symbol wins over one stored under the alias; if
                // neither exists, bid and ask stay null.
                val quote = quotes[realSymbol] ?: quotes[alias]
                val stat: TradingStatistics? =
                    statistics?.items?.get(realSymbol) ?: statistics?.items?.get(alias)
                val closePrice = stat?.closePrice
                // The bid minus the close is passed to DecimalUtils.percentOf with the close. For
                // example, a bid of 1.10 and a close of 1.00 pass 0.10 and 1.00. The change is
                // null when either the quote or the close is missing.
                val dailyChange =
                    if (quote != null && closePrice != null) {
                        DecimalUtils.percentOf(quote.bid - closePrice, closePrice)
                    } else {
                        null
                    }
                InstrumentItem(
                    realSymbol = instrument.symbol,
                    alias = instrument.alias,
                    groupType =
                        when (optionSymbol) {
                            // Any code not listed here, such as 4, falls back to Currency, just as
                            // 1 does.
                            1 -> InstrumentGroup.Currency
                            2 -> InstrumentGroup.Crypto
                            3 -> InstrumentGroup.Commodities
                            7 -> InstrumentGroup.Index
                            5 -> InstrumentGroup.CfdNyse
                            6 -> InstrumentGroup.CfdNasdaq
                            9 -> InstrumentGroup.CfdHkex
                            8 -> InstrumentGroup.CfdEpa
                            else -> InstrumentGroup.Currency
                        },
                    code = center.symbolResolver.resolve(realSymbol, alias, optionSymbol),
                    bid = quote?.bid,
                    ask = quote?.ask,
                    closePrice = closePrice,
                    dailyChange = dailyChange,
                    isFavorite = favorites.contains(realSymbol) || favorites.contains(alias),
                    digits = instrument.digits,
                    previousDayPrices = stat?.prices?.map { x -> x.toFloat() } ?: emptyList(),
                )
            }.sortedWith(
                SortComparator(7),
            )
    }

    /**
     * Checks the permission only on old API levels, compresses the bitmap at quality 100 into
     * name.extension in the cache directory, and then copies that file out by API level.
     */
    suspend fun saveImage(
        viewModel: ImageSaveViewModel,
        bitmap: Bitmap,
        name: String,
        format: ImageFormat,
    ) {
        val sdkVersion = Build.VERSION.SDK_INT
        // Only levels below Q use the legacy external storage path, so only they need the write
        // permission.
        if (sdkVersion < Build.VERSION_CODES.Q &&
            viewModel.permissionChecker.check(Permission.WriteExternalStorage) != PermissionStatus.Granted
        ) {
            // Clears isSaving before throwing, so the screen does not stay in the saving state
            // when the permission is missing.
            viewModel.state.update { currentState -> currentState.copy(isSaving = false) }
            throw ExternalStoragePermissionDenied
        }

        val file = File(viewModel.context.cacheDir, "$name.${format.extension}")
        // use closes the stream even if compress throws.
        FileOutputStream(file).use { fileOutputStream ->
            bitmap.compress(
                // The first two formats are written as JPEG, the next two as PNG.
                when (format.ordinal) {
                    0, 1 -> Bitmap.CompressFormat.JPEG
                    2, 3 -> Bitmap.CompressFormat.PNG
                    else -> throw NoWhenBranchMatchedException()
                },
                100,
                fileOutputStream,
            )
        }
        // Uses the same API-level split as the permission check, so only the pre-Q path relies on
        // the granted write permission.
        if (sdkVersion >= Build.VERSION_CODES.Q) {
            ImageSaveViewModel.saveToMediaStore(viewModel, file, name, format)
        } else {
            ImageSaveViewModel.saveToExternalStorage(viewModel, file, name, format)
        }
    }

    /**
     * Calls handler with the result and the throwable only when fold returns Handle; any other
     * decision does nothing.
     */
    suspend fun notifySuccess(
        result: Any?,
        e: Throwable,
        fold: (Any?) -> ErrorDecision,
        handler: (Any?, Throwable?) -> Unit,
    ) {
        if (fold(result) == ErrorDecision.Handle) {
            handler(result, e)
        }
    }

    /**
     * Maps account trades into orders and positions, maps investments on their own, and builds
     * each header only when its source list is not empty.
     */
    suspend fun buildPortfolio(
        initData: TradingInitNetworkModel,
        quotes: Map<String, QuoteNetworkModel>,
        currency: PortfolioViewModel,
        deals: List<DealInfo>,
    ): PortfolioData {
        val convert = currency.symbolResolver
        val account = initData.account
        val positions = initData.investments
        // A null isCent counts as false, because only an explicit true selects the cent variant.
        val timeZone = CurrencyFactory.create(account.currency, 100, account.isCent == true)
        val portfolioItems =
            account.trades
                .map { position ->
                    val quote =
                        quotes[position.symbol].takeIf {
                            // Only trades whose type is in tradeTypes get their own bid; other
                            // trades get a null quote but still receive the full quotes map.
                            position.type in PortfolioMapper.tradeTypes
                        }

                    val instrument = initData.findInstrument(position.symbol)
                    val code = instrument?.groupType
                    // A trade whose symbol matches no instrument returns null here and is then
                    // dropped by filterNotNull.
                    val data = initData.findInstrument(position.symbol) ?: return@map null

                    val data0 = position.id
                    // Matches the deal by trade id; trades without a deal pass null.
                    val find = deals.find { it.tradeId == data0 }
                    PortfolioMapper.mapTrade(
                        position = position,
                        instrument = data,
                        timezone = timeZone,
                        balance = account.balance,
                        leverages = account.leverage,
                        marginUsers = account.margin,
                        instrumentCode = code,
                        orderOrPositionMargin = null,
                        quote = quote?.bid,
                        quotes = quotes,
                        currencyPrecision = convert,
                        forDealModel = find,
                    )
                }.filterNotNull()
        // mapTrade results are split by runtime type, so items that are neither PositionItem nor
        // OrderItem appear in neither list.
        val positionItems = portfolioItems.filterIsInstance<PositionItem>()
        val deList =
            ArrayList<InvestmentItem>()
        for (position0 in positions) {
            // Investments that map to null are skipped, so deList can be shorter than positions.
            deList.add(PortfolioMapper.mapInvestment(position0, initData, quotes) ?: continue)
        }
        val orderItems = portfolioItems.filterIsInstance<OrderItem>()
        val headerItem =
            positionItems.takeIf { it.isNotEmpty() }?.let { PortfolioHeaders.positionsHeader(initData, it) }
        // This checks the raw investments rather than deList, so the header is built even when
        // every investment mapped to null.
        val positionsHeader =
            positions.takeIf { it.isNotEmpty() }?.let {
                PortfolioHeaders.investmentsHeader(initData, deList, quotes)
            }
        return PortfolioData(
            orders = orderItems,
            positions = positionItems,
            positionsPriceData = deList,
            ordersItem = headerItem,
            positionsHeadItem = positionsHeader,
        )
    }

    /**
     * Asks each source in order and returns the first non-null answer, or false if all three give
     * null. Later sources are not queried once one answers.
     */
    suspend fun resolveFlags(
        textTypeface: FlagResolver,
        leftHandedTipTextBodyTypeface: FlagSource,
        doublePriceBodyTypeface: FlagSource,
        quotePriceBodyTypeface: FlagSource,
    ): Boolean =
        textTypeface.resolveFlag(leftHandedTipTextBodyTypeface)
            ?: textTypeface.resolveFlag(doublePriceBodyTypeface)
            ?: textTypeface.resolveFlag(quotePriceBodyTypeface)
            ?: false
}
