/*
 * Maps a tab to a CountState inside a replace group. Mode 0 reads the nullable totals stored on
 * Partners, and any other mode uses the sizes of the loaded referrals or partners lists. Ordinal 0
 * selects referrals and ordinal 1 selects partners; any other ordinal throws
 * NoWhenBranchMatchedException before the group is ended.
 */
package app.zalmevik.ui2;

import app.content.ComposableContent;
import app.ralvovo.model.Partners;
import app.tabs.TabKind;
import app.ui.compose2.CountState;

import androidx.compose.runtime.Composer;

import kotlin.NoWhenBranchMatchedException;

public final class TabCountLookup implements ComposableContent {
    public final int mode;
    public final Partners counts;

    public TabCountLookup(Partners invitedStat, int i) {
        this.mode = i;
        this.counts = invitedStat;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.mode;
        TabKind tab = (TabKind) obj;
        Composer composer = (Composer) obj2;
        Integer changed = (Integer) obj3;
        switch (i) {
            case 0: {
                // changed is only unboxed here; a null Integer throws NullPointerException before
                // the group starts.
                changed.intValue();
                composer.startReplaceGroup(-1335540171);
                int ordinal = tab.ordinal();
                Partners partners = this.counts;
                int count;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // A null total becomes 0; for example, a null partnerTotalCount on the tab
                    // with ordinal 1 gives CountState(0).
                    count = partners.partnerTotalCount != null ? partners.partnerTotalCount.intValue() : 0;
                } else {
                    count = partners.referralsTotalCount != null ? partners.referralsTotalCount.intValue() : 0;
                }
                composer.endReplaceGroup();
                return new CountState(count);
            }
            default: {
                changed.getClass();
                composer.startReplaceGroup(-526523418);
                int ordinal = tab.ordinal();
                Partners partners = this.counts;
                int size;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Unlike the totals in mode 0, these lists are used directly without a null
                    // check, so a null list throws NullPointerException.
                    size = partners.partners.size();
                } else {
                    size = partners.referrals.size();
                }
                composer.endReplaceGroup();
                return new CountState(size);
            }
        }
    }
}
