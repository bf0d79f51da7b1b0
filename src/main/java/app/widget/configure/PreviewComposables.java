/*
 * One function object that composes a single screen chosen by kind, used through four shared
 * instances. Kind 0 shows ScreenPreviewKt.Preview, 1 NavigationRoute.Content, 2 FinanceScreen and
 * 3 PrivacyScreen, each in its own replaceable group. Kinds 4, 5 and 6, and any other value, are
 * wrappers that invoke previewThree, previewOne, previewTwo or previewFour with zero flags when
 * the composer allows, and skip to the group end otherwise.
 */
package app.widget.configure;

import app.actions.FinanceScreenKt;
import app.navigation2.NavigationRoute;
import app.preview.ScreenPreviewKt;
import app.privacy.ui.PrivacyScreenKt;
import app.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewComposables implements Function2 {
    public final int kind;
    public static final PreviewComposables previewThree = new PreviewComposables(2);
    public static final PreviewComposables previewFour = new PreviewComposables(3);
    public static final PreviewComposables previewOne = new PreviewComposables(0);
    public static final PreviewComposables previewTwo = new PreviewComposables(1);

    public PreviewComposables(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        // Cases 0 to 3 break and return null, while the wrapper cases return Unit.INSTANCE.
        switch (this.kind) {
            case 3: {
                ((Number) rawChanged).intValue();
                composer.startReplaceableGroup(1301615719);
                PrivacyScreenKt.PrivacyScreen(null, composer, 1);
                composer.endGroup(false);
                break;
            }
            case 0: {
                ((Number) rawChanged).intValue();
                composer.startReplaceableGroup(608784242);
                ScreenPreviewKt.Preview(null, composer, 1);
                composer.endGroup(false);
                break;
            }
            case 1: {
                ((Number) rawChanged).intValue();
                composer.startReplaceableGroup(455011187);
                NavigationRoute.Content(null, composer, 1);
                composer.endGroup(false);
                break;
            }
            case 2: {
                ((Number) rawChanged).intValue();
                composer.startReplaceableGroup(1347156885);
                FinanceScreenKt.FinanceScreen(null, composer, 1);
                composer.endGroup(false);
                break;
            }
            case 4: {
                int changed = ((Number) rawChanged).intValue();
                // shouldExecute gets bit 0 of changed and whether the low two bits differ from 2.
                // For changed = 2 the second argument is false; for 0, 1 or 3 it is true. When the
                // call returns false the body is skipped.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The inner call passes 0 as changed, and the delegated instance's case 0 to 3
                    // branch casts those flags without reading them.
                    previewThree.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                int changed = ((Number) rawChanged).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    previewOne.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                int changed = ((Number) rawChanged).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    previewTwo.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any kind above 6 or below 0 lands here and delegates to previewFour.
            default: {
                int changed = ((Number) rawChanged).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    previewFour.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        return null;
    }
}
