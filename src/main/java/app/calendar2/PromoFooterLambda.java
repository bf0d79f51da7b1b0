/*
 * Draws small footer spacing and dividers, chosen by kind, whose presence depends on the client
 * value consumed from AppServices.client. Kind 0 adds a 16-unit vertical spacer for clients that
 * are not EU. Kind 1 and the default branch add a padded divider and a spacer when the client is
 * an OnboardingStatus. Kind 2 adds only a divider. Each branch keeps its composer groups balanced
 * and skips its body when the changed flags allow.
 */
package app.calendar2;

import app.ui.compose2.ComposeComponentsKt;
import functions.ComposableContent;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import account.model.AppServices;
import account.model.EuAware;
import account.model.OnboardingStatus;
import widgets.DividerKt;

public final class PromoFooterLambda implements ComposableContent {
    public final int kind;

    public PromoFooterLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = ((Number) obj3).intValue();
        int i = this.kind;
        // f is 16, the size used for spacers and horizontal padding in every branch.
        float f = 16;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj2;
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    // The consumed client value must be an EuAware, or this cast fails.
                    if (!((EuAware) composer.consume(AppServices.client)).isEu()) {
                        // Both branches open one outer group, either -327939810 or -1578577619,
                        // and the shared endReplaceableGroup below closes it. The true branch also
                        // opens and closes an inner group, so the nesting stays balanced.
                        composer.startReplaceableGroup(-327939810);
                        composer.startReplaceableGroup(-1778216729);
                        ComposeComponentsKt.VerticalSpacer(f, null, composer, 6);
                        composer.endReplaceableGroup(false);
                    } else {
                        // EU clients get only an empty group and no spacer.
                        composer.startReplaceableGroup(-1578577619);
                    }
                    composer.endReplaceableGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj2;
                if (composer2.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    // For a client that is not an OnboardingStatus, instanceof is false and only
                    // the empty group is emitted.
                    if (((EuAware) composer2.consume(AppServices.client)) instanceof OnboardingStatus) {
                        composer2.startReplaceableGroup(-327939810);
                        composer2.startReplaceableGroup(-1785900040);
                        DividerKt.Divider(androidx.compose.foundation.layout.a_2.o(f, 0.0F, 2, androidx.compose.ui.Modifier.Companion), composer2, 6);
                        ComposeComponentsKt.VerticalSpacer(f, null, composer2, 6);
                        composer2.endReplaceableGroup(false);
                    } else {
                        composer2.startReplaceableGroup(-1578577619);
                    }
                    composer2.endReplaceableGroup(false);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj2;
                if (composer3.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    if (((EuAware) composer3.consume(AppServices.client)) instanceof OnboardingStatus) {
                        composer3.startReplaceableGroup(-327939810);
                        composer3.startReplaceableGroup(-832011125);
                        // Unlike kind 1 and the default branch, this divider uses a_2.m with 16,
                        // and no spacer follows it.
                        DividerKt.Divider(androidx.compose.foundation.layout.a_2.m(androidx.compose.ui.Modifier.Companion, 16), composer3, 6);
                        composer3.endReplaceableGroup(false);
                    } else {
                        composer3.startReplaceableGroup(-1578577619);
                    }
                    composer3.endReplaceableGroup(false);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // This branch draws the same content as kind 1, under a different inner group key.
                Composer composer4 = (Composer) obj2;
                if (composer4.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    if (((EuAware) composer4.consume(AppServices.client)) instanceof OnboardingStatus) {
                        composer4.startReplaceableGroup(-327939810);
                        composer4.startReplaceableGroup(114622930);
                        DividerKt.Divider(androidx.compose.foundation.layout.a_2.o(f, 0.0F, 2, androidx.compose.ui.Modifier.Companion), composer4, 6);
                        ComposeComponentsKt.VerticalSpacer(f, null, composer4, 6);
                        composer4.endReplaceableGroup(false);
                    } else {
                        composer4.startReplaceableGroup(-1578577619);
                    }
                    composer4.endReplaceableGroup(false);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
