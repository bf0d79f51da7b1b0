/*
 * Composable content lambdas whose behaviour is chosen by kind. Kind 0 draws a chip for a
 * ViewState, labelled with a ThemeKey's label. Any other kind picks one of three community-tab
 * filter strings by a Presenter's ordinal and draws the resolved text. Both paths draw only when
 * composer.T returns true, and call composer.W otherwise.
 */
package app.chart3;

import app.chart.model.Presenter;
import app.ui.compose2.ButtonKt;
import app.ui.compose2.ViewState;
import app.ui2.StatusFilters;
import app.ui2.UploadScreens;
import chart.model.ThemeKey;
import com.litefinance.cabinet.R;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import resource2.Res;

public final class TabFilterContent implements kotlin.jvm.functions.Function3 {
    /**
     * Cast to ThemeKey when kind is 0 and to Presenter otherwise, so a mismatched enum fails with
     * ClassCastException when invoked, not when constructed.
     */
    public final Enum target;
    public final int kind;

    public TabFilterContent(Enum target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                ViewState viewState = (ViewState) obj;
                c2.n_2 composer = (c2.n_2) obj2;
                int i = ((Number) obj3).intValue();
                // When the bits under mask 6 of the third argument are both clear, bit value 4 is
                // set if composer.g(viewState) returns true, and 2 otherwise. Example: i = 0 with
                // g true gives i = 4; then 4 & 19 = 0, which is not 18, so T's second argument is
                // true.
                if ((i & 6) == 0) {
                    i |= composer.g(viewState)
                                    ? 4
                                    : 2;
                }
                if (composer.T((i & 1), (i & 19) != 18)) {
                    // Only the bits under mask 14 of the flags are passed on with the chip call.
                    ButtonKt.chipWithLabel(viewState, ((ThemeKey) this.target).label, null, null,
                            composer, i & 14, 6);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            default:
                viewState = (ViewState) obj;
                composer = (c2.n_2) obj2;
                i = ((Number) obj3).intValue();
                // This branch skips the mask-6 step and tests i & 17 against 16, instead of i & 19
                // against 18.
                if (composer.T(i & 1, (i & 17) != 16)) {
                    Res resource = null;
                    // Ordinals 0, 1 and 2 map to the by-new, by-popular and by-favorite strings.
                    // Any other ordinal throws NoWhenBranchMatchedException, so a new Presenter
                    // constant needs a case here.
                    switch (((Presenter) this.target).ordinal()) {
                        case 0:
                            resource = StatusFilters.singleFilter(R.string.instrumentDetails_communityTab_filter_byNew);
                            break;
                        case 1:
                            resource = StatusFilters.singleFilter(R.string.instrumentDetails_communityTab_filter_byPopular);
                            break;
                        case 2:
                            resource = StatusFilters.singleFilter(R.string.instrumentDetails_communityTab_filter_byFavorite);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    z1.a6_2.b(UploadScreens.resolveText(resource, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
        }
    }
}
