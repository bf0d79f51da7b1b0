/*
 * Draws a chip for the ViewState the caller supplies, with a label derived from the toggle item
 * through ActionLabels.applyOrSaveLabel. Both classId values run the same code.
 * NotificationSettingsContent builds this class with classId 1 as the content of its submit
 * button.
 */
package form;

import account.ToggleItem;

import functions.ComposableContent;

import kotlin.Unit;

import app.util3.ActionLabels;

import runtime.Composer;

import app.ui.compose2.ButtonKt;
import app.ui.compose2.ViewState;

public final class SettingsContent implements ComposableContent {
    public final int classId;
    public final ToggleItem toggleItem;

    public SettingsContent(ToggleItem toggleItem, int i) {
        this.classId = i;
        this.toggleItem = toggleItem;
    }

    @Override // functions.ComposableContent
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        ViewState viewState = (ViewState) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        switch (this.classId) {
            case 0:
                // When bits 1 and 2 are clear, the caller gave no change result for the view
                // state, so the composer is asked. 4 (changed) or 2 (unchanged) is ORed in; for
                // example, flags 0 become 2 when the state is unchanged.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(viewState) ? 4 : 2;
                }
                // Drawing is skipped only when the flags masked by 19 equal 18, meaning bit 4 is
                // set, the state is unchanged and bit 0 is clear. For example, 18 skips, while 2
                // or 20 still draw.
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    // intValue & 14 forwards only the view state's change bits to the chip.
                    ButtonKt.chipWithLabel(viewState, ActionLabels.applyOrSaveLabel(this.toggleItem, composer), null, null, composer, intValue & 14, 6);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(viewState) ? 4 : 2;
                }
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    ButtonKt.chipWithLabel(viewState, ActionLabels.applyOrSaveLabel(this.toggleItem, composer), null, null, composer, intValue & 14, 6);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        return unit;
    }
}
