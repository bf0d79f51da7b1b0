/*
 * Decides which configure tabs apply to market entries. matchesFilter tests one entry against a
 * tab by the tab's ordinal, and filterByCategories keeps only the tabs for which at least one
 * entry has a matching market type. Both use the same ordinal grouping, so a change to one must be
 * mirrored in the other.
 */
package app.util3;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.collections.CollectionHelpers;
import app.collections.CollectionUtils;
import app.enums.EntryList;
import app.jvm.IndexedIterator;
import app.market3.MarketType;
import app.market3.TextMatcher;
import app.widget.state2.ConfigureTab;

import kotlin.NoWhenBranchMatchedException;

public abstract class FilterUtils {
    /**
     * Ordinal 0 follows the entry's own defaultVisible flag, ordinal 1 accepts every entry,
     * ordinal 4 accepts any of four CFD market types, and any ordinal not listed throws
     * NoWhenBranchMatchedException.
     */
    public static final boolean matchesFilter(ConfigureTab tab, TextMatcher matcher) {
        switch (tab.ordinal()) {
            case 0:
                return matcher.defaultVisible;
            case 1:
                return true;
            case 2:
                return matcher.marketType == MarketType.Currency;
            case 3:
                return matcher.marketType == MarketType.Crypto;
            case 4: {
                MarketType type = matcher.marketType;
                return type == MarketType.CfdNyse || type == MarketType.CfdNasdaq || type == MarketType.CfdEpa || type == MarketType.CfdHkex;
            }
            case 5:
                return matcher.marketType == MarketType.Commodities;
            case 6:
                return matcher.marketType == MarketType.Index;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Codes 1 to 5 map to text overflow names; any other value, including 0 and negatives, yields
     * "Invalid".
     */
    public static String ellipsizeLabel(int input) {
        return input == 1 ? "Clip" : input == 2 ? "Ellipsis" : input == 5 ? "MiddleEllipsis" : input == 3 ? "Visible" : input == 4 ? "StartEllipsis" : "Invalid";
    }

    public static final ArrayList filterByCategories(List list) {
        Iterable iterable = (Iterable) list;
        // The list must hold only TextMatcher elements; any other element type fails with a
        // ClassCastException in the loop.
        ArrayList marketTypes = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(iterable, 10));
        for (TextMatcher matcher : (Iterable<TextMatcher>) iterable) {
            marketTypes.add(matcher.marketType);
        }
        // Duplicate types collapse in the set, so the lookups below do not depend on how many
        // entries share a type.
        Set types = CollectionUtils.toSet(marketTypes);
        EntryList places = ConfigureTab.entries;
        ArrayList destination = new ArrayList<>();
        IndexedIterator iterator = new IndexedIterator(6, places);
        while (iterator.hasNext()) {
            Object element = iterator.next();
            boolean includeTab = false;
            switch (((ConfigureTab) element).ordinal()) {
                // The first two tabs are kept even for an empty list. For example, entries of
                // types Crypto and CfdNasdaq keep ordinals 0, 1, 3 and 4.
                case 0:
                case 1:
                    includeTab = true;
                    break;
                case 2:
                    includeTab = types.contains(MarketType.Currency);
                    break;
                case 3:
                    includeTab = types.contains(MarketType.Crypto);
                    break;
                case 4:
                    includeTab = types.contains(MarketType.CfdNyse) || types.contains(MarketType.CfdNasdaq) || types.contains(MarketType.CfdEpa) || types.contains(MarketType.CfdHkex);
                    break;
                case 5:
                    includeTab = types.contains(MarketType.Commodities);
                    break;
                case 6:
                    includeTab = types.contains(MarketType.Index);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            if (includeTab) {
                destination.add(element);
            }
        }
        return destination;
    }
}
