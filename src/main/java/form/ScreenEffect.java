/*
 * Runs one of three no-argument actions on a SettingsViewModel, chosen by classId. Action 1 only
 * refreshes. Action 2 copies every field value of the current error-state form into the exposure
 * model, then refreshes. ToggleAllNotificationsCoroutine uses action 2 as the continue action of
 * its confirmation dialog.
 */
package form;

import androidx.glance.appwidget.protobuf.g1_2;

import app.form3.FieldId2;
import app.form3.Form;
import app.form3.FormField2;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenEffect implements Function0 {
    public final int classId;
    public final SettingsViewModel viewModel;

    public ScreenEffect(SettingsViewModel settingsViewModel, int i) {
        this.classId = i;
        this.viewModel = settingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                g1_2.c(this.viewModel.screenArgs.politicalExposure.scanResult, unit, null, 6);
                break;
            case 1:
                this.viewModel.refresh();
                break;
            default:
                SettingsViewModel settingsViewModel = this.viewModel;
                // A null form or a null field map skips the copy, but refresh still runs
                // afterwards.
                Form form = (Form) settingsViewModel.errorState.getValue();
                if (form != null) {
                    Map map = form.fieldsById;
                    if (map != null) {
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            // Each entry is written under the string value of its FieldId2, so the
                            // model receives one update per field, in the map's iteration order.
                            String str = ((FieldId2) entry.getKey()).value;
                            settingsViewModel.exposureModel.updateData(str, ((FormField2) entry.getValue()).getValue());
                        }
                    }
                }
                settingsViewModel.refresh();
                break;
        }
        return unit;
    }
}
