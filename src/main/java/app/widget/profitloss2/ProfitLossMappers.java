/*
 * Static helpers that turn profit/loss data, banner icons, period enums and instrument lists into
 * values for the UI. buildSeries derives a series' absolute and percent change from its first and
 * last points. withContentState and mergeErrorSeries rebuild a snapshot's series list;
 * mergeErrorSeries swaps errored series for cached ones when the keys match. circleFlagResource
 * and iconPainter resolve drawables during composition, picking light or dark art from the theme.
 * groupAndLimit splits an instrument list into one bucket per tab, optionally capped to the best
 * entries by a tab-specific score, and turns every kept instrument into an InstrumentUi through
 * toUiModel.
 */
package app.widget.profitloss2;

import account.AccountKey;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.dashboard.model.ArrowIcon;
import app.dashboard.model.AtomIcon;
import app.dashboard.model.ChainIcon;
import app.dashboard.model.ChartIcon;
import app.dashboard.model.CloudIcon;
import app.dashboard.model.ConeIcon;
import app.dashboard.model.CursorIcon;
import app.dashboard.model.DiagramIcon;
import app.dashboard.model.DollarIcon;
import app.dashboard.model.EarthIcon;
import app.dashboard.model.ErrorIcon;
import app.dashboard.model.FlakeIcon;
import app.dashboard.model.FlowerIcon;
import app.dashboard.model.FolderIcon;
import app.dashboard.model.GemIcon;
import app.dashboard.model.GiftIcon;
import app.dashboard.model.GlareIcon;
import app.dashboard.model.HeartIcon;
import app.dashboard.model.HemiIcon;
import app.dashboard.model.HomeIcon;
import banner.HomeState;
import app.dashboard.model.LegoIcon;
import app.dashboard.model.LightningIcon;
import app.dashboard.model.LockIcon;
import banner.NoIcon;
import app.dashboard.model.RingIcon;
import app.dashboard.model.ShieldIcon;
import app.dashboard.model.SmileIcon;
import app.dashboard.model.StairsIcon;
import app.dashboard.model.StarIcon;
import app.dashboard.model.SwitchIcon;
import app.dashboard.model.Url;

import app.task.n_2;

import collections.CollectionHelpers;
import collections.CollectionIndexKt;
import collections.CollectionUtils;
import collections.ResponseCompanion;

import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner$Icon;
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossPoint;
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSeries;
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSnapshot;
import com.litefinance.cabinet.R;

import app.ui.list.ItemComparator;

import account.model.Icon2;

import app.chart.model.FullAccess;
import app.chart.model.Graph;
import app.chart.model.Instrument3;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ranges.IntRange;
import kotlin.ranges.c_2;

import app.util3.DecimalParser;

import app.ui.compose2.Marker;

import painter.AccountRowLambda;
import painter.AppContainer;

import progression.MetaTraderOption;

import app.state6.ViewState;

import text.StringConcat;

import app.chartui.InstrumentUi;

/**
 * Holds only static methods and no fields, so the helpers share no state and can be called in any
 * order.
 */
public abstract class ProfitLossMappers {
    /**
     * Returns a snapshot copy whose series list is rebuilt in the same order. Each series is
     * copied through copyWithFailure$default with null passed as the failure, and the new list
     * goes into a snapshot copy made by copy$default.
     */
    public static final ProfitLossSnapshot withContentState(ProfitLossSnapshot snapshot) {
        ViewState viewState = ViewState.Content;
        Iterable<ProfitLossSeries> iterable = snapshot.series;
        ArrayList arrayList = new ArrayList(CollectionHelpers.collectionSizeOrDefault(iterable, 10));
        for (ProfitLossSeries profitLossSeries : iterable) {
            ViewState status = ViewState.Content;
            arrayList.add(ProfitLossSeries.copyWithFailure$default(profitLossSeries, null, 125));
        }
        return ProfitLossSnapshot.copy$default(snapshot, arrayList, 190);
    }

