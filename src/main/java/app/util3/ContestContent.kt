/*
 * Renders the contest list as clickable cards, and turns trading init, statistics and quote
 * network data into Instrument3 models that carry a market-access status. ContestList passes each
 * Task2 to ContestCard, and the card's body depends on the task subtype and its status.
 * Anniversary and BestOfTheBest cards reuse LabelValueRow to show an amount and a count.
 * buildInstrumentModels turns each instrument's session map into a weekly schedule with
 * parseWeeklySchedule, then resolveMarketStatus checks that schedule against the current time in
 * the given offset. instrumentTypeOf maps the numeric category to an InstrumentType.
 */
package app.util3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.common.websocket.data.entity.TradingStatisticsNetworkModel
import com.litefinance.cabinet.R
import app.competition.Anniversary
import app.competition.BestOfTheBest
import app.competition.Campaign
import app.competition.NewYear
import app.competition.Task2
import app.competition.TaskStatus
import app.contests.ui.CurrentPrizeCard
import app.chart.model.AccessBlockReason
import app.chart.model.AccountStatus
import app.chart.model.BuyOnly
import app.chart.model.CloseOnly
import app.chart.model.FullAccess
import app.chart.model.Instrument3
import app.chart.model.InstrumentType
import app.chart.model.MarketClosed
import app.chart.model.MarketOpen
import app.chart.model.SellOnly
import app.chart.model.Unavailable
import app.formatting.formatMoney
import app.icons.InstrumentIconCreator
import app.math.percentOf
import app.modifier.clickableBackground
import currency2.Money
import app.ui.components.ContestProgressBar
import app.ui.components.VerticalSpacer
import app.ui.image.RemoteImage
import app.ui.text.LabelValue
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTextStyles
import java.math.BigDecimal
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.min

// ─────────────────────────────────────────────────────────────────────────────
// Contest list composables
// ─────────────────────────────────────────────────────────────────────────────

