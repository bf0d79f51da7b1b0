/*
 * One Comparator class covers fifteen numbered sort orders plus a default, with kind picked at
 * construction. Each compare casts both arguments to the types that kind expects, so pairing a
 * kind with other element types throws ClassCastException. Most cases hand the two keys to
 * u70.a_2.b. Cases 3, 4, 5 and 10 pass the second element's key first. Case 2 returns an int
 * difference, and case 13 returns -1, 0 or 1 directly.
 */
package app.steps;

import app.account5.Account2;
import app.account5.Category;

import android.view.View;

import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionItem;
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrderItem;

import app.accounttypes.RalvoVoSection;
import app.accounttypes.SettingsGroup;

import app.feature2.FeatureToggle;

import home.HomeState;

import app.chart.model.Instrument3;

import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.NoWhenBranchMatchedException;

import o5.m0_2;
import o5.x0_2;

import positions.OpenPositionsFactory;

import app.competition.PreviousRating;

import app.tabs.TabIndexMapper;

public final class OrderingComparator implements Comparator {
    public final int kind;

    /**
     * kind is fixed for the life of the instance, so each sort order needs its own instance.
     */
    public OrderingComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int tabIndex;
        int tabIndex2;
        switch (this.kind) {
            case 0:
                // TutorialStep values are ordered by their step number.
                return u70.a_2.b(((TutorialStep) obj).step, ((TutorialStep) obj2).step);
            case 1:
                return u70.a_2.b(((FeatureToggle) obj).title, ((FeatureToggle) obj2).title);
            case 2:
                q4.f_2 first = (q4.f_2) obj;
                q4.f_2 second = (q4.f_2) obj2;
                // The sign of the difference of the two b fields decides the order; a negative
                // result places the first element earlier.
                return first.b - second.b;
            case 3:
                return u70.a_2.b(((Instrument3) obj2).popularity, ((Instrument3) obj).popularity);
            case 4:
                return u70.a_2.b(((Instrument3) obj2).changingPercent, ((Instrument3) obj).changingPercent);
            case 5:
                return u70.a_2.b(((PreviousRating) obj2).periodNumber(), ((PreviousRating) obj).periodNumber());
            case 6:
                return u70.a_2.b(((uc0.f_2) obj).a, ((uc0.f_2) obj2).a);
            case 7:
                RalvoVoSection ralvoVoSection = (RalvoVoSection) obj;
                // Only ordinals 0 to 3 are handled and map to themselves; any further constant
                // added to RalvoVoSection throws.
                switch (ralvoVoSection.ordinal()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        tabIndex = ralvoVoSection.ordinal();
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                Integer firstTab = Integer.valueOf(tabIndex);
                RalvoVoSection ralvoVoSection2 = (RalvoVoSection) obj2;
                switch (ralvoVoSection2.ordinal()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        tabIndex2 = ralvoVoSection2.ordinal();
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return u70.a_2.b(firstTab, Integer.valueOf(tabIndex2));
            case 8:
                return u70.a_2.b(TabIndexMapper.getTabIndex((SettingsGroup) obj), TabIndexMapper.getTabIndex((SettingsGroup) obj2));
            case 9:
                // The keys are negated, so a primary account supplies false and a non-primary one
                // true.
                return u70.a_2.b(!((Account2) obj).isPrimary, !((Account2) obj2).isPrimary);
            case 10:
                return u70.a_2.b(OpenPositionsFactory.sortValue((OpenPositionItem) obj2), OpenPositionsFactory.sortValue((OpenPositionItem) obj));
            case 11:
                // Cases 11 and 12 are identical; both key on the ordinal of the category's
                // platform.
                return u70.a_2.b(((Category) obj).platform.ordinal(), ((Category) obj2).platform.ordinal());
            case 12:
                return u70.a_2.b(((Category) obj).platform.ordinal(), ((Category) obj2).platform.ordinal());
            case 13:
                // Views with the higher z value come first
                View view = (View) obj;
                View view2 = (View) obj2;
                WeakHashMap viewMap = x0_2.a;
                float z = m0_2.m(view);
                float z2 = m0_2.m(view2);
                if (z > z2) {
                    return -1;
                }
                // Equal z values, and any NaN, fail both tests and yield 0.
                return z < z2 ? 1 : 0;
            case 14:
                PendingOrderItem pendingOrderItem = (PendingOrderItem) obj;
                // Each pending order's key is the absolute gap between its current price and its
                // open price.
                return u70.a_2.b(pendingOrderItem.currentPrice.subtract(pendingOrderItem.openPrice).abs(), ((PendingOrderItem) obj2).currentPrice.subtract(((PendingOrderItem) obj2).openPrice).abs());
            default:
                // Every kind outside 0 to 14, including negative ones, reaches here and compares
                // the HomeState keys of Map.Entry elements.
                return u70.a_2.b((HomeState) ((Map.Entry) obj).getKey(), (HomeState) ((Map.Entry) obj2).getKey());
        }
    }
}
