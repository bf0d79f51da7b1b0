/*
 * A two-argument function that casts its first argument to n_2 and renders one composable chosen
 * by kind, passing the stored first and second callbacks and composition. Kind 0 shows
 * PositiveFeedbackContent, kind 1 an AccountComposables banner, and any other kind CameraPreview.
 */
package feedback;

import app.account.ui.AccountComposables;
import app.camera.CameraPreviewKt;

import app.task.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.p_2;

public final class DelayedInvoker implements Function2 {
    public DelayedInvoker(Function0 first, Function0 second, p_2 composition, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.composition = composition;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        n_2 composer = (n_2) composerArg;
        switch (this.kind) {
            case 0: {
                // The flags argument is c2.b_2.F applied to a fixed constant per branch: 385 here
                // and in the default branch, and 1 for kind 1.
                int flags = c2.b_2.F(385);
                FeedbackComposables.PositiveFeedbackContent(this.first, this.second, this.composition, composer, flags);
                return unit;
            }
            case 1: {
                int flags = c2.b_2.F(1);
                AccountComposables.cTraderBanner(this.first, this.second, this.composition, composer, flags);
                return unit;
            }
            default: {
                int flags = c2.b_2.F(385);
                CameraPreviewKt.CameraPreview(this.first, this.second, this.composition, composer, flags);
                return unit;
            }
        }
    }

    public final p_2 composition;
    public final Function0 first;
    public final int kind;
    public final Function0 second;
}
