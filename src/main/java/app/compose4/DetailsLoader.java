/*
 * Suspend reducer that folds one Pair input into a new ViewState, in one of three variants chosen
 * by label. Label 0 turns loaded instrument details into the shown details, logo and a list of
 * labelled extras rows. Label 1 applies a loading flag and can also pass the current tab. Label 2
 * applies a picture path and a name. invoke copies its arguments into a fresh instance and runs
 * invokeSuspend at once. Each branch returns a new ViewState straight away and never suspends.
 */
package app.compose4;

import app.animation.SpecialEffectsUtil;
import app.chart.model.CloseMode;
import app.chart.model.InstrumentDetails2;
import app.chart.model.MarketType;
import app.ui2.StatusFilters;
import app.util3.EncodingUtils;
import app.util3.TextFormatting;
import account.model.Icon2;
import cache.model.UrlPath;
import com.litefinance.cabinet.R;
import java.time.format.TextStyle;
import numberformat.NumberFormatter;
import resource2.CompoundRes;
import resource2.QtyRes;
import resource2.Res;
import resource2.StrRes;
import resource2.UiText;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DetailsLoader extends SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * Set by invoke on the fresh instance just before invokeSuspend reads them. They are never set
     * by the constructor.
     */
    public ViewState state;
    public Pair input;
    /**
     * Chooses the variant. Both invoke and invokeSuspend treat any value above 1 like 2.
     */
    public final int label;

    public DetailsLoader(int arity, Continuation completion, int label) {
        super(arity, completion);
        this.label = label;
    }

    @Override
    public final Object invoke(Object currentState, Object pairArg, Object continuation) {
        int label = this.label;
        // The casts run before the switch, so wrong argument types fail with ClassCastException
        // whatever the label.
        ViewState state = (ViewState) currentState;
        Pair input = (Pair) pairArg;
        Continuation completion = (Continuation) continuation;
        switch (label) {
            case 0: {
                // A new instance is made for every call, so state and input from one call never
                // leak into another.
                DetailsLoader loader = new DetailsLoader(3, completion, 0);

                loader.state = state;
                loader.input = input;

                return loader.invokeSuspend(Unit.a);
            }
            case 1: {
                DetailsLoader loader = new DetailsLoader(3, completion, 1);

                loader.state = state;
                loader.input = input;

                return loader.invokeSuspend(Unit.a);
            }
            default: {
                DetailsLoader loader = new DetailsLoader(3, completion, 2);

                loader.state = state;
                loader.input = input;

                return loader.invokeSuspend(Unit.a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0: {
                ViewState state = this.state;
                Pair pair = this.input;

                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if result carries a failure. invoke always passes Unit.a, so this only
                // matters for other resume paths.
                ResultKt.throwOnFailure(result);

                // pair.a must be non-null even when not loaded, because details.icon is read
                // further down in either case.
                InstrumentDetails2 details = (InstrumentDetails2) pair.a;
                boolean isLoaded = (Boolean) pair.b;

                // While not loaded, the details, logo and extras are all withheld from the new
                // state.
                InstrumentDetails2 shownDetails = isLoaded ? details : null;

                List extras;

                if (isLoaded) {
                    Res fullTitleLabel = StatusFilters.singleFilter(R.string.fullTitle);

                    String description = details.description;
                    String marginCurrency = details.marginCurrency;
                    BigDecimal lotStep = details.lotStep;
                    BigDecimal lotMax = details.lotMax;
                    BigDecimal lotMin = details.lotMin;
                    BigDecimal swapShort = details.swapShort;
                    BigDecimal swapLong = details.swapLong;
                    CloseMode swapMode = details.swapMode;
                    String profitCurrency = details.profitCurrency;
                    boolean isCent = details.isCent;

                    // A null description falls back to StatusFilters.emptyFilter() instead of a
                    // StrRes.
                    StrRes descriptionText = description != null ? new StrRes(description) : StatusFilters.emptyFilter();

                    InstrumentExtrasEntry fullTitleEntry = new InstrumentExtrasEntry(fullTitleLabel, descriptionText);
                    Res categoryLabel = StatusFilters.singleFilter(R.string.category);

                    int i;
                    // Maps the category by ordinal, 0 through 9. Any other ordinal throws
                    // NoWhenBranchMatchedException, so a new category constant needs its own case
                    // here.
                    switch (details.category.ordinal()) {
                        case 0:
                            i = R.string.currencies;
                            break;
                        case 1:
                            i = R.string.crypto;
                            break;
                        case 2:
                            i = R.string.commodities;
                            break;
                        case 3:
                            i = R.string.cfdNyse;
                            break;
                        case 4:
                            i = R.string.cfdHkex;
                            break;
                        case 5:
                            i = R.string.cfdNasdaq;
                            break;
                        case 6:
                            i = R.string.instrumentsStatistics_index;
                            break;
                        case 7:
                            i = R.string.cfdEpa;
                            break;
                        case 8:
                            i = R.string.analyticsTitle_favorite;
                            break;
                        case 9:
                            i = R.string.instrumentsStatistics_unknown;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }

                    Res categoryText = StatusFilters.singleFilter(i);

                    InstrumentExtrasEntry categoryEntry = new InstrumentExtrasEntry(categoryLabel, categoryText);

                    Res quoteCurrencyLabel = StatusFilters.singleFilter(R.string.quoteCurrency);
                    StrRes quoteCurrencyText = EncodingUtils.toLocalizedText(isCent ? SpecialEffectsUtil.concat2(profitCurrency, "\uFFE0") : profitCurrency);

                    InstrumentExtrasEntry quoteCurrencyEntry = new InstrumentExtrasEntry(quoteCurrencyLabel, quoteCurrencyText);

                    Res leverageLabel = StatusFilters.singleFilter(R.string.instrumentLeverage);
                    // String.format fills the single %s, so a formatted leverage of 500 reads
                    // 1:500. Arrays.copyOf only passes the one-element argument array through.
                    StrRes leverageText = EncodingUtils.toLocalizedText(String.format("1:%s",
                            Arrays.copyOf(new Object[]{NumberFormatter.formatTrimmed(details.leverage, Integer.valueOf(0))}, 1)));

                    InstrumentExtrasEntry leverageEntry = new InstrumentExtrasEntry(leverageLabel, leverageText);

                    Res marginRateLabel = StatusFilters.singleFilter(R.string.marginRate);
                    // The rate is scaled by 100.00 before formatting. For example, 0.05 times
                    // 100.00 gives 5.0000, since BigDecimal multiply adds the two scales. The swap
                    // percentages below are not scaled this way.
                    String margin = NumberFormatter.formatPercentWith(details.marginRate.multiply(new BigDecimal("100.00")), false, false, 0, null, 15);
                    StrRes marginText = new StrRes(margin);

                    InstrumentExtrasEntry marginRateRow = new InstrumentExtrasEntry(marginRateLabel, marginText);

                    // The margin rate row is hidden for Forex and CFD leverage instruments.
                    MarketType marginMode = details.marginMode;
                    InstrumentExtrasEntry marginRateEntry = marginMode == MarketType.Forex || marginMode == MarketType.CfdLeverage ? null : marginRateRow;

                    Res lotSizeLabel = StatusFilters.singleFilter(R.string.lotSize);
                    // Contract size, a space and the units are joined. Null units become an empty
                    // string, so the row never holds the text null. The cent flag is applied to
                    // the whole row afterwards.
                    CompoundRes contractSizeText = StatusFilters.combineFilters(EncodingUtils.toLocalizedText(NumberFormatter.formatTrimmed(details.contractSize, null)), new StrRes(" "));
                    String units = details.units;
                    UiText lotSizeText = EncodingUtils.applyOptionalPrefix(StatusFilters.combineFilters(contractSizeText, EncodingUtils.toLocalizedText(units == null ? "" : units)), isCent);

                    InstrumentExtrasEntry lotSizeEntry = new InstrumentExtrasEntry(lotSizeLabel, lotSizeText);

                    Res minVolumeLabel = StatusFilters.singleFilter(R.string.minVolume);
                    // The minimum, maximum and step rows share one shape: the trimmed number, a
                    // space, then the plural resource for that same number, all passed through
                    // applyOptionalPrefix with isCent.
                    UiText minVolumeText = EncodingUtils.applyOptionalPrefix(StatusFilters.combineFilters(StatusFilters.combineFilters(EncodingUtils.toLocalizedText(NumberFormatter.formatTrimmed(lotMin, null)), new StrRes(" ")), EncodingUtils.decimalToPluralResource(lotMin)),
                            isCent);
                    InstrumentExtrasEntry minVolumeEntry = new InstrumentExtrasEntry(minVolumeLabel, minVolumeText);

                    Res maxVolumeLabel = StatusFilters.singleFilter(R.string.maxVolume);
                    UiText maxVolumeText = EncodingUtils.applyOptionalPrefix(StatusFilters.combineFilters(StatusFilters.combineFilters(EncodingUtils.toLocalizedText(NumberFormatter.formatTrimmed(lotMax, null)), new StrRes(" ")), EncodingUtils.decimalToPluralResource(lotMax)),
                            isCent);
                    InstrumentExtrasEntry maxVolumeEntry = new InstrumentExtrasEntry(maxVolumeLabel, maxVolumeText);

                    Res volumeStepLabel = StatusFilters.singleFilter(R.string.volumeStep);
                    UiText volumeStepText = EncodingUtils.applyOptionalPrefix(StatusFilters.combineFilters(StatusFilters.combineFilters(EncodingUtils.toLocalizedText(NumberFormatter.formatTrimmed(lotStep, null)), new StrRes(" ")), EncodingUtils.decimalToPluralResource(lotStep)),
                            isCent);
                    InstrumentExtrasEntry volumeStepEntry = new InstrumentExtrasEntry(volumeStepLabel, volumeStepText);

                    Res pointPriceLabel = StatusFilters.singleFilter(R.string.pointPrice);
                    // The point cost is formatted by TextFormatting.formatPrice, not by
                    // NumberFormatter.
                    StrRes pointPriceText = EncodingUtils.toLocalizedText(TextFormatting.formatPrice(details.onePointCost, 15));

                    InstrumentExtrasEntry pointPriceEntry = new InstrumentExtrasEntry(pointPriceLabel, pointPriceText);

                    Res buySwapLabel = StatusFilters.singleFilter(R.string.buySwap);

                    UiText buySwapValue;
                    // Ordinal 1 shows points with a plural word, 3 shows the margin currency, and
                    // 5 shows an unscaled percent. Every other ordinal shows the profit currency.
                    // The sell swap switch below repeats the same mapping for swapShort, so the
                    // two must be changed together.
                    switch (swapMode.ordinal()) {
                        case 1: {
                            CompoundRes points = StatusFilters.combineFilters(EncodingUtils.toLocalizedText(NumberFormatter.formatTrimmed(swapLong, null)), new StrRes(" "));
                            // intValue drops the fraction, so a swap of 2.7 picks the plural form
                            // for 2 while the text still shows 2.7.
                            int intValue = swapLong.intValue();
                            Object[] formatArgs = Arrays.copyOf(new Object[0], 0);

                            buySwapValue = StatusFilters.combineFilters(points, new QtyRes(R.plurals.points_score_standalone, intValue, formatArgs));
                            break;
                        }
                        case 3: {
                            buySwapValue = EncodingUtils.toLocalizedText(NumberFormatter.formatTrimmed(swapLong, null) + " " + marginCurrency);
                            break;
                        }
                        case 5: {
                            // Case 5 reads details.swapLong directly; it is the same value as the
                            // swapLong local.
                            String percent = NumberFormatter.formatPercentWith(details.swapLong, false, false, Integer.MAX_VALUE, null, 11);
                            buySwapValue = new StrRes(percent);
                            break;
                        }
                        default: {
                            buySwapValue = EncodingUtils.toLocalizedText(NumberFormatter.formatTrimmed(swapLong, null) + " " + profitCurrency);
                            break;
                        }
                    }

                    // Every mode except PercentCurrent goes through the cent prefix step.
                    UiText buySwapText = swapMode != CloseMode.PercentCurrent ? EncodingUtils.applyOptionalPrefix(buySwapValue, isCent) : buySwapValue;

                    InstrumentExtrasEntry buySwapEntry = new InstrumentExtrasEntry(buySwapLabel, buySwapText);

                    Res sellSwapLabel = StatusFilters.singleFilter(R.string.sellSwap);

                    UiText sellSwapValue;
                    // Same ordinal mapping as the buy swap, applied to swapShort.
                    switch (swapMode.ordinal()) {
                        case 1: {
                            CompoundRes points = StatusFilters.combineFilters(EncodingUtils.toLocalizedText(NumberFormatter.formatTrimmed(swapShort, null)), new StrRes(" "));
                            int intValue = swapShort.intValue();
                            Object[] formatArgs = Arrays.copyOf(new Object[0], 0);

                            sellSwapValue = StatusFilters.combineFilters(points, new QtyRes(R.plurals.points_score_standalone, intValue, formatArgs));
                            break;
                        }
                        case 3: {
                            sellSwapValue = EncodingUtils.toLocalizedText(NumberFormatter.formatTrimmed(swapShort, null) + " " + marginCurrency);
                            break;
                        }
                        case 5: {
                            String percent = NumberFormatter.formatPercentWith(details.swapShort, false, false, Integer.MAX_VALUE, null, 11);
                            sellSwapValue = new StrRes(percent);
                            break;
                        }
                        default: {
                            sellSwapValue = EncodingUtils.toLocalizedText(NumberFormatter.formatTrimmed(swapShort, null) + " " + profitCurrency);
                            break;
                        }
                    }

                    UiText sellSwapText = swapMode != CloseMode.PercentCurrent ? EncodingUtils.applyOptionalPrefix(sellSwapValue, isCent) : sellSwapValue;

                    InstrumentExtrasEntry sellSwapEntry = new InstrumentExtrasEntry(sellSwapLabel, sellSwapText);

                    Res tripleSwapLabel = StatusFilters.singleFilter(R.string.tripleSwapDay);
                    // The day name is rendered in full in the JVM default locale at the moment
                    // this runs. A later locale change shows only once the state is rebuilt.
                    String weekday = details.tripleSwapDay.getDisplayName(TextStyle.FULL, Locale.getDefault());
                    StrRes weekdayText = new StrRes(weekday);

                    // Thirteen rows in display order. The margin rate slot holds null for Forex
                    // and CfdLeverage.
                    extras = s70.s_2.o(new InstrumentExtrasEntry[]{fullTitleEntry, categoryEntry, quoteCurrencyEntry, leverageEntry, marginRateEntry, lotSizeEntry, minVolumeEntry, maxVolumeEntry, volumeStepEntry, pointPriceEntry, buySwapEntry,
                            sellSwapEntry, new InstrumentExtrasEntry(tripleSwapLabel, weekdayText)});
                } else {
                    extras = s70.f0_2.a;
                }

                // Read whether or not the details are loaded, but handed to the state only when
                // loaded.
                Icon2 logo = details.icon;

                // The negated loaded flag is passed as well, so the state records the opposite of
                // isLoaded in that argument.
                return ViewState.copy(state, null, shownDetails, isLoaded ? logo : null, null, null, extras, null, null, null, null,
                        null, null, false, null, null, null, null, null, null, null, null, false, null, null, null,
                        !isLoaded, false, null, null, null, null, null, -67108941, 1);
            }
            case 1: {
                ViewState state = this.state;
                Pair pair = this.input;

                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);

                // Only pair.b is used in this variant; the value in pair.a is ignored.
                boolean isLoading = (Boolean) pair.b;

                ViewState updated = ViewState.copy(state, null, null, null, null, null, null, null, null, null, null, null, null, false,
                        null, null, null, null, null, null, null, null, false, null, null, null, false,
                        isLoading, null, null, null, null, null, -134217729, 1);

                // When loading has finished and the Community tab is selected, a second copy also
                // passes updated.currentTab. In every other case the first copy is returned.
                return !isLoading && state.selectedTab == DetailTab.Community
                        ? ViewState.copy(updated, null, null, null, null, null, null, null, null, null, null, null, null, false,
                        null, null, null, null, null, null, updated.currentTab, null, false, null, null, null, false, false,
                        null, null, null, null, null, -1048577, 1) : updated;
            }
            default: {
                ViewState state = this.state;
                Pair pair = this.input;

                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);

                UrlPath path = (UrlPath) pair.a;
                // A null path gives a null picture rather than failing. pair.b is cast to String,
                // which may also be null.
                String picture = path == null ? null : path.value;
                String name = (String) pair.b;

                return ViewState.copy(state, null, null, null, null, null, null, null, null, null, null, null, null, false,
                        null, null, null, null, null, null, null, null, false, null, null, null, false, false, null,
                        null, picture, name, null, 1073741823, 1);
            }
        }
    }
}