    /**
     * Resolves a round flag drawable by resource name during composition. The code is lowercased
     * with Locale.ROOT so the name does not depend on the device locale; for example "USD" looks
     * up circle_flag_usd in the app package.
     */
    public static final int circleFlagResource(String currencyCode, n_2 composer) {
        Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
        int identifier = context.getResources().getIdentifier(StringConcat.concat("circle_flag_", currencyCode.toLowerCase(Locale.ROOT)), "drawable", context.getPackageName());
        // Resources.getIdentifier returns 0 for a name with no drawable, so any non-positive id
        // falls back to circle_flag_unknown.
        return identifier > 0 ? identifier : R.drawable.circle_flag_unknown;
    }

    /**
     * Builds the series for one period from its points. Change and percent are computed only when
     * at least two points carry a value and both the first and the last point carry one. Otherwise
     * a series is built with only the period and timestamp passed, and the remaining values are
     * left to the constructor's defaults.
     */
    public static final ProfitLossSeries buildSeries(final AccountKey period, final List<ProfitLossPoint> points, final long updatedAtEpochMs) {
        ProfitLossPoint profitLossPoint = (ProfitLossPoint) CollectionUtils.firstOrNull(points);
        // Null when the list is empty or the first point has no value; the same holds for the last
        // point below.
        BigDecimal bigDecimal = profitLossPoint != null ? profitLossPoint.value : null;
        ProfitLossPoint profitLossPoint2 = (ProfitLossPoint) CollectionUtils.lastOrNull(points);
        BigDecimal bigDecimal2 = profitLossPoint2 != null ? profitLossPoint2.value : null;
        boolean z = points instanceof Collection;
        int i = 0;
        // An empty list skips the loop and leaves the count at 0.
        if (!z || !((Collection) points).isEmpty()) {
            int i2 = 0;
            // Counts the points that carry a value.
            for (ProfitLossPoint profitLossPoint3 : points) {
                // The counter is incremented inside the condition; a negative result means the int
                // wrapped around, which is reported through throwCountOverflow instead of
                // returning a wrong count.
                if (profitLossPoint3.value != null && (i2 = i2 + 1) < 0) {
                    CollectionIndexKt.throwCountOverflow();
                    throw null;
                }
            }
            i = i2;
        }
        // Example: values [null, 5, 7] give a count of 2, but the first value is null, so the
        // empty series is returned; values [200, 230, 250] qualify.
        if (i >= 2 && bigDecimal != null && bigDecimal2 != null) {
            // Change is the last value minus the first, rounded half-up to two decimals: 250 − 200
            // = 50.00.
            BigDecimal scale = bigDecimal2.subtract(bigDecimal).setScale(2, RoundingMode.HALF_UP);
            // Percent uses the already rounded change: 50.00 × 100 / 200 = 25.00, rounded half-up
            // to two places. A zero first value gives a null percent instead of a division by
            // zero. The status is set to Content.
            return new ProfitLossSeries(period, ViewState.Content, points, scale, bigDecimal.signum() != 0 ? scale.multiply(new BigDecimal(100)).divide(bigDecimal, 2, RoundingMode.HALF_UP) : null, updatedAtEpochMs, null, 64);
        }
        return new ProfitLossSeries(period, null, null, null, null, updatedAtEpochMs, null, 94);
    }

    /**
     * Reads a big-endian int count followed by that many big-endian ints, in DataInputStream
     * format, and wraps them in data.AboutModelCompanion. A count of zero or less gives an empty
     * range and so an empty array. A stream that ends early makes readInt throw EOFException. The
     * stream is not closed here.
     */
    public static data.AboutModelCompanion readIntArray(InputStream stream) throws IOException {
        DataInputStream dataInputStream = new DataInputStream(stream);
        // The range 1..count only sets how many reads happen; its index values are discarded.
        c_2 range = new IntRange(1, dataInputStream.readInt(), 1);
        ArrayList arrayList = new ArrayList(CollectionHelpers.collectionSizeOrDefault(range, 10));
        MetaTraderOption intIterator = range.iterator();
        while (intIterator.hasNext) {
            intIterator.nextInt();
            arrayList.add(Integer.valueOf(dataInputStream.readInt()));
        }
        int[] iArr = CollectionUtils.toIntArray(arrayList);
        int[] copy = Arrays.copyOf(iArr, iArr.length);
        return new data.AboutModelCompanion(Arrays.copyOf(copy, copy.length));
    }

