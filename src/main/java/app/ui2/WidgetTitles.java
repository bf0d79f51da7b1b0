/*
 * Maps widget categories and widget kinds to their title string resources, and packs an int into
 * the high half of a long. Both title lookups switch on the enum ordinal, so each case depends on
 * the declaration order of WidgetCategory or WidgetKind, and reordering those enums changes which
 * title is shown.
 */
package app.ui2;

import com.litefinance.cabinet.R;

import kotlin.NoWhenBranchMatchedException;

import app.input.keys.KeyCodes;
import resource2.Res;
import app.widgets.WidgetCategory;
import app.widgets.WidgetKind;

public abstract class WidgetTitles {
    public static final long packInts(int i) {
        int i2 = KeyCodes.keyNone;
        // & binds tighter than |, so the low half is always zero and the int lands in the upper 32
        // bits: packInts(3) gives 3 << 32 = 12884901888.
        return (long) i << 32 | 0 & 4294967295L;
    }

    public static final Res categoryTitle(WidgetCategory widgetCategory) {
        // Ordinals 0 to 3 each have a title; any other ordinal throws
        // NoWhenBranchMatchedException.
        switch (widgetCategory.ordinal()) {
            case 0:
                return StringResolver.ofResource(R.string.widgets_catalog_category_marketData_title);
            case 1:
                return StringResolver.ofResource(R.string.widgets_catalog_category_tradingAccount_title);
            case 2:
                return StringResolver.ofResource(R.string.widgets_catalog_category_analyticsAndNews_title);
            case 3:
                return StringResolver.ofResource(R.string.widgets_catalog_category_notificationsAndAlerts_title);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final Res widgetTitle(WidgetKind widgetKind) {
        // Ordinals 0 to 8 have titles, with ordinal 0 using a header string; a larger ordinal
        // throws NoWhenBranchMatchedException.
        switch (widgetKind.ordinal()) {
            case 0:
                return StringResolver.ofResource(R.string.widgets_currencyQuotes_header);
            case 1:
                return StringResolver.ofResource(R.string.widgets_belvaRa_title);
            case 2:
                return StringResolver.ofResource(R.string.widgets_onePair_title);
            case 3:
                return StringResolver.ofResource(R.string.widgets_selreLin_title);
            case 4:
                return StringResolver.ofResource(R.string.widgets_openPositions_title);
            case 5:
                return StringResolver.ofResource(R.string.widgets_pnlPeriod_title);
            case 6:
                return StringResolver.ofResource(R.string.widgets_signalsAnalytics_title);
            case 7:
                return StringResolver.ofResource(R.string.widgets_economicCalendar_title);
            case 8:
                return StringResolver.ofResource(R.string.widgets_pendingOrders_title);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
