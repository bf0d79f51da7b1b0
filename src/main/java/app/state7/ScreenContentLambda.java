/*
 * Two composable slot lambdas over one TransferIntents: variant 0 draws CabinetComposables.Panel
 * with navigateBack, and any other variant draws a TextChip with the headset icon and
 * contactSupport.
 */
package app.state7;

import app.ui.compose2.CabinetComposables;
import com.litefinance.cabinet.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int $r8$classId;
    /**
     * Holds the intents whose navigateBack or contactSupport value each variant passes to the
     * component it draws.
     */
    public final TransferIntents f$0;

    public ScreenContentLambda(TransferIntents transferIntents, int i) {
        this.$r8$classId = i;
        this.f$0 = transferIntents;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                c2.n_2 composer = (c2.n_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // The second argument to T is false only when the low two bits equal 2, so flags
                // of 2 give false while 0, 1 and 3 give true. When T returns false, W is called
                // instead of drawing.
                if (composer.T(intValue & 1, (intValue & 3) != 2)) {
                    CabinetComposables.INSTANCE.Panel(this.f$0.navigateBack, null, 0L, 0.0f, composer, 0, 14);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            default:
                c2.n_2 composer2 = (c2.n_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.T(intValue2 & 1, (intValue2 & 3) != 2)) {
                    CabinetComposables cabinetComposables = CabinetComposables.INSTANCE;
                    cabinetComposables.TextChip(R.drawable.ic_headset_24, "support icon", this.f$0.contactSupport, androidx.compose.foundation.layout.a_2.q(androidx.compose.ui.Modifier.Companion, 0.0f, 0.0f, 6, 0.0f, 11), false, 0L, composer2, 3120, 48);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
        }
    }
}