    /**
     * Chooses a painter for a banner icon. Url icons are loaded through AppContainer.urlPainter
     * and returned at once. For every other icon, the theme's isLight flag picks the light or dark
     * 1024 drawable of that icon type; GiftIcon and DollarIcon use one drawable for both themes.
     * NoIcon resolves to no resource, and the method then returns null. A subtype not listed
     * throws NoWhenBranchMatchedException, so a new Banner$Icon subtype needs its own branch here.
     */
    public static final AccountRowLambda iconPainter(Banner$Icon banner$Icon, n_2 composer) {
        boolean isUrl = banner$Icon instanceof Url;
        if (isUrl) {
            composer.d0(-627991624);
            AccountRowLambda m = AppContainer.urlPainter(((Url) banner$Icon).url, composer);
            composer.q(false);
            return m;
        }
        composer.d0(2007187464);
        // True for a light theme; it only decides between the light and dark variant of each
        // drawable.
        boolean z = ((app.ui.theme.ThemeColors) composer.k(app.ui.theme.ThemeTextStyles.localTextStyle)).isLight;
        AccountRowLambda painterResult = null;
        Integer resourceId;
        // isUrl is always false here because the Url case already returned, so only NoIcon skips
        // the lookup.
        if (!isUrl && !(banner$Icon instanceof NoIcon)) {
            if (banner$Icon instanceof GemIcon) {
                resourceId = z ? R.drawable.img_gem_light_1024 : R.drawable.img_gem_dark_1024;
            } else if (banner$Icon instanceof CursorIcon) {
                resourceId = z ? R.drawable.img_cursor_light_1024 : R.drawable.img_cursor_dark_1024;
            } else if (banner$Icon instanceof LockIcon) {
                resourceId = z ? R.drawable.img_lock_light_1024 : R.drawable.img_lock_dark_1024;
            } else if (banner$Icon instanceof ArrowIcon) {
                resourceId = z ? R.drawable.img_arrow_light_1024 : R.drawable.img_arrow_dark_1024;
            } else if (banner$Icon instanceof AtomIcon) {
                resourceId = z ? R.drawable.img_atom_light_1024 : R.drawable.img_atom_dark_1024;
            } else if (banner$Icon instanceof ChainIcon) {
                resourceId = z ? R.drawable.img_chain_light_1024 : R.drawable.img_chain_dark_1024;
            } else if (banner$Icon instanceof ChartIcon) {
                resourceId = z ? R.drawable.img_chart_light_1024 : R.drawable.img_chart_dark_1024;
            } else if (banner$Icon instanceof CloudIcon) {
                resourceId = z ? R.drawable.img_cloud_light_1024 : R.drawable.img_cloud_dark_1024;
            } else if (banner$Icon instanceof ConeIcon) {
                resourceId = z ? R.drawable.img_cone_light_1024 : R.drawable.img_cone_dark_1024;
            } else if (banner$Icon instanceof DiagramIcon) {
                resourceId = z ? R.drawable.img_diagram_light_1024 : R.drawable.img_diagram_dark_1024;
            } else if (banner$Icon instanceof EarthIcon) {
                resourceId = z ? R.drawable.img_earth_light_1024 : R.drawable.img_earth_dark_1024;
            } else if (banner$Icon instanceof ErrorIcon) {
                resourceId = z ? R.drawable.img_error_light_1024 : R.drawable.img_error_dark_1024;
            } else if (banner$Icon instanceof FlakeIcon) {
                resourceId = z ? R.drawable.img_flake_light_1024 : R.drawable.img_flake_dark_1024;
            } else if (banner$Icon instanceof FlowerIcon) {
                resourceId = z ? R.drawable.img_flower_light_1024 : R.drawable.img_flower_dark_1024;
            } else if (banner$Icon instanceof FolderIcon) {
                resourceId = z ? R.drawable.img_folder_light_1024 : R.drawable.img_folder_dark_1024;
            } else if (banner$Icon instanceof GlareIcon) {
                resourceId = z ? R.drawable.img_glare_light_1024 : R.drawable.img_glare_dark_1024;
            } else if (banner$Icon instanceof HeartIcon) {
                resourceId = z ? R.drawable.img_heart_light_1024 : R.drawable.img_heart_dark_1024;
            } else if (banner$Icon instanceof HemiIcon) {
                resourceId = z ? R.drawable.img_hemi_light_1024 : R.drawable.img_hemi_dark_1024;
            } else if (banner$Icon instanceof HomeIcon) {
                resourceId = z ? R.drawable.img_home_light_1024 : R.drawable.img_home_dark_1024;
            } else if (banner$Icon instanceof LegoIcon) {
                resourceId = z ? R.drawable.img_lego_light_1024 : R.drawable.img_lego_dark_1024;
            } else if (banner$Icon instanceof LightningIcon) {
                resourceId = z ? R.drawable.img_lightning_light_1024 : R.drawable.img_lightning_dark_1024;
            } else if (banner$Icon instanceof RingIcon) {
                resourceId = z ? R.drawable.img_ring_light_1024 : R.drawable.img_ring_dark_1024;
            } else if (banner$Icon instanceof ShieldIcon) {
                resourceId = z ? R.drawable.img_shield_light_1024 : R.drawable.img_shield_dark_1024;
            } else if (banner$Icon instanceof SmileIcon) {
                resourceId = z ? R.drawable.img_smile_light_1024 : R.drawable.img_smile_dark_1024;
            } else if (banner$Icon instanceof StairsIcon) {
                resourceId = z ? R.drawable.img_stairs_light_1024 : R.drawable.img_stairs_dark_1024;
            } else if (banner$Icon instanceof StarIcon) {
                resourceId = z ? R.drawable.img_star_light_1024 : R.drawable.img_star_dark_1024;
            } else if (banner$Icon instanceof SwitchIcon) {
                resourceId = z ? R.drawable.img_switch_light_1024 : R.drawable.img_switch_dark_1024;
            } else if (banner$Icon instanceof GiftIcon) {
                resourceId = R.drawable.img_gift_368;
            } else {
                // Reached by any icon type that none of the branches above matches.
                if (!(banner$Icon instanceof DollarIcon)) {
                    throw new NoWhenBranchMatchedException();
                }
                resourceId = R.drawable.img_dollar_1024;
            }
        } else {
            resourceId = null;
        }
        // A null resource happens only for NoIcon, and painterResult then stays null.
        if (resourceId == null) {
            composer.d0(2007187463);
        } else {
            composer.d0(2007187464);
            painterResult = AppContainer.resourcePainter(resourceId.intValue(), composer);
        }
        composer.q(false);
        composer.q(false);
        return painterResult;
    }

