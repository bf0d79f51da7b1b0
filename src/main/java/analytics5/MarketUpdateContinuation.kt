/*
 * Applies one incoming value to one screen's view state and returns the updated state, for view
 * states from the markets, trade, PIN, two-factor, file preview, contest, post detail, investment,
 * wallet, upload and theme packages. The caseIndex given at construction decides which state type
 * and which input type an instance expects, and which fields of the state it rewrites. invoke
 * makes a fresh instance with the same caseIndex, stores the state and input in its fields, then
 * runs invokeSuspend at once. No branch suspends, so the call returns the new state or throws. The
 * file-level suppression lets the class extend SuspendLambda and call mapCapacity, which are
 * internal to the Kotlin standard library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package analytics5

import app.accounttypes.ThemeMode
import app.chart.model.AccountStatus
import app.chart.model.DecimalConstants
import app.chart.model.InstrumentDetails2
import app.chart.model.Instrument3
import app.chart.model.InstrumentType
import app.chart.model.Opened
import app.chart.model.OrderTiming
import app.chart.model.SortOption
import app.chartui.PostDetailUi
import app.common.model.ChartData
import app.common.util.NumericFieldKt
import app.competition.NewYearDetails
import app.coroutine3.InstrumentMappers
import app.ralvovo.model.CopyType
import app.ralvovo.model.Investment
import app.pelrario.InvestmentDetailsEntry
import app.pelrario.StopCopyingState
import app.document.FileItem
import app.finance.model.Card2
import app.finance.model.TransferDirection
import app.finance.model.Wallet
import app.menu.SuccessState
import app.network.model.DepositMethods
import app.network.model.PaymentType
import app.trade.view.TradeViewState
import app.ui2.ClickableModifiers
import app.ui2.StatusFilters
import app.ui2.Surface2
import app.util3.StatusMappers
import account.DocumentList
import account.EditCredentialConfirmation
import cache.model.UserId
import com.litefinance.cabinet.R
import currency2.Money
import decimal.NumberFactory
import java.math.BigDecimal
import java.time.format.DateTimeFormatter
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3
import markets.AnalyticsTab
import markets.Exchange
import numberformat.NumberFormatter
import qrcode.BaseOption
import resource2.StrRes
import qrcode.BitmapSuccess as Bitmap

/**
 * A three-argument suspend function of the form (state, input, continuation) -> new state. The
 * instance that the caller holds only carries caseIndex, and each call gets its own copy, so the
 * state and input of one call never reach another. arity is always 3 where the class creates
 * itself.
 */
