package app.flow.ui;

import app.auth.screen.StateTransforms;
import app.instrument.detail.DispatchingLambda;
import app.flow3.ContentLambda;
import app.screen.ScreenEffectLambda;
import app.onboarding3.FromAccountLambda;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SlotLambda implements Function2 {
    public final int kind;
    /**
     * Its type depends on kind: StateTransforms for 0, 4, 5, 8 and 10, DispatchingLambda for 1 and
     * 7, ContentLambda for 2, ScreenEffectLambda for 3, 6 and 9, FromAccountLambda for 11, and
     * b8.h0_2 otherwise; a mismatch throws ClassCastException.
     */
    public final Object target;

    public SlotLambda(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        switch (this.kind) {
            case 0:
                c2.n_2 composer2 = (c2.n_2) composer;
                int total = ((Number) num).intValue();
                // num 2 gives T the arguments 0 and false, while 0, 1 or 3 make the second one
                // true; target is invoked only when T returns true, and always with 0 rather than
                // num.
                if (composer2.T(total & 1, (total & 3) != 2)) {
                    ((StateTransforms) this.target).invoke(composer2, 0);
                } else {
                    // On the other branch target is not invoked; only W is called.
                    composer2.W();
                }
                return Unit.INSTANCE;
            // Kind 1 forwards to a DispatchingLambda behind the same flag test.
            case 1:
                c2.n_2 composer3 = (c2.n_2) composer;
                int total2 = ((Number) num).intValue();
                if (composer3.T(total2 & 1, (total2 & 3) != 2)) {
                    ((DispatchingLambda) this.target).invoke(composer3, 0);
                } else {
                    composer3.W();
                }
                return Unit.INSTANCE;
            // Kind 2 forwards to a ContentLambda behind the same flag test.
            case 2:
                c2.n_2 composer4 = (c2.n_2) composer;
                int total3 = ((Number) num).intValue();
                if (composer4.T(total3 & 1, (total3 & 3) != 2)) {
                    ((ContentLambda) this.target).invoke(composer4, 0);
                } else {
                    composer4.W();
                }
                return Unit.INSTANCE;
            // Kind 3 forwards to a ScreenEffectLambda behind the same flag test.
            case 3:
                c2.n_2 composer5 = (c2.n_2) composer;
                int total4 = ((Number) num).intValue();
                if (composer5.T(total4 & 1, (total4 & 3) != 2)) {
                    ((ScreenEffectLambda) this.target).invoke(composer5, 0);
                } else {
                    composer5.W();
                }
                return Unit.INSTANCE;
            // Kinds 4 and 5 repeat kind 0 exactly.
            case 4:
                c2.n_2 composer6 = (c2.n_2) composer;
                int total5 = ((Number) num).intValue();
                if (composer6.T(total5 & 1, (total5 & 3) != 2)) {
                    ((StateTransforms) this.target).invoke(composer6, 0);
                } else {
                    composer6.W();
                }
                return Unit.INSTANCE;
            case 5:
                c2.n_2 composer7 = (c2.n_2) composer;
                int total6 = ((Number) num).intValue();
                if (composer7.T(total6 & 1, (total6 & 3) != 2)) {
                    ((StateTransforms) this.target).invoke(composer7, 0);
                } else {
                    composer7.W();
                }
                return Unit.INSTANCE;
            // Kind 6 repeats kind 3.
            case 6:
                c2.n_2 composer8 = (c2.n_2) composer;
                int total7 = ((Number) num).intValue();
                if (composer8.T(total7 & 1, (total7 & 3) != 2)) {
                    ((ScreenEffectLambda) this.target).invoke(composer8, 0);
                } else {
                    composer8.W();
                }
                return Unit.INSTANCE;
            // Kind 7 repeats kind 1.
            case 7:
                c2.n_2 composer9 = (c2.n_2) composer;
                int total8 = ((Number) num).intValue();
                if (composer9.T(total8 & 1, (total8 & 3) != 2)) {
                    ((DispatchingLambda) this.target).invoke(composer9, 0);
                } else {
                    composer9.W();
                }
                return Unit.INSTANCE;
            // Kinds 8 and 10 repeat kind 0, and kind 9 repeats kind 3.
            case 8:
                c2.n_2 composer10 = (c2.n_2) composer;
                int total9 = ((Number) num).intValue();
                if (composer10.T(total9 & 1, (total9 & 3) != 2)) {
                    ((StateTransforms) this.target).invoke(composer10, 0);
                } else {
                    composer10.W();
                }
                return Unit.INSTANCE;
            case 9:
                c2.n_2 composer11 = (c2.n_2) composer;
                int total10 = ((Number) num).intValue();
                if (composer11.T(total10 & 1, (total10 & 3) != 2)) {
                    ((ScreenEffectLambda) this.target).invoke(composer11, 0);
                } else {
                    composer11.W();
                }
                return Unit.INSTANCE;
            case 10:
                c2.n_2 composer12 = (c2.n_2) composer;
                int total11 = ((Number) num).intValue();
                if (composer12.T(total11 & 1, (total11 & 3) != 2)) {
                    ((StateTransforms) this.target).invoke(composer12, 0);
                } else {
                    composer12.W();
                }
                return Unit.INSTANCE;
            // Kind 11 forwards to a FromAccountLambda behind the same flag test.
            case 11:
                c2.n_2 composer13 = (c2.n_2) composer;
                int total12 = ((Number) num).intValue();
                if (composer13.T(total12 & 1, (total12 & 3) != 2)) {
                    ((FromAccountLambda) this.target).invoke(composer13, 0);
                } else {
                    composer13.W();
                }
                return Unit.INSTANCE;
            // Here the arguments are the old and new lists, not a composer and flags.
            default:
                List oldList = (List) composer;
                List newList = (List) num;
                if (oldList.size() >= newList.size()) {
                    ((b8.h0_2) this.target).I();
                }
                return Unit.INSTANCE;
        }
    }
}
