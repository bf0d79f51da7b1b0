/*
 * Icon content for the transfer screen that takes a composer and change flags. Kind 0 draws a back
 * button wired to navigateBackIntent. Any other kind draws a headset icon button described as
 * support icon and wired to contactSupportIntent.
 */
package app.transfer.ui;

import app.ui.compose2.CabinetComposables;

import com.litefinance.cabinet.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SupportIconContent implements Function2 {
    public final int kind;
    public final TransferViewModel2 viewModel;

    public SupportIconContent(TransferViewModel2 viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                c2.n_2 composer = (c2.n_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // Drawing runs only when composer.T accepts; otherwise composer.W is called. The
                // second argument is false exactly when the flags masked by 3 equal 2, for example
                // flags 2 or 6.
                if (composer.T(intValue & 1, (intValue & 3) != 2)) {
                    CabinetComposables.instance.backButton(this.viewModel.navigateBackIntent, null, 0L, 0.0F, composer, 0, 14);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            default:
                c2.n_2 composer2 = (c2.n_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.T(intValue2 & 1, (intValue2 & 3) != 2)) {
                    CabinetComposables composables = CabinetComposables.instance;
                    o2.p_2 modifier = androidx.compose.foundation.layout.a_2.q(o2.m_2.a, 0.0F, 0.0F, 6, 0.0F, 11);
                    // The intent factory is handed straight to the button with no wrapping lambda.
                    composables.iconButton(R.drawable.ic_headset_24, "support icon", this.viewModel.contactSupportIntent, modifier, false, 0L, composer2, 3120, 48);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
        }
    }
}
