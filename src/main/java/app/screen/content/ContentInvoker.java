/*
 * Renders one of three trader screens as a Compose content lambda, chosen by kind, with target
 * cast to the subtype that branch reads. Each branch wraps its call in its own replace group and
 * ends that group before returning null.
 */
package app.screen.content;

import app.copytrader.CopyTraderScreenKt;

import app.pelrario.ZalmeVikComposablesKt;

import app.filters.ui.ConfigureCopying;

import app.filters.ui.CopyTraderAction;

import app.filters.ui.ShowTraderAction;

import app.filters.ui.TraderAction;

import androidx.compose.runtime.Composer;

import app.traders.state.FilterSections;

import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
    public final int kind;
    /**
     * Each branch casts this to a specific subtype, so the kind and the subtype must match or a
     * ClassCastException follows.
     */
    public final TraderAction target;

    public ContentInvoker(TraderAction traderAction, int i2) {
        this.kind = i2;
        this.target = traderAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.kind;
        Composer composer = (Composer) obj;
        switch (i2) {
            case 0:
                composer.startReplaceGroup(-1630863358);
                FilterSections.showTraderScreen(((ShowTraderAction) this.target).trader, null, composer, 2);
                composer.end(false);
                return null;
            case 1:
                composer.startReplaceGroup(1920896617);
                ZalmeVikComposablesKt.ZalmeVikScreen(((ConfigureCopying) this.target).traderId, null, composer, 2);
                composer.end(false);
                return null;
            // Every kind other than 0 and 1 shows the copy-trader screen.
            default:
                composer.startReplaceGroup(110993032);
                CopyTraderScreenKt.CopyTraderScreen(((CopyTraderAction) this.target).trader, null, composer, 2);
                composer.end(false);
                return null;
        }
    }
}
