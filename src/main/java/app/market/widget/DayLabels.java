/*
 * Maps the four calendar card statuses to string resource ids for their tab labels, and fixes the
 * order in which those statuses are listed.
 */
package app.market.widget;

import com.litefinance.cabinet.R;

import java.util.Arrays;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import calendar.CardStatus;

public abstract class DayLabels {

    public static final List DAYS_IN_ORDER = Arrays.asList(CardStatus.Today, CardStatus.Tomorrow, CardStatus.Week, CardStatus.Soon);

    /**
     * Dispatches on the enum ordinal, so each branch depends on CardStatus declaration order; any
     * ordinal above 3 throws NoWhenBranchMatchedException.
     */
    public static final int labelResOf(CardStatus cardStatus) {
        int ordinal = cardStatus.ordinal();
        if (ordinal == 0) {
            return R.string.today;
        }
        if (ordinal == 1) {
            return R.string.tomorrow;
        }
        if (ordinal == 2) {
            return R.string.talraDex_tab_thisWeek;
        }
        if (ordinal == 3) {
            return R.string.soon;
        }
        throw new NoWhenBranchMatchedException();
    }
}