internal class MarketUpdateContinuation(
	arity: Int,
	completion: Continuation<Any?>?,
	val caseIndex: Int,
) : SuspendLambda(arity, completion), Function3<Any?, Any?, Any?, Any?> {
	/**
	 * The incoming value for the current call, written by invoke before invokeSuspend reads it.
	 * Each branch casts it to the type its case expects, and a value of another type fails with
	 * ClassCastException.
	 */
	var input: Any? = null
	/**
	 * The view state being updated, written by invoke alongside input. Branches treat it as
	 * immutable and return a copy instead of changing it.
	 */
	var state: Any? = null

	/**
	 * Dispatches on caseIndex only to build a new instance for the same case, so repeated or
	 * concurrent calls never share the state and input fields. invokeSuspend runs with a success
	 * result, so nothing is resumed later.
	 */
	override fun invoke(state: Any?, input: Any?, completion: Any?): Any? {
		// Cases 0 to 23 map to themselves. Any other caseIndex, whether negative or above 23,
		// reaches the final fallback with case 24, which invokeSuspend handles as the theme
		// branch.
		if (caseIndex == 0) {
			val lambda = MarketUpdateContinuation(3, completion as Continuation<Any?>?, 0)
			lambda.state = state
			lambda.input = input
			return lambda.invokeSuspend(Result.success(Unit))
		}
		if (caseIndex == 1) {
			val lambda = MarketUpdateContinuation(3, completion as Continuation<Any?>?, 1)
			lambda.state = state
			lambda.input = input
			return lambda.invokeSuspend(Result.success(Unit))
		}
		if (caseIndex == 2) {
			val lambda = MarketUpdateContinuation(3, completion as Continuation<Any?>?, 2)
			lambda.state = state
			lambda.input = input
			return lambda.invokeSuspend(Result.success(Unit))
		}
		if (caseIndex == 3) {
			val lambda = MarketUpdateContinuation(3, completion as Continuation<Any?>?, 3)
			lambda.state = state
			lambda.input = input
			return lambda.invokeSuspend(Result.success(Unit))
		}
		if (caseIndex == 4) {
			val lambda = MarketUpdateContinuation(3, completion as Continuation<Any?>?, 4)
			lambda.state = state
			lambda.input = input
			return lambda.invokeSuspend(Result.success(Unit))
		}
		if (caseIndex == 5) {
			val lambda = MarketUpdateContinuation(3, completion as Continuation<Any?>?, 5)
			lambda.state = state
			lambda.input = input
			return lambda.invokeSuspend(Result.success(Unit))
		}
		if (caseIndex == 6) {
			val lambda = MarketUpdateContinuation(3, completion as Continuation<Any?>?, 6)
			lambda.state = state
			lambda.input = input
			return lambda.invokeSuspend(Result.success(Unit))
		}
		if (caseIndex == 7) {
			val lambda = MarketUpdateContinuation(3, completion as Continuation<Any?>?, 7)
			lambda.state = state
			lambda.input = input
			return lambda.invokeSuspend(Result.success(Unit))
		}
		if (caseIndex == 8) {
			val lambda = MarketUpdateContinuation(3, completion as Continuation<Any?>?, 8)
			lambda.state = state
			lambda.input = input
			return lambda.invokeSuspend(Result.success(Unit))
		}
		if (caseIndex == 9) {
			val lambda = MarketUpdateContinuation(3, completion as Continuation<Any?>?, 9)
			lambda.state = state
			lambda.input = input
			return lambda.invokeSuspend(Result.success(Unit))
		}
		if (caseIndex == 10) {
			val lambda = MarketUpdateContinuation(3, completion as Continuation<Any?>?, 10)
			lambda.state = state
			lambda.input = input
			return lambda.invokeSuspend(Result.success(Unit))
		}
		if (caseIndex == 11) {
			val lambda = MarketUpdateContinuation(3, completion as Continuation<Any?>?, 11)
			lambda.state = state
			lambda.input = input
			return lambda.invokeSuspend(Result.success(Unit))
		}
		if (caseIndex == 12) {
			val lambda = MarketUpdateContinuation(3, completion as Continuation<Any?>?, 12)
			lambda.state = state
			lambda.input = input
			return lambda.invokeSuspend(Result.success(Unit))
		}
		if (caseIndex == 13) {
			val lambda = MarketUpdateContinuation(3, completion as Continuation<Any?>?, 13)
			lambda.state = state
			lambda.input = input
			return lambda.invokeSuspend(Result.success(Unit))
		}
		if (caseIndex == 14) {
			val lambda = MarketUpdateContinuation(3, completion as Continuation<Any?>?, 14)
			lambda.state = state
			lambda.input = input
			return lambda.invokeSuspend(Result.success(Unit))
		}
		if (caseIndex == 15) {
			val lambda = MarketUpdateContinuation(3, completion as Continuation<Any?>?, 15)
			lambda.state = state
			lambda.input = input
			return lambda.invokeSuspend(Result.success(Unit))
		}
		if (caseIndex == 16) {
			val lambda = MarketUpdateContinuation(3, completion as Continuation<Any?>?, 16)
			lambda.state = state
			lambda.input = input
			return lambda.invokeSuspend(Result.success(Unit))
		}
		if (caseIndex == 17) {
			val lambda = MarketUpdateContinuation(3, completion as Continuation<Any?>?, 17)
			lambda.state = state
			lambda.input = input
			return lambda.invokeSuspend(Result.success(Unit))
		}
		if (caseIndex == 18) {
			val lambda = MarketUpdateContinuation(3, completion as Continuation<Any?>?, 18)
			lambda.state = state
			lambda.input = input
			return lambda.invokeSuspend(Result.success(Unit))
		}
		if (caseIndex == 19) {
			val lambda = MarketUpdateContinuation(3, completion as Continuation<Any?>?, 19)
			lambda.state = state
			lambda.input = input
			return lambda.invokeSuspend(Result.success(Unit))
		}
		if (caseIndex == 20) {
			val lambda = MarketUpdateContinuation(3, completion as Continuation<Any?>?, 20)
			lambda.state = state
			lambda.input = input
			return lambda.invokeSuspend(Result.success(Unit))
		}
		if (caseIndex == 21) {
			val lambda = MarketUpdateContinuation(3, completion as Continuation<Any?>?, 21)
			lambda.state = state
			lambda.input = input
			return lambda.invokeSuspend(Result.success(Unit))
		}
		if (caseIndex == 22) {
			val lambda = MarketUpdateContinuation(3, completion as Continuation<Any?>?, 22)
			lambda.state = state
			lambda.input = input
			return lambda.invokeSuspend(Result.success(Unit))
		}
		if (caseIndex == 23) {
			val lambda = MarketUpdateContinuation(3, completion as Continuation<Any?>?, 23)
			lambda.state = state
			lambda.input = input
			return lambda.invokeSuspend(Result.success(Unit))
		}
		// The fallback for every caseIndex outside 0..23. It always builds case 24, so an
		// out-of-range index is handled as a theme update and does not fail.
		val lambda = MarketUpdateContinuation(3, completion as Continuation<Any?>?, 24)
		lambda.state = state
		lambda.input = input
		return lambda.invokeSuspend(Result.success(Unit))
	}

	/**
	 * Each branch casts state and input, checks result, and returns either a copy of the state or
	 * the state unchanged when the input is rejected. It never returns COROUTINE_SUSPENDED, even
	 * though each branch reads that marker.
	 */
	public override fun invokeSuspend(result: Result<Any?>): Any? {
		when (caseIndex) {
			0 -> {
				val currentState = state as app.markets.viewmodel.ViewState
				val analyticsMap = input as Map<*, *>
				val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
				// This rethrows only when the resume result is a failure. invoke always passes
				// Result.success(Unit), so the call never throws through this path.
				result.throwOnFailure()
				// Copies the analytics map into an insertion-ordered LinkedHashMap, presized with
				// mapCapacity from the entry count, and casts each value to List. A non-list value
				// throws, and an empty input gives an empty analytics map.
				val analytics = LinkedHashMap<Any?, List<*>>(mapCapacity(analyticsMap.size))
				for ((key, value) in analyticsMap.entries) {
					analytics[key] = value as List<*>
				}
				return currentState.copy(analytics = analytics)
			}
			1 -> {
				val currentState = state as app.markets.viewmodel.ViewState
				val pair = input as Pair<*, *>
				val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
				result.throwOnFailure()
				// The pair carries the full instrument list first and the per-type selection flags
				// second. A type missing from the selection map counts as unselected, because only
				// an exact true passes.
				val sourceInstruments = pair.first as List<Instrument3>
				val selectedTypes = pair.second as Map<InstrumentType, Boolean>
				// Keeps the instruments whose category is flagged true, preserving source order.
				// This list feeds the Favorite and AllMarket tabs and the empty-list message.
				val filteredInstruments = sourceInstruments.filter { instrument ->
					selectedTypes[instrument.category] == true
				}
				// Groups the unfiltered source by category, so every type that has at least one
				// instrument gets a bucket. Bucket order follows each type's first appearance in
				// the source.
				val groupedInstruments = sourceInstruments.groupBy({ it.category }) { it }
				// Buckets of types that are not selected are kept, but emptied
				val filteredTypeBuckets = LinkedHashMap<InstrumentType, List<Instrument3>>(mapCapacity(groupedInstruments.size))
				groupedInstruments.forEach { (category, bucketInstruments) ->
					val selectedInstruments = if (selectedTypes[category] == true) bucketInstruments else emptyList()
					filteredTypeBuckets[category] = selectedInstruments
				}
				val instrumentsMap = mutableMapOf<AnalyticsTab, List<Any?>>()
				// filteredTypeBuckets is empty only when the source list is empty. In that case no
				// tab content is written, and favoritesCount later becomes null instead of 0.
				if (filteredTypeBuckets.isNotEmpty()) {
					// Favorites are not capped. For example, 12 selected favorites give 12
					// entries, while AllMarket below takes only the first 5 filtered instruments.
					val favoritePresentations = filteredInstruments.filter { it.isFavorite }.map { instrument ->
						InstrumentMappers.toPresentation(instrument)
					}
					instrumentsMap[AnalyticsTab.Favorite] = favoritePresentations
					val allMarketPresentations = filteredInstruments.take(5).map { instrument ->
						InstrumentMappers.toPresentation(instrument)
					}
					instrumentsMap[AnalyticsTab.AllMarket] = allMarketPresentations
					// Per-type tabs get the first 5 instruments of their bucket. A bucket emptied
					// by the selection still writes an empty list, so the tab key exists with no
					// items. Stock CFD types are skipped here and handled through
					// stockInstruments.
					filteredTypeBuckets.forEach { (type, bucketInstruments) ->
						when (type) {
							InstrumentType.Currency -> {
								instrumentsMap.put(
									key = AnalyticsTab.Currency,
									value = bucketInstruments.take(5).map { instrument -> InstrumentMappers.toPresentation(instrument) },
								)
							}
							InstrumentType.Commodities -> {
								instrumentsMap.put(
									key = AnalyticsTab.Commodities,
									value = bucketInstruments.take(5).map { instrument -> InstrumentMappers.toPresentation(instrument) },
								)
							}
							InstrumentType.Index -> {
								instrumentsMap.put(
									key = AnalyticsTab.Index,
									value = bucketInstruments.take(5).map { instrument -> InstrumentMappers.toPresentation(instrument) },
								)
							}
							InstrumentType.Crypto -> {
								instrumentsMap.put(
									key = AnalyticsTab.Crypto,
									value = bucketInstruments.take(5).map { instrument -> InstrumentMappers.toPresentation(instrument) },
								)
							}
							InstrumentType.CfdNasdaq, InstrumentType.CfdHkex, InstrumentType.CfdEpa, InstrumentType.CfdNyse -> Unit
						}
					}
					filteredTypeBuckets[InstrumentType.Crypto]?.let { cryptoInstruments ->
						instrumentsMap[AnalyticsTab.Crypto] = cryptoInstruments.take(5).map { instrument ->
							InstrumentMappers.toPresentation(instrument)
						}
					}
				}
				val instruments = instrumentsMap.toMap()
				// These keys also include unselected types, because their emptied buckets are
				// kept. A type's tab therefore depends on the type appearing in the source, not on
				// it being selected.
				val displayableInstrumentTypes = filteredTypeBuckets.keys
				// The result keeps the order of AnalyticsTab.allTabs. Favorite and AllMarket are
				// always present. Stocks appears when any one of the four CFD exchange types has a
				// bucket, so a source holding only NYSE CFDs still shows it.
				val visibleTabs = AnalyticsTab.allTabs.mapNotNull { tab ->
					when (tab) {
						AnalyticsTab.Favorite -> tab
						AnalyticsTab.AllMarket -> tab
						AnalyticsTab.Currency -> tab.takeIf { InstrumentType.Currency in displayableInstrumentTypes }
						AnalyticsTab.Crypto -> tab.takeIf { InstrumentType.Crypto in displayableInstrumentTypes }
						AnalyticsTab.Commodities -> tab.takeIf { InstrumentType.Commodities in displayableInstrumentTypes }
						AnalyticsTab.Index -> tab.takeIf { InstrumentType.Index in displayableInstrumentTypes }
						AnalyticsTab.Stocks -> tab.takeIf {
							InstrumentType.CfdHkex in displayableInstrumentTypes ||
								InstrumentType.CfdEpa in displayableInstrumentTypes ||
								InstrumentType.CfdNyse in displayableInstrumentTypes ||
								InstrumentType.CfdNasdaq in displayableInstrumentTypes
						}
					}
				}
				// Maps each CFD type to its exchange (NYSE, EU for EPA, NASDAQ, HKEX) with the
				// first 5 instruments of its bucket. Non-stock types add nothing, so the map can
				// end up empty.
				val stockInstrumentsMap = mutableMapOf<Exchange, List<Any?>>()
				filteredTypeBuckets.forEach { (type, bucketInstruments) ->
					when (type) {
						InstrumentType.CfdNyse -> {
							stockInstrumentsMap.put(
								key = Exchange.NYSE,
								value = bucketInstruments.take(5).map { instrument -> InstrumentMappers.toPresentation(instrument) },
							)
						}
						InstrumentType.CfdEpa -> {
							stockInstrumentsMap.put(
								key = Exchange.EU,
								value = bucketInstruments.take(5).map { instrument -> InstrumentMappers.toPresentation(instrument) },
							)
						}
						InstrumentType.CfdNasdaq -> {
							stockInstrumentsMap.put(
								key = Exchange.NASDAQ,
								value = bucketInstruments.take(5).map { instrument -> InstrumentMappers.toPresentation(instrument) },
							)
						}
						InstrumentType.CfdHkex -> {
							stockInstrumentsMap.put(
								key = Exchange.HKEX,
								value = bucketInstruments.take(5).map { instrument -> InstrumentMappers.toPresentation(instrument) },
							)
						}
						InstrumentType.Commodities, InstrumentType.Crypto, InstrumentType.Index, InstrumentType.Currency -> Unit
					}
				}
				val stockInstruments = stockInstrumentsMap.toMap()
				// The count is the size of the uncapped favorites list among selected instruments,
				// and it is null when the source list is empty.
				val favoritesCount = instrumentsMap[AnalyticsTab.Favorite]?.size
				// Concatenates the four CFD buckets in a fixed order: NYSE, NASDAQ, EPA, HKEX.
				// This order decides which instrument maxByOrNull picks below when two share the
				// top popularity, because the first maximum wins.
				val allCfdInstruments = buildList<Instrument3> {
					addAll(filteredTypeBuckets[InstrumentType.CfdNyse].orEmpty())
					addAll(filteredTypeBuckets[InstrumentType.CfdNasdaq].orEmpty())
					addAll(filteredTypeBuckets[InstrumentType.CfdEpa].orEmpty())
					addAll(filteredTypeBuckets[InstrumentType.CfdHkex].orEmpty())
				}
				// The nullable result of Surface2.topRanked decides whether a Stocks leader entry
				// is written further down.
				val topStocks = Surface2.topRanked(allCfdInstruments)
				// The "all market" leaders are only shown when at least three types have a leader
				val mostPopularPerType = buildList<Instrument3> {
					filteredTypeBuckets[InstrumentType.Crypto]?.maxByOrNull { it.popularity }?.let { add(it) }
					filteredTypeBuckets[InstrumentType.Currency]?.maxByOrNull { it.popularity }?.let { add(it) }
					allCfdInstruments.maxByOrNull { it.popularity }?.let { add(it) }
					filteredTypeBuckets[InstrumentType.Commodities]?.maxByOrNull { it.popularity }?.let { add(it) }
					filteredTypeBuckets[InstrumentType.Index]?.maxByOrNull { it.popularity }?.let { add(it) }
				}.takeIf { it.size >= 3 }
				val leadersMap = mutableMapOf<AnalyticsTab, List<Any?>>()
				mostPopularPerType?.let { instrumentsList ->
					leadersMap.put(
						key = AnalyticsTab.AllMarket,
						value = instrumentsList.map { instrument -> InstrumentMappers.toPresentation(instrument) },
					)
				}
				// Each type leader is written only when its bucket exists and Surface2.topRanked
				// returns non-null for it. A type absent from the source leaves its leader key out
				// entirely.
				filteredTypeBuckets[InstrumentType.Crypto]?.let { instrumentsByType ->
					Surface2.topRanked(instrumentsByType)?.let { instrumentsList ->
						leadersMap.put(
							key = AnalyticsTab.Crypto,
							value = instrumentsList.map { instrument -> InstrumentMappers.toPresentation(instrument) },
						)
					}
				}
				filteredTypeBuckets[InstrumentType.Currency]?.let { instrumentsByType ->
					Surface2.topRanked(instrumentsByType)?.let { instrumentsList ->
						leadersMap.put(
							key = AnalyticsTab.Currency,
							value = instrumentsList.map { instrument -> InstrumentMappers.toPresentation(instrument) },
						)
					}
				}
				topStocks?.let { instrumentsList ->
					leadersMap.put(
						key = AnalyticsTab.Stocks,
						value = instrumentsList.map { instrument -> InstrumentMappers.toPresentation(instrument) },
					)
				}
				filteredTypeBuckets[InstrumentType.Commodities]?.let { instrumentsByType ->
					Surface2.topRanked(instrumentsByType)?.let { instrumentsList ->
						leadersMap.put(
							key = AnalyticsTab.Commodities,
							value = instrumentsList.map { instrument -> InstrumentMappers.toPresentation(instrument) },
						)
					}
				}
				filteredTypeBuckets[InstrumentType.Index]?.let { instrumentsByType ->
					Surface2.topRanked(instrumentsByType)?.let { instrumentsList ->
						leadersMap.put(
							key = AnalyticsTab.Index,
							value = instrumentsList.map { instrument -> InstrumentMappers.toPresentation(instrument) },
						)
					}
				}
				// showEmptyListMessage is based on the filtered list, so it is true when
				// instruments exist but none belong to a selected type, as well as when the source
				// is empty.
				return currentState.copy(
					showEmptyListMessage = filteredInstruments.isEmpty(),
					instruments = instruments,
					visibleTabs = visibleTabs,
					stockInstruments = stockInstruments,
					leaders = leadersMap.toMap(),
					favoritesCount = favoritesCount,
				)
			}
			2 -> {
				val currentState = state as app.markets.viewmodel.ViewState
				val orderTiming = input as OrderTiming
				val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
				result.throwOnFailure()
				// Only the sort period changes. The OrderTiming is converted by
				// ClickableModifiers.toSortPeriod, and all other fields keep their values.
				return currentState.copy(selectedSortPeriod = ClickableModifiers.toSortPeriod(orderTiming))
			}
			3 -> {
				val currentState = state as app.markets.viewmodel.ViewState
				val sortOption = input as SortOption
				val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
				result.throwOnFailure()
				// The sort option is converted with ClickableModifiers.toSortType, and the sheet
				// visibility is left as it was.
				return currentState.copy(selectedSortType = ClickableModifiers.toSortType(sortOption))
			}
			4 -> {
				val currentState = state as app.markets.viewmodel.ViewState
				val selectorType = input as SortKind
				val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
				result.throwOnFailure()
				// Each selector event opens the bottom sheet and records which selector it belongs
				// to. Nothing in this branch sets showBottomSheet back to false.
				return currentState.copy(
					showBottomSheet = true,
					selectorType = selectorType,
				)
			}
			5 -> {
				val currentState = state as app.trade.view.SelectiveTradeViewState
				val tradeItems = input as List<*>
				val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
				result.throwOnFailure()
				// Replaces the whole trade list with the incoming one. It does not merge with the
				// current list, and an empty list clears it.
				return currentState.copy(
					trades = tradeItems,
				)
			}
			6 -> {
				val currentState = state as app.trade.view.SelectiveTradeViewState
				// Stores the account status as the trading availability, with no check of its
				// value.
				val tradingAvailability = input as AccountStatus
				val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
				result.throwOnFailure()
				return currentState.copy(
					tradingAvailability = tradingAvailability,
				)
			}
			7 -> {
				val currentState = state as app.trade.view.SelectiveTradeViewState
				// Replaces the selected instrument in the trade state.
				val selectedInstrument = input as InstrumentDetails2
				val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
				result.throwOnFailure()
				return currentState.copy(
					instrument = selectedInstrument,
				)
			}
			8 -> {
				val currentState = state as app.trade.view.SelectiveTradeViewState
				val activeOrder = input as Opened
				val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
				result.throwOnFailure()
				// Uses the order's trailing stop points when the order has one, and otherwise
				// falls back to DecimalConstants.ONE. The chosen number is then turned into the
				// text field value shown for editing.
				val trailingStopValue = activeOrder.trailingStop?.let { stop ->
					BigDecimal.valueOf(stop.points)
				} ?: DecimalConstants.ONE
				return currentState.copy(
					tradeWithActiveLimits = activeOrder,
					trailingStop = NumericFieldKt.toTextFieldValue(trailingStopValue),
				)
			}
			9 -> {
				val currentState = state as app.trade.view.SelectiveTradeViewState
				// Stores the edited trailing-stop field value as given, without parsing or
				// validating it.
				val amount = input as ChartData
				val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
				result.throwOnFailure()
				return currentState.copy(
					trailingStop = amount,
				)
			}
			10 -> {
				val currentState = state as app.pin.PinViewState
				val input = input as String
				val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
				result.throwOnFailure()
				// Input is accepted only while the code is shorter than 4 characters. For example,
				// with "123" the next input is combined by concat2, and once the code reaches 4
				// characters later inputs leave the state unchanged.
				return if (currentState.currentCode.length < 4) {
					currentState.copy(currentCode = TradeViewState.ValueItem.concat2(currentState.currentCode, input))
				} else {
					currentState
				}
			}
			11 -> {
				val currentState = state as app.navigation7.TwoFactorContent
				val qrResult = input as BaseOption
				val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
				result.throwOnFailure()
				// Only a BitmapSuccess result, imported here as Bitmap, stores the image and opens
				// the QR sheet. Every other BaseOption returns the state unchanged and leaves the
				// sheet as it was.
				return if (qrResult is Bitmap) {
					currentState.copy(
						qrBitmap = qrResult.bitmap,
						showQrBottomSheet = true,
					)
				} else {
					currentState
				}
			}
			12 -> {
				val currentState = state as app.navigation8.FilePreview
				val file = input as FileItem
				val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
				result.throwOnFailure()
				// The preview's type field receives the file's uri.
				return currentState.copy(
					type = file.uri,
				)
			}
			13 -> {
				val currentState = state as app.ui.screen2.ViewState
				val newYearDetails = input as NewYearDetails
				val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
				result.throwOnFailure()
				// Copies the contest data into the state, and totalCount comes from the pagination
				// total rather than from the size of the wins list.
				return currentState.copy(
					numbers = newYearDetails.numbers,
					contestState = newYearDetails.contestState,
					wins = newYearDetails.wins,
					totalCount = newYearDetails.pagination.total,
				)
			}
			14 -> {
				val currentState = state as app.postdetail.PostDetailViewState
				val stateInput = input as Pair<*, *>
				val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
				result.throwOnFailure()
				// The pair carries the nullable post details first and the current user id second.
				// The UserId is unwrapped and rewrapped, which gives the same value.
				val details = stateInput.first as PostDetailUi?
				val uid = (stateInput.second as UserId).value
				// Without details only the author id is updated, so loadState and the previous
				// details stay as they were. With details the state moves to SuccessState.
				return if (details == null) {
					currentState.copy(currentAuthorId = UserId(uid))
				} else {
					currentState.copy(
						loadState = SuccessState,
						details = details,
						currentAuthorId = UserId(uid),
					)
				}
			}
			15 -> {
				val currentState = state as app.postdetail.PostDetailViewState
				val text = input as ChartData
				val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
				result.throwOnFailure()
				// An input is ignored while a comment is being sent, or when its text exceeds 4000
				// characters. For example, a 4001-character paste is dropped, and the previous
				// input stays.
				return if (currentState.sendingComment || text.annotatedString.text.length > 4000) {
					currentState
				} else {
					currentState.copy(commentInput = text)
				}
			}
			16 -> {
				val currentState = state as app.pelrario.RalvoVoViewState
				val investment = input as Investment
				val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
				result.throwOnFailure()
				// Profit becomes Money in the investment's currency. The two detail rows are the
				// open time, formatted as two-digit day, month and year followed by 24-hour time
				// in the default locale, and the entry point formatted as a percentage.
				return currentState.copy(
					currentProfit = Money(NumberFactory.fromDecimal(investment.profit), investment.currency),
					details = listOf(
						InvestmentDetailsEntry(
							title = StatusFilters.singleFilter(R.string.date),
							value = StrRes(investment.openTime.format(DateTimeFormatter.ofPattern("dd.MM.yy, HH:mm").withLocale(Locale.getDefault()))),
						),
						InvestmentDetailsEntry(
							title = StatusFilters.singleFilter(R.string.entryPoint),
							value = StrRes(NumberFormatter.formatPercentWith(investment.profitOpen)),
						),
					),
				)
			}
			17 -> {
				val currentState = state as app.pelrario.RalvoVoViewState
				// The local name shadows the state field. From here on, state refers to the
				// incoming StopCopyingState.
				val state = input as StopCopyingState
				val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
				result.throwOnFailure()
				return currentState.copy(
					stopCopying = state,
				)
			}
			18 -> {
				val currentState = state as app.pelrario.RalvoVoViewState
				val type = input as CopyType
				val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
				result.throwOnFailure()
				// Only copyType inside copyingConfig changes, and the rest of the copying
				// configuration is kept.
				return currentState.copy(
					copyingConfig = currentState.copyingConfig.copy(
						copyType = type,
					),
				)
			}
			19 -> {
				val currentState = state as app.wallet.screen.ViewState
				val wallets = input as List<Wallet>
				val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
				result.throwOnFailure()
				// savedMethods holds every wallet whose actions include Deposit, while wallets
				// keeps only those among them whose method is a Card2. For example, three wallets
				// with two allowing deposit, one of them a card, give 2 saved methods and 1
				// wallet.
				return currentState.copy(
					savedMethods = wallets.filter { wallet -> TransferDirection.Deposit in wallet.actions }.map { wallet ->
						StatusMappers.toPaymentMethod(wallet)
					},
					wallets = wallets.filter { wallet ->
						TransferDirection.Deposit in wallet.actions && wallet.method is Card2
					}.map { wallet ->
						StatusMappers.toPaymentMethod(wallet)
					},
				)
			}
			20 -> {
				val currentState = state as app.wallet.screen.ViewState
				val methods = input as DepositMethods
				val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
				result.throwOnFailure()
				// Replaces the available deposit methods as a whole.
				return currentState.copy(
					methods = methods,
				)
			}
			21 -> {
				val currentState = state as app.wallet.screen.ViewState
				val selectedType = input as PaymentType
				val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
				result.throwOnFailure()
				// Records the payment type the user picked. It does not check that the type
				// appears in methods.
				return currentState.copy(
					selectedMethodType = selectedType,
				)
			}
			22 -> {
				val currentState = state as app.portfolio2.UploadViewState
				val requestItem = input as EditCredentialConfirmation
				val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
				result.throwOnFailure()
				// The file upload view is shown only when the first stage is a DocumentList. An
				// empty stage list gives null from firstOrNull, so it stays hidden.
				return currentState.copy(
					type = requestItem.type,
					showFileUploading = requestItem.stages.firstOrNull() is DocumentList,
				)
			}
			23 -> {
				val currentState = state as app.portfolio2.UploadViewState
				val condition = input as Pair<*, *>
				val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
				result.throwOnFailure()
				// The pair carries the enabled flag first and the loading flag second. A
				// non-Boolean element throws ClassCastException.
				return currentState.copy(
					uploadButtonEnabled = condition.first as Boolean,
					uploadButtonLoading = condition.second as Boolean,
				)
			}
			else -> {
				// Handles caseIndex 24, along with any index that invoke mapped to 24, and records
				// the chosen theme mode.
				val currentState = state as settings.ThemeViewState
				val themeMode = input as ThemeMode
				val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
				result.throwOnFailure()
				return currentState.copy(
					selected = themeMode,
				)
			}
		}
	}
}
