/*
 * Renders the pager item at the given index. Kind 0 draws the OnboardingPage at that index with
 * PageSummary. Any other kind passes the value of the UrlPath at that index to
 * SpacerUtils.EmptyText.
 */
package app.auth2;

import java.util.List;

import app.functions.QuadFunction;
import app.layout.ImageScales;
import app.onboarding.OnboardingPage;
import app.pager.AccountKind;
import androidx.compose.runtime.Composer;
import app.widgets.SpacerUtils;
import cache.model.UrlPath;
import kotlin.Unit;

public final class ItemContentLambda implements QuadFunction {
    public final int kind;
    public final List items;

    @Override
    public final Object invoke(Object obj, Object integer, Object composer, Object integer2) {
        int kind = this.kind;
        AccountKind accountKind = (AccountKind) obj;
        // The index must lie inside items, or List.get throws IndexOutOfBoundsException.
        int index = (Integer) integer;
        switch (kind) {
            case 0: {
                Composer composer2 = (Composer) composer;
                ((Integer) integer2).intValue();
                // For kind 0 the list must hold OnboardingPage elements, or the cast throws
                // ClassCastException.
                PageLayouts.PageSummary((OnboardingPage) items.get(index), androidx.compose.foundation.layout.d_2.c, composer2, 48);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composer;
                ((Integer) integer2).intValue();
                // For other kinds the list must hold UrlPath elements, and only their value string
                // is passed on.
                SpacerUtils.EmptyText(((UrlPath) items.get(index)).value, null, androidx.compose.foundation.layout.d_2.c, null, ImageScales.DEFAULT, composer2, 1573296, 952);
                return Unit.INSTANCE;
            }
        }
    }

    public ItemContentLambda(int i, List list) {
        kind = i;
        items = list;
    }
}
