/*
 * Two-argument callback that calls one of nine content functions, chosen by variant. Each call
 * gets the composer from the first argument plus the stored onClick and modifier. The second
 * argument is ignored.
 */
package accountfilter;

import app.coroutines2.WalletComposables;
import banners.BannerContent;
import emptystate.EmptyStateContent;
import hints.HintContent;
import history.HistoryContent;
import more.MoreContent;
import promo.PromoContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ o2.p_2 modifier;

    /**
     * The third int parameter is ignored; only i2 selects the branch.
     */
    public ScreenLambda(Function0 function0, o2.p_2 modifier, int i, int i2) {
        this.variant = i2;
        this.onClick = function0;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c2.n_2 composer = (c2.n_2) obj;
        switch (this.variant) {
            case 0:
                // Every branch passes c2.b_2.F(1) except the EmptyStateContent branch, which
                // passes F(49).
                IconSlot.access$noAccountsContent(c2.b_2.F(1), composer, this.onClick, this.modifier);
                break;
            case 1:
                EmptyStateContent.emptyState(c2.b_2.F(49), composer, this.onClick, this.modifier);
                break;
            case 2:
                BannerContent.banner(c2.b_2.F(1), composer, this.onClick, this.modifier);
                break;
            case 3:
                PromoContent.promoCard(c2.b_2.F(1), composer, this.onClick, this.modifier);
                break;
            case 4:
                PromoContent.promoButton(c2.b_2.F(1), composer, this.onClick, this.modifier);
                break;
            case 5:
                HintContent.hint(c2.b_2.F(1), composer, this.onClick, this.modifier);
                break;
            case 6:
                WalletComposables.walletContent(c2.b_2.F(1), composer, this.onClick, this.modifier);
                break;
            case 7:
                HistoryContent.historyEmpty(c2.b_2.F(1), composer, this.onClick, this.modifier);
                break;
            default:
                MoreContent.moreItem(c2.b_2.F(1), composer, this.onClick, this.modifier);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * This constructor always sets variant 2, so invoke reaches BannerContent.banner; its int
     * argument is ignored.
     */
    public ScreenLambda(o2.p_2 modifier, Function0 function0, int i) {
        this.variant = 2;
        this.modifier = modifier;
        this.onClick = function0;
    }
}
