/*
 * Composable content lambdas that share one stored color and branch on classId. Cases 0 and 1 draw
 * a drawable tinted with that color and return Unit. Cases 2, 3, 5, 6 and the default wrap a
 * screen or loader call between d0 with a fixed key and q(false), and return null. Case 4 calls
 * SessionItems.SessionItem.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    public final int classId;
    public final long color;

    public IconLambda(int classId, long color) {
        this.classId = classId;
        this.color = color;
    }

    /**
     * Sets the same fields as the other constructor, with color taken first.
     */
    public IconLambda(long color, int classId, byte marker) {
        this.classId = classId;
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                c2.n_2 composer = (c2.n_2) composerArg;
                int intValue = (Integer) changedArg;
                // The change mask is tested as two bits: for 2, T gets (0, false); for 3, it gets
                // (1, true). The icon is drawn only when T returns true; otherwise W runs.
                if (composer.T(intValue & 1, (intValue & 3) != 2)) {
                    z1.z1_2.a(resources.PainterResources.painter(com.litefinance.cabinet.R.drawable.ic_headset_24, 0, composer), null, null, this.color, composer, 0, 4);
                    return Unit.INSTANCE;
                }
                composer.W();
                return Unit.INSTANCE;
            case 1:
                c2.n_2 composer2 = (c2.n_2) composerArg;
                int intValue2 = (Integer) changedArg;
                if (composer2.T(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Unlike case 0, this passes a text label and 48 where case 0 passes null and
                    // 0.
                    z1.z1_2.a(resources.PainterResources.painter(com.litefinance.cabinet.R.drawable.ic_arrow_backward_24, 0, composer2), "back icon", null, this.color, composer2, 48, 4);
                    return Unit.INSTANCE;
                }
                composer2.W();
                return Unit.INSTANCE;
            case 2:
                c2.n_2 it4 = (c2.n_2) composerArg;
                // Each d0 is paired with q(false) before the branch returns; cases 2 and 5 run the
                // same content under different keys, as do cases 3 and 6.
                it4.d0(110676481);
                app.postdetail.PostDetailScreen.Content(this.color, null, it4, 2);
                it4.q(false);
                return null;
            case 3:
                c2.n_2 it5 = (c2.n_2) composerArg;
                it5.d0(-1434379406);
                app.authorprofile.AboutScreenContent.Content(this.color, null, it5, 2);
                it5.q(false);
                return null;
            case 4:
                c2.n_2 composer3 = (c2.n_2) composerArg;
                ((Number) changedArg).intValue();
                // Uses a fixed 1 rather than a stored mask, since this class keeps none.
                app.session.ui.SessionItems.SessionItem(this.color, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                c2.n_2 it = (c2.n_2) composerArg;
                it.d0(-1097155750);
                app.postdetail.PostDetailScreen.Content(this.color, null, it, 2);
                it.q(false);
                return null;
            case 6:
                c2.n_2 it2 = (c2.n_2) composerArg;
                it2.d0(-576979189);
                app.authorprofile.AboutScreenContent.Content(this.color, null, it2, 2);
                it2.q(false);
                return null;
            default:
                c2.n_2 it3 = (c2.n_2) composerArg;
                it3.d0(-519560165);
                loading.LoadingComposables.Loader(this.color, null, it3, 2);
                it3.q(false);
                return null;
        }
    }
}