    /**
     * Replaces errored series with cached data when the new snapshot's key is non-null and equals
     * the cached snapshot's key. A series with status Error is replaced by the cached series of
     * the same period, and the new failure is carried over through copyWithFailure$default. Series
     * not in Error, or whose period has no cached series, are kept as they are. A null or
     * different key returns the new snapshot unchanged, so data from another key is never mixed
     * in.
     */
    public static final ProfitLossSnapshot mergeErrorSeries(ProfitLossSnapshot profitLossSnapshot, ProfitLossSnapshot cached) {
        String key = profitLossSnapshot.key;
        // A null fresh key skips the merge; a null cached key simply makes equals return false.
        if (key != null && key.equals(cached.key)) {
            Iterable<ProfitLossSeries> iterable = profitLossSnapshot.series;
            ArrayList arrayList = new ArrayList(CollectionHelpers.collectionSizeOrDefault(iterable, 10));
            for (ProfitLossSeries profitLossSeries : iterable) {
                ViewState viewState = profitLossSeries.status;
                ViewState viewState2 = ViewState.Error;
                if (viewState == viewState2) {
                    ProfitLossSeries findSeries = cached.findSeries(profitLossSeries.period);
                    if (findSeries != null) {
                        // The cached series supplies the data, and the fresh one supplies only its
                        // failure.
                        profitLossSeries = ProfitLossSeries.copyWithFailure$default(findSeries, profitLossSeries.failure, 61);
                    }
                }
                arrayList.add(profitLossSeries);
            }
            profitLossSnapshot = ProfitLossSnapshot.copy$default(profitLossSnapshot, arrayList, 191);
        }
        return profitLossSnapshot;
    }

