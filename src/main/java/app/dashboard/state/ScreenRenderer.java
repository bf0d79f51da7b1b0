package app.dashboard.state;

import app.compose.lambda.PaymentComponents;
import app.transfer.ui2.TransferComponents;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.p_2;

public final class ScreenRenderer implements Function2 {
    public final int variant;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final p_2 options;

    public ScreenRenderer(String title, String subtitle, boolean enabled, p_2 options, int i, int i2) {
        this.variant = i2;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.options = options;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer p0Var;
        switch (this.variant) {
            case 0:
                p0Var = (Composer)p0;
                ((Integer)p1).getClass();
                AccessComponents.AccessRow(c2.b_2.F(1), p0Var, this.title, this.subtitle, this.options, this.enabled);
                return kotlin.Unit.INSTANCE;
            case 1:
                p0Var = (Composer)p0;
                ((Integer)p1).getClass();
                PaymentComponents.InfoRowWithToggle(c2.b_2.F(3073), p0Var, this.title, this.subtitle, this.options, this.enabled);
                return kotlin.Unit.INSTANCE;
            default:
                p0Var = (Composer)p0;
                ((Integer)p1).getClass();
                TransferComponents.infoRow(c2.b_2.F(3073), p0Var, this.title, this.subtitle, this.options, this.enabled);
                return kotlin.Unit.INSTANCE;
        }
    }
}
