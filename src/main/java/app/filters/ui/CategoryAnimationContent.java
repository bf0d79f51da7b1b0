/*
 * Composable content callback that takes a TabScope receiver and runs AnimatedContent keyed on the
 * captured TraderViewState's selectedCategory. The content it animates is a FilterSheetContent
 * built from the same captured state, padding, view model, spacing and holder.
 */
package app.filters.ui;

import androidx.compose.animation.AnimatedContentKt;
import app.functions.ComposableContent;
import app.retry.RetryPolicy;
import app.ui.tabs.CalendarHolder;
import app.ui.tabs.TabScope;
import kotlin.Unit;

public final class CategoryAnimationContent implements ComposableContent {
    public final CalendarHolder modifier;
    public final FilterViewModel viewModel;
    public final float padding;
    public final float spacing;
    public final TraderViewState category;

    /**
     * Arguments arrive in a different order from the fields: padding is the first float and
     * spacing the second. Both are forwarded unchanged to FilterSheetContent.
     */
    public CategoryAnimationContent(TraderViewState traderViewState, float f, FilterViewModel filterViewModel, float f2, CalendarHolder calendarHolder) {
        this.category = traderViewState;
        this.padding = f;
        this.viewModel = filterViewModel;
        this.spacing = f2;
        this.modifier = calendarHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        TabScope TabContent = (TabScope) obj;
        c2.n_2 composer = (c2.n_2) obj2;
        int changed = (Integer) obj3;
        // When the bits under mask 6 are clear, one of them is set from composer.g on the
        // receiver: 4 when it returns true, 2 otherwise. So a changed of 0 becomes 4 or 2.
        if ((changed & 6) == 0) {
            changed |= composer.g(TabContent) ? 4 : 2;
        }
        // T gets the low bit and whether changed & 0x13 differs from 18. Changed 4 gives 0, so
        // true is passed; changed 18 gives 18, so false is passed. When T returns false, W runs
        // instead of the body.
        if (composer.T(changed & 1, (changed & 0x13) != 18)) {
            o2.p_2 d = androidx.compose.foundation.lazy.a_2.d(TabContent, o2.m_2.a);
            TraderViewState traderViewState = this.category;
            AnimatedContentKt.AnimatedContent(traderViewState.selectedCategory, d, new RetryPolicy(20), null, "trader category animation", null,
                    k2.c_2.e(251020985, true, new FilterSheetContent(traderViewState, this.padding, this.viewModel, this.spacing, this.modifier), composer), composer, 1597440, 40);
        } else {
            composer.W();
        }
        return Unit.INSTANCE;
    }
}