    /**
     * Maps by ordinal position, not by name. HomeState ordinals 0 to 5 go to Soon, Today,
     * Yesterday, Tomorrow, Week and NextWeek, in that order, so reordering either enum changes the
     * result. Any other ordinal throws NoWhenBranchMatchedException.
     */
    public static final filters.AboutModelCompanion toPeriodFilter(HomeState homeState) {
        int ordinal = homeState.ordinal();
        if (ordinal == 0) {
            return filters.AboutModelCompanion.Soon;
        }
        if (ordinal == 1) {
            return filters.AboutModelCompanion.Today;
        }
        if (ordinal == 2) {
            return filters.AboutModelCompanion.Yesterday;
        }
        if (ordinal == 3) {
            return filters.AboutModelCompanion.Tomorrow;
        }
        if (ordinal == 4) {
            return filters.AboutModelCompanion.Week;
        }
        if (ordinal == 5) {
            return filters.AboutModelCompanion.NextWeek;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Reverse mapping, also by ordinal: filter ordinals 0 to 5 go to HomeState Soon, Yesterday,
     * Today, Tomorrow, Week and NextWeek. Both methods rely on declaration order, so HomeState and
     * filters.AboutModelCompanion must keep their constants in the order these branches expect.
     */
    public static final HomeState toDomainPeriod(filters.AboutModelCompanion aboutModelCompanion) {
        int ordinal = aboutModelCompanion.ordinal();
        if (ordinal == 0) {
            return HomeState.Soon;
        }
        if (ordinal == 1) {
            return HomeState.Yesterday;
        }
        if (ordinal == 2) {
            return HomeState.Today;
        }
        if (ordinal == 3) {
            return HomeState.Tomorrow;
        }
        if (ordinal == 4) {
            return HomeState.Week;
        }
        if (ordinal == 5) {
            return HomeState.NextWeek;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Builds one list of InstrumentUi for each filters.InstrumentsTab entry. The map is keyed in
     * the entries' declaration order, which LinkedHashMap keeps. Ordinal 0 keeps favorites in
     * input order, capped to the first num when num is set. Ordinals 1, 2 and 4 keep the num
     * entries with the largest primaryScore, changingPercent and secondaryScore; ordinal 3 keeps
     * those with the smallest changingPercent. Each kept set is then sorted with its own
     * ItemComparator. A null num means no cap and sorts the whole list. An ordinal above 4 throws.
     */
    public static final LinkedHashMap groupAndLimit(List list, Integer num) {
        Number zero = 0;
        enums.CardStatus tabs = filters.InstrumentsTab.entries;
        int capacity;
        // Initial capacity comes from mapCapacity of the tab count and is never below 16.
        LinkedHashMap linkedHashMap = new LinkedHashMap((capacity = ResponseCompanion.mapCapacity(CollectionHelpers.collectionSizeOrDefault(tabs, 10))) < 16 ? 16 : capacity);
        iteration.CardStatus tabIterator = base.MapHashing.entriesIterator(tabs, tabs);
        while (tabIterator.hasNext()) {
            Object next = tabIterator.next();
            int ordinal = ((filters.InstrumentsTab) next).ordinal();
            List selected;
            // Index in the kept list of the entry that is replaced first once the limit is reached.
            Number extremeIndex = null;
            // extremeIndex is declared inside the loop, so each tab starts its selection with
            // null.
            if (ordinal == 0) {
                if (num != null) {
                    ArrayList favorites = new ArrayList();
                    for (Object element : list) {
                        if (((Instrument3) element).isFavorite) {
                            favorites.add(element);
                        }
                    }
                    // take keeps the first num favorites in list order; no comparator is applied
                    // to this tab.
                    selected = CollectionUtils.take(favorites, num.intValue());
                } else {
                    ArrayList favorites = new ArrayList();
                    for (Object element : list) {
                        if (((Instrument3) element).isFavorite) {
                            favorites.add(element);
                        }
                    }
                    selected = favorites;
                }
            } else if (ordinal == 1) {
                if (num != null) {
                    int limit = num;
                    List candidates;
                    // When the list already fits the limit, nothing is dropped and the whole list
                    // goes on to sorting.
                    if (list.size() <= limit) {
                        candidates = list;
                    } else {
                        // Keeps the entries with the largest primaryScore.
                        ArrayList top = new ArrayList();
                        candidates = top;
                        // Single pass that keeps at most limit entries, with extremeIndex pointing
                        // at the lowest primaryScore kept. Example with limit 2 and scores 5, 1,
                        // 7, 3: 5 is kept at index 0. Then 1 is appended and becomes the lowest,
                        // at index 1. Next, 7 beats 1 and takes index 1, giving [5, 7] with 5 now
                        // the lowest. Finally, 3 does not beat 5 and is skipped.
                        for (Object element : list) {
                            // The first element is taken unconditionally and becomes the tracked
                            // minimum.
                            if (extremeIndex == null) {
                                top.add(element);
                                extremeIndex = zero;
                                continue;
                            }
                            if (top.size() < limit) {
                                top.add(element);
                                BigDecimal current = ((Instrument3) top.get(extremeIndex.intValue())).primaryScore;
                                // While the list is filling, only a strictly lower score moves the
                                // tracked position, so among ties the earlier entry stays the
                                // minimum.
                                if (((Instrument3) element).primaryScore.compareTo(current) < 0) {
                                    extremeIndex = top.size() - 1;
                                }
                                continue;
                            }
                            BigDecimal current = ((Instrument3) top.get(extremeIndex.intValue())).primaryScore;
                            // The comparison is strict, so an entry equal to the current minimum
                            // does not displace it, and the earlier of the tied entries are kept.
                            if (((Instrument3) element).primaryScore.compareTo(current) > 0) {
                                // Replacing at the same index leaves the other entries in place,
                                // so only the minimum has to be found again.
                                top.remove(extremeIndex.intValue());
                                top.add(extremeIndex.intValue(), element);
                                // Linear rescan for the new minimum; each replacement costs
                                // O(limit), so the whole pass is O(n·limit).
                                Iterator iterator = top.iterator();
                                if (!iterator.hasNext()) {
                                    throw new NoSuchElementException();
                                }
                                Object extreme = iterator.next();
                                if (iterator.hasNext()) {
                                    Comparable extremeValue = ((Instrument3) extreme).primaryScore;
                                    do {
                                        Object candidate = iterator.next();
                                        Comparable candidateValue = ((Instrument3) candidate).primaryScore;
                                        if (extremeValue.compareTo(candidateValue) > 0) {
                                            extreme = candidate;
                                            extremeValue = candidateValue;
                                        }
                                    } while (iterator.hasNext());
                                }
                                // indexOf finds the entry by equals and returns the first match.
                                extremeIndex = top.indexOf(extreme);
                            }
                        }
                    }
                    // The kept list is in insertion order, not score order, so the final order
                    // comes only from this comparator.
                    selected = CollectionUtils.sortedWith((Iterable) candidates, new ItemComparator(10));
                } else {
                    // Without a limit, the whole list is sorted with a separate comparator.
                    selected = CollectionUtils.sortedWith((Iterable) list, new ItemComparator(11));
                }
            } else if (ordinal == 2) {
                if (num != null) {
                    int limit = num;
                    List candidates;
                    if (list.size() <= limit) {
                        candidates = list;
                    } else {
                        // Keeps the entries with the largest changingPercent.
                        ArrayList top = new ArrayList();
                        candidates = top;
                        for (Object element : list) {
                            // Same selection as the primaryScore branch, ranked on
                            // changingPercent: the lowest changingPercent kept is tracked, and a
                            // strictly larger one displaces it.
                            if (extremeIndex == null) {
                                top.add(element);
                                extremeIndex = zero;
                                continue;
                            }
                            if (top.size() < limit) {
                                top.add(element);
                                BigDecimal current = ((Instrument3) top.get(extremeIndex.intValue())).changingPercent;
                                if (((Instrument3) element).changingPercent.compareTo(current) < 0) {
                                    extremeIndex = top.size() - 1;
                                }
                                continue;
                            }
                            BigDecimal current = ((Instrument3) top.get(extremeIndex.intValue())).changingPercent;
                            if (((Instrument3) element).changingPercent.compareTo(current) > 0) {
                                top.remove(extremeIndex.intValue());
                                top.add(extremeIndex.intValue(), element);
                                Iterator iterator = top.iterator();
                                if (!iterator.hasNext()) {
                                    throw new NoSuchElementException();
                                }
                                Object extreme = iterator.next();
                                if (iterator.hasNext()) {
                                    Comparable extremeValue = ((Instrument3) extreme).changingPercent;
                                    do {
                                        Object candidate = iterator.next();
                                        Comparable candidateValue = ((Instrument3) candidate).changingPercent;
                                        if (extremeValue.compareTo(candidateValue) > 0) {
                                            extreme = candidate;
                                            extremeValue = candidateValue;
                                        }
                                    } while (iterator.hasNext());
                                }
                                extremeIndex = top.indexOf(extreme);
                            }
                        }
                    }
                    selected = CollectionUtils.sortedWith((Iterable) candidates, new ItemComparator(12));
                } else {
                    selected = CollectionUtils.sortedWith((Iterable) list, new ItemComparator(13));
                }
            } else if (ordinal == 3) {
                if (num != null) {
                    int limit = num;
                    List candidates;
                    if (list.size() <= limit) {
                        candidates = list;
                    } else {
                        // Keeps the entries with the smallest changingPercent.
                        ArrayList top = new ArrayList();
                        candidates = top;
                        for (Object element : list) {
                            // Mirror of the other branches: extremeIndex tracks the largest
                            // changingPercent kept, a strictly smaller value displaces it, and the
                            // rescan looks for the new maximum.
                            if (extremeIndex == null) {
                                top.add(element);
                                extremeIndex = zero;
                                continue;
                            }
                            if (top.size() < limit) {
                                top.add(element);
                                BigDecimal current = ((Instrument3) top.get(extremeIndex.intValue())).changingPercent;
                                // Here a higher value moves the tracked position, since the entry
                                // to drop is the largest.
                                if (((Instrument3) element).changingPercent.compareTo(current) > 0) {
                                    extremeIndex = top.size() - 1;
                                }
                                continue;
                            }
                            BigDecimal current = ((Instrument3) top.get(extremeIndex.intValue())).changingPercent;
                            if (((Instrument3) element).changingPercent.compareTo(current) < 0) {
                                top.remove(extremeIndex.intValue());
                                top.add(extremeIndex.intValue(), element);
                                Iterator iterator = top.iterator();
                                if (!iterator.hasNext()) {
                                    throw new NoSuchElementException();
                                }
                                Object extreme = iterator.next();
                                if (iterator.hasNext()) {
                                    Comparable extremeValue = ((Instrument3) extreme).changingPercent;
                                    do {
                                        Object candidate = iterator.next();
                                        Comparable candidateValue = ((Instrument3) candidate).changingPercent;
                                        if (extremeValue.compareTo(candidateValue) < 0) {
                                            extreme = candidate;
                                            extremeValue = candidateValue;
                                        }
                                    } while (iterator.hasNext());
                                }
                                extremeIndex = top.indexOf(extreme);
                            }
                        }
                    }
                    selected = CollectionUtils.sortedWith((Iterable) candidates, new ItemComparator(8));
                } else {
                    selected = CollectionUtils.sortedWith((Iterable) list, new ItemComparator(9));
                }
            } else if (ordinal != 4) {
                throw new NoWhenBranchMatchedException();
            } else if (num != null) {
                int limit = num;
                List candidates;
                if (list.size() <= limit) {
                    candidates = list;
                } else {
                    // Keeps the entries with the largest secondaryScore.
                    ArrayList top = new ArrayList();
                    candidates = top;
                    for (Object element : list) {
                        // Same scheme ranked on secondaryScore, dropping the lowest kept value
                        // when a strictly larger one arrives.
                        if (extremeIndex == null) {
                            top.add(element);
                            extremeIndex = zero;
                            continue;
                        }
                        if (top.size() < limit) {
                            top.add(element);
                            BigDecimal current = ((Instrument3) top.get(extremeIndex.intValue())).secondaryScore;
                            if (((Instrument3) element).secondaryScore.compareTo(current) < 0) {
                                extremeIndex = top.size() - 1;
                            }
                            continue;
                        }
                        BigDecimal current = ((Instrument3) top.get(extremeIndex.intValue())).secondaryScore;
                        if (((Instrument3) element).secondaryScore.compareTo(current) > 0) {
                            top.remove(extremeIndex.intValue());
                            top.add(extremeIndex.intValue(), element);
                            Iterator iterator = top.iterator();
                            if (!iterator.hasNext()) {
                                throw new NoSuchElementException();
                            }
                            Object extreme = iterator.next();
                            if (iterator.hasNext()) {
                                Comparable extremeValue = ((Instrument3) extreme).secondaryScore;
                                do {
                                    Object candidate = iterator.next();
                                    Comparable candidateValue = ((Instrument3) candidate).secondaryScore;
                                    if (extremeValue.compareTo(candidateValue) > 0) {
                                        extreme = candidate;
                                        extremeValue = candidateValue;
                                    }
                                } while (iterator.hasNext());
                            }
                            extremeIndex = top.indexOf(extreme);
                        }
                    }
                }
                selected = CollectionUtils.sortedWith((Iterable) candidates, new ItemComparator(14));
            } else {
                selected = CollectionUtils.sortedWith((Iterable) list, new ItemComparator(15));
            }
            Iterable selectedIterable = selected;
            ArrayList uiModels = new ArrayList(CollectionHelpers.collectionSizeOrDefault(selectedIterable, 10));
            // Conversion runs after selection, so only kept instruments become UI models.
            for (Instrument3 instrument : (Iterable<Instrument3>) selectedIterable) {
                uiModels.add(toUiModel(instrument));
            }
            // next is the tab itself, so the map keys are filters.InstrumentsTab values.
            linkedHashMap.put(next, uiModels);
        }
        return linkedHashMap;
    }

    /**
     * Converts an instrument into display values. bid, ask, changingPoints and multiply are
     * dereferenced without null checks, so they must be set. A missing icon gives a null marker.
     * quote and bid both show the bid price as a plain string with no exponent.
     */
    public static final InstrumentUi toUiModel(Instrument3 instrument) {
        Marker newIcon;
        String symbol = instrument.symbol;
        BigDecimal bigDecimal = instrument.ask;
        BigDecimal bigDecimal2 = instrument.changingPoints;
        BigDecimal bigDecimal3 = instrument.bid;
        String str = instrument.symbolOriginal;
        Icon2 files = instrument.icon;
        if (files != null) {
            newIcon = DecimalParser.convertShape(files);
        } else {
            newIcon = null;
        }
        String quote = bigDecimal3.toPlainString();
        String bid = bigDecimal3.toPlainString();
        String ask = bigDecimal.toPlainString();
        String changingPoints = numberformat.NumberFormatter.formatSignedNumber(bigDecimal2);
        String percent = numberformat.NumberFormatter.formatPercentWith(instrument.changingPercent, false, false, 0, null, 15);
        // Positive or zero changingPoints counts as a rise, so an unchanged instrument gets the
        // same flag as a rising one.
        boolean z = bigDecimal2.compareTo(BigDecimal.ZERO) > 0 || app.flowutil.DecimalMath.isZero(bigDecimal2);
        boolean z2 = instrument.isFavorite;
        String description = instrument.description;
        Graph graph = instrument.chart;
        // FullAccess is always created with false here.
        FullAccess n = new FullAccess(false);
        BigDecimal bigDecimal4 = instrument.minTradeVolume;
        BigDecimal bigDecimal5 = instrument.maxTradeVolume;
        BigDecimal bigDecimal6 = instrument.tradeVolumeStep;
        // Spread is (ask − bid) × multiply as a plain string. Example: ask 1.10250, bid 1.10240
        // and multiply 100000 give 0.00010 × 100000 = "10.00000", keeping the BigDecimal scale.
        String spread = bigDecimal.subtract(bigDecimal3).multiply(instrument.multiply).toPlainString();
        // Arguments are positional: tradeVolumeStep comes before description, and the min and max
        // volumes follow it, so the order must match InstrumentUi's constructor.
        return new InstrumentUi(newIcon, symbol, str, quote, bid, ask, changingPoints, percent, z, z2, bigDecimal6, description, bigDecimal4, bigDecimal5, graph, null, n, spread);
    }
}
