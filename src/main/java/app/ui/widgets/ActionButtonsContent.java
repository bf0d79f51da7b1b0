/*
 * Serves as the Function2 callback for ActionButtons, with classId choosing what invoke does: 0, 1
 * and any other value re-run showActions with the captured icons and tint, while 2 draws the
 * two-icon content. The four-argument constructor always sets classId 2, and the six-argument one
 * takes it from its last argument.
 */
package app.ui.widgets;

import app.ui2.jh_2;

import app.trade2.ComposeLambda;
import app.ui.compose5.DispatchLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionButtonsContent implements Function2 {
    public final int classId;
    public final k6.r_2 $primaryIcon;
    public final k6.r_2 $secondaryIcon;
    public final k6.a_2 $defaultIcon;
    public final x6.a_2 $tint;

    public ActionButtonsContent(k6.r_2 painter, k6.r_2 painter2, k6.a_2 defaultIcon, x6.a_2 contentColor) {
        this.classId = 2;
        this.$primaryIcon = painter;
        this.$secondaryIcon = painter2;
        this.$defaultIcon = defaultIcon;
        this.$tint = contentColor;
    }

    /**
     * obj must be the composer and obj2 an Integer flag value; the casts throw if the types
     * differ, and the getClass() calls on obj2 throw NullPointerException if it is null.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                c2.n_2 composer = (c2.n_2) obj;
                ((Integer) obj2).getClass();
                ActionButtons.showActions(this.$primaryIcon, this.$secondaryIcon, this.$defaultIcon, this.$tint, composer, c2.b_2.F(1));
                return Unit.INSTANCE;
            case 1:
                c2.n_2 composer2 = (c2.n_2) obj;
                ((Integer) obj2).getClass();
                ActionButtons.showActions(this.$primaryIcon, this.$secondaryIcon, this.$defaultIcon, this.$tint, composer2, c2.b_2.F(1));
                return Unit.INSTANCE;
            case 2:
                c2.n_2 composer3 = (c2.n_2) obj;
                int intValue = (Integer) obj2;
                // The content is skipped through composer.W() only when the low two bits of the
                // flags equal 2.
                if (!composer3.T(intValue & 1, (intValue & 3) != 2)) {
                    composer3.W();
                } else {
                    k6.m_2 companion = k6.m_2.a;
                    k6.o_2 modifierCreate = c8.u_2.c(companion);
                    // $primaryIcon goes to the child given s6.c_2.e, and the secondary icon,
                    // default icon and tint go to the child given s6.c_2.h. Because ActionButtons
                    // swaps its painters, the first child receives showActions' painter2.
                    k2.b_2 composableLambdaImplRememberLambdaValue = k2.c_2.e(1394098289, true, new ComposeLambda(25, this.$primaryIcon), composer3);
                    jh_2.a(modifierCreate, s6.c_2.e, composableLambdaImplRememberLambdaValue, composer3, 384, 0);
                    jh_2.a(c8.u_2.c(companion), s6.c_2.h, k2.c_2.e(-1762376038, true, new DispatchLambda(21, this.$secondaryIcon, this.$defaultIcon, this.$tint), composer3), composer3, 384, 0);
                }
                return Unit.INSTANCE;
            default:
                c2.n_2 composer4 = (c2.n_2) obj;
                ((Integer) obj2).getClass();
                ActionButtons.showActions(this.$primaryIcon, this.$secondaryIcon, this.$defaultIcon, this.$tint, composer4, c2.b_2.F(1));
                return Unit.INSTANCE;
        }
    }

    public ActionButtonsContent(k6.r_2 painter, k6.r_2 painter2, k6.a_2 defaultIcon, x6.a_2 contentColor, int i, int i2) {
        this.classId = i2;
        this.$primaryIcon = painter;
        this.$secondaryIcon = painter2;
        this.$defaultIcon = defaultIcon;
        this.$tint = contentColor;
    }
}