@Composable
fun ContestCard(
    task: Task2,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val colors = appColors()
    // The whole card, image included, is one click target, and its background is drawn with the
    // 16dp rounded shape.
    val modifier2 = modifier.clickableBackground(
        color = colors.cardBackground,
        shape = RoundedCornerShape(16.dp),
        onClick = onClick,
    )
    Column(modifier = modifier2) {
        // Crop fills the full-width 160dp frame. NewYear images are anchored to the top, so
        // cropping trims only the bottom; other tasks are cropped evenly around the centre.
        RemoteImage(
            image = task.image,
            contentDescription = "${task.title} contest image",
            modifier = Modifier.fillMaxWidth().height(160.dp),
            alignment = when (task) {
                is NewYear -> Alignment.TopCenter
                else -> Alignment.Center
            },
            contentScale = ContentScale.Crop,
        )
        // Only the text block is inset by 16dp, so the image above stays edge to edge.
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = task.title,
                    color = colors.primaryText,
                    style = appTypography().title,
                )
                // The badge appears only for tasks flagged isNew and sits right after the title,
                // 4dp away.
                if (task.isNew) {
                    Box(
                        modifier = Modifier
                            .clickableBackground(
                                color = appColors().badgeBackground,
                                shape = RoundedCornerShape(9.dp),
                            )
                            .padding(horizontal = 4.dp),
                    ) {
                        Text(
                            text = stringResource(R.string.new_indicator),
                            color = appColors().accent,
                            style = appTypography().badge,
                        )
                    }
                }
            }
            VerticalSpacer(4.dp)
            Text(
                text = task.description,
                color = appColors().secondaryText,
                style = appTypography().body,
            )
            // Only Anniversary and BestOfTheBest get the amount and count row; NewYear and
            // Campaign add nothing here.
            when (task) {
                is Anniversary -> {
                    VerticalSpacer(16.dp)
                    LabelValueRow(
                        label = task.amountLabel,
                        value = task.amount,
                        valueText = task.countLabel,
                        count = task.count,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                is BestOfTheBest -> {
                    VerticalSpacer(16.dp)
                    LabelValueRow(
                        label = task.amountLabel,
                        value = task.amount,
                        valueText = task.countLabel,
                        count = task.count,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                is NewYear, is Campaign -> {}
            }
            // A completed NewYear shows its results. A NewYear in any other state shows the prize
            // card only while it is Active and currentPrize is non-null, and otherwise shows
            // nothing. Every other task gets the progress bar.
            if (task is NewYear && task.status == TaskStatus.Completed) {
                VerticalSpacer(16.dp)
                ContestStats(task.results, Modifier.fillMaxWidth())
            } else if (task is NewYear) {
                // The current prize is only shown while the contest is running
                val prize = task.currentPrize.takeIf { task.status == TaskStatus.Active }
                if (prize != null) {
                    VerticalSpacer(16.dp)
                    CurrentPrizeCard(prize, Modifier.fillMaxWidth())
                }
            } else {
                VerticalSpacer(16.dp)
                // An unfinished task puts task.points through the days plural. For example, points
                // 3 selects the plural form for 3 and formats 3 into contests_progressBar_final.
                val progressLabel = when (task.status) {
                    TaskStatus.Completed -> stringResource(R.string.challenge_completed_progress_bar_label)
                    else -> stringResource(
                        R.string.contests_progressBar_final,
                        pluralStringResource(R.plurals.days, task.points, task.points),
                    )
                }
                // The start date uses a short day-month pattern in the default locale, and the end
                // date uses the shared defaultDateFormatter. The bar is drawn inverted until the
                // task is Completed.
                ContestProgressBar(
                    title = progressLabel,
                    points = task.points,
                    leftSubTitle = task.startDate.formatDate(
                        DateTimeFormatter.ofPattern("d MMM").withLocale(Locale.getDefault())
                    ),
                    rightSubTitle = task.endDate.formatDate(defaultDateFormatter()),
                    progress = task.progress,
                    isLeftValuePrefix = false,
                    isInvertedProgress = task.status != TaskStatus.Completed,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

@Composable
fun ContestList(
    tasks: List<Task2>,
    onClick: (Task2) -> Unit,
) {
    // Adds 16dp around the whole list and between cards.
    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Each card's click is wrapped so the caller receives the Task2 that card was built from.
        items(tasks) { task ->
            ContestCard(
                task = task,
                onClick = { onClick(task) },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// Shared label/value row used by contest cards
// ─────────────────────────────────────────────────────────────────────────────

@Composable
fun LabelValueRow(
    label: String,
    value: Money,
    valueText: String,
    count: Int,
    modifier: Modifier,
) {
    // Both halves take weight 1f, so they split the row width equally whatever their text length.
    // The left shows the formatted money aligned to the start, and the right shows the count
    // aligned to the end.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LabelValue(
            label = label,
            value = formatMoney(value),
            color = ThemeColors.current.secondaryText,
            alignment = Alignment.Start,
            labelStyle = ThemeTextStyles.current.caption,
            valueStyle = ThemeTextStyles.current.body,
            modifier = Modifier.weight(1f),
        )
        LabelValue(
            label = valueText,
            value = count.toString(),
            color = ThemeColors.current.secondaryText,
            alignment = Alignment.End,
            labelStyle = ThemeTextStyles.current.caption,
            valueStyle = ThemeTextStyles.current.body,
            modifier = Modifier.weight(1f),
        )
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// Instrument mapping helpers
// ─────────────────────────────────────────────────────────────────────────────

fun buildInstrumentModels(
    networkModel: TradingInitNetworkModel,
    zoneOffset: ZoneOffset,
    statisticsModel: TradingStatisticsNetworkModel,
    quotes: Map<String, QuoteNetworkModel?>,
    iconCreator: InstrumentIconCreator,
): ArrayList<Instrument3> {
    val account = networkModel.account
    val favorites = networkModel.favorite
    // The flag is true for any nonzero account.readOnly and is passed unchanged to every
    // resolveMarketStatus call as isReadOnly.
    val isHedgingEnabled = account.readOnly != 0
    val result = ArrayList<Instrument3>()

    // Output order follows the iteration order of uniqueInstruments. An instrument is added only
    // when quotes holds a non-null quote under its trade tag; otherwise it is skipped.
    for ((tradeTag, instrument) in networkModel.uniqueInstruments) {
        val holidays = instrument.session
        val iconResources = instrument.category
        val symbolAlt = instrument.symbolOriginal
        // The schedule is parsed for every instrument, including those later skipped for lack of a
        // quote.
        val weeklySchedule = parseWeeklySchedule(holidays)

        // Statistics are looked up by trade tag first, with symbolOriginal as the fallback; if
        // both are missing, statistics stays null.
        val statistics =
            statisticsModel.value[tradeTag] ?: statisticsModel.value[symbolAlt]

        var tradeTag2: Instrument3? = null

        // The icon is built only when the instrument has a category. A null category leaves the
        // icon null and makes the type Currency.
        quotes[tradeTag]?.let { quoteModel ->
            val beam = iconResources?.let { category ->
                iconCreator.createIcon(instrument.symbol, symbolAlt, category)
            }
            val openData = quoteModel.bid
            val priceData = quoteModel.ask
            // Without statistics, these three values and the two derived below all fall back to
            // zero.
            val averageVolume = statistics?.open ?: BigDecimal.ZERO
            val trend = statistics?.high ?: BigDecimal.ZERO
            val index = statistics?.low ?: BigDecimal.ZERO
            // percentOf receives the bid's difference from the statistics open, plus the open
            // itself. For example, bid 1.1050 with open 1.1000 passes 0.0050 and 1.1000.
            val marketVolume = statistics?.let { stats ->
                percentOf(
                    openData.subtract(stats.open),
                    stats.open,
                )
            } ?: BigDecimal.ZERO
            // This is the absolute difference of the bid from the statistics open: 1.1050 − 1.1000
            // gives 0.0050.
            val changePercent = statistics?.let { stats ->
                quoteModel.bid.subtract(stats.open)
            } ?: BigDecimal.ZERO
            // The instrument counts as a favorite if either its trade tag or its alternate symbol
            // appears in favorites.
            val isFavorite = favorites.contains(tradeTag) || favorites.contains(symbolAlt)
            // Smallest price step for the instrument's number of digits
            val accountStatus = BigDecimal.ONE.movePointLeft(instrument.digits)

            // accountStatus carries the step computed above; for example, digits 5 moves 1 five
            // places left, giving 0.00001. tradeTag holds the market status evaluated at the
            // moment of this call.
            tradeTag2 = Instrument3(
                id = tradeTag,
                name = symbolAlt,
                icon = beam,
                bid = openData,
                ask = priceData,
                price = averageVolume,
                changingPercent = trend,
                changingPoints = index,
                volume = marketVolume,
                momentum = changePercent,
                accountStatus = accountStatus,
                isFavorite = isFavorite,
                fullName = instrument.volumeMin,
                averageVolume = instrument.volumeMax,
                backgroundUrl = instrument.volumeStep,
                type = iconResources?.let { instrumentTypeOf(it) } ?: InstrumentType.Currency,
                description = instrument.description,
                imageUrl = null,
                averageVolume20 = null,
                tradeTag = resolveMarketStatus(
                    zoneOffset = zoneOffset,
                    schedule = weeklySchedule,
                    type = instrument.tradeMode,
                    isReadOnly = isHedgingEnabled,
                ),
                leverage = instrument.leverage,
                minVolume = instrument.digits,
                precision = instrument.contractSize,
            )
        }

        // The model stays null when no quote was found, so nothing is added.
        tradeTag2?.let { result.add(it) }
    }

    return result
}

/**
 * Category 4, and any unlisted value, falls back to Currency, the same default
 * buildInstrumentModels uses for a null category.
 */
fun instrumentTypeOf(category: Int): InstrumentType = when (category) {
    1 -> InstrumentType.Currency
    2 -> InstrumentType.Crypto
    3 -> InstrumentType.Commodities
    5 -> InstrumentType.CfdNyse
    6 -> InstrumentType.CfdNasdaq
    7 -> InstrumentType.Index
    8 -> InstrumentType.CfdEpa
    else -> InstrumentType.Currency
}

/**
 * Produces one entry per weekday in Monday-to-Sunday order, each holding that day's time ranges in
 * the order they appear in the input.
 */
fun parseWeeklySchedule(tradingSchedule: Map<String, List<List<Int>>>): LinkedHashMap<DayOfWeek, List<ClosedRange<LocalTime>>> {
    val map = LinkedHashMap<DayOfWeek, List<ClosedRange<LocalTime>>>()
    for (dayOfWeek in DayOfWeek.entries) {
        // Schedule keys count days from Sunday = "0"
        val key = when (dayOfWeek) {
            DayOfWeek.MONDAY    -> "1"
            DayOfWeek.TUESDAY   -> "2"
            DayOfWeek.WEDNESDAY -> "3"
            DayOfWeek.THURSDAY  -> "4"
            DayOfWeek.FRIDAY    -> "5"
            DayOfWeek.SATURDAY  -> "6"
            DayOfWeek.SUNDAY    -> "0"
        }
        // A day whose key is absent gets an empty list, which means no session that day.
        val times = tradingSchedule[key] ?: emptyList()
        val ranges = ArrayList<ClosedRange<LocalTime>>()
        for (pair in times) {
            // Only the first and last numbers of each inner list count. An empty list gives 0 for
            // both, a midnight-only range, and a one-element list gives a zero-length range.
            val startMinutes = pair.firstOrNull() ?: 0
            val endMinutes = pair.lastOrNull() ?: 0
            // Minutes of day, capped at the last second of the day
            val startTime = LocalTime.ofSecondOfDay(min(startMinutes * 60L, 86399L))
            // For example, [540, 1440] gives 09:00 and, because 86400 seconds is capped to 86399,
            // 23:59:59. A negative minute value makes ofSecondOfDay throw DateTimeException.
            val endTime = LocalTime.ofSecondOfDay(min(endMinutes * 60L, 86399L))
            // The range is closed, so its end time still counts as open. A start later than the
            // end yields a range that contains no time.
            ranges.add(startTime..endTime)
        }
        map[dayOfWeek] = ranges
    }
    return map
}

fun resolveMarketStatus(
    zoneOffset: ZoneOffset,
    schedule: LinkedHashMap<DayOfWeek, List<ClosedRange<LocalTime>>>,
    type: Int,
    isReadOnly: Boolean,
): AccountStatus {
    // Wall-clock time in the given offset, not the device zone, decides both the weekday and the
    // time of day.
    val now = LocalDateTime.now(zoneOffset)
    val localTime = now.toLocalTime()
    val entry = schedule[now.dayOfWeek] ?: emptyList()
    // localTime keeps its seconds and nanos, so with an end capped at 23:59:59 the final fraction
    // of the day falls outside every range.
    val isOpen = entry.any { it.contains(localTime) }
    if (isOpen) {
        // An open market maps tradeMode 1 to 4 onto access levels; any other value gives
        // Unavailable without a reason argument.
        return when (type) {
            1 -> BuyOnly(isReadOnly)
            2 -> SellOnly(isReadOnly)
            3 -> CloseOnly(isReadOnly)
            4 -> FullAccess(isReadOnly)
            else -> Unavailable(isReadOnly = isReadOnly)
        }
    }
    // Closest session start, searched forward day by day from today, up to a week ahead
    val opensAt = (0L..7L).asSequence().mapNotNull { days ->
        val date = now.toLocalDate().plusDays(days)
        // Day offset 0 is today and 7 is the same weekday a week later, so eight dates are tried,
        // and the first date with a qualifying start wins.
        val sessions = schedule[date.dayOfWeek] ?: emptyList()
        // Among a day's sessions the earliest start not already passed wins.
        sessions.map { date.atTime(it.start) }.filterNot { it.isBefore(now) }.minOrNull()
    }.firstOrNull()
    // With no sessions in the whole week there is no opening time, and the reason becomes MarketOpen.
    val reason: AccessBlockReason = if (opensAt != null) {
        // For example, Friday 18:00 with 09:00..17:00 sessions Monday to Friday: Friday's start
        // has already passed and is filtered out, Saturday and Sunday are empty, so opensAt is
        // Monday 09:00.
        MarketClosed(opensAt)
    } else {
        MarketOpen
    }
    // Both closed outcomes keep the account's isReadOnly flag.
    return Unavailable(reason, isReadOnly)
}
