/*
 * Wraps a call that needs a captured object and a long into a Compose Function2 content lambda.
 * The general constructor takes its kind from the caller, while the StatisticsEvent constructor
 * always uses 3. invoke casts target according to kind and passes the long to the chosen call
 * along with the composer. The default branch differs from the others: it opens and closes its own
 * replaceable group and returns null instead of Unit.
 */
package app.ui.compose2;

import app.action.ActionTarget;
import app.cabinet3.CabinetActivity2;
import app.dashboard.StatisticsEvent;
import app.dashboard.StatisticsTabSelected;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.viewstate2.ViewStateComponents;
import com.garmetor.common.debug.DebugPanelActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable content lambda capturing a target and a long value; kind selects the composable.
public final class ComposeCallbackLambda implements Function2 {
    public final int kind;
    public final Object target;
    /**
     * Passed unchanged as the long argument in every branch; the default branch first wraps it in
     * a new ActionTarget.
     */
    public final long timestamp;

    public ComposeCallbackLambda(Object target, long timestamp, int unused, int kind) {
        this.kind = kind;
        this.target = target;
        this.timestamp = timestamp;
    }

    public ComposeCallbackLambda(StatisticsEvent target, long timestamp) {
        this.kind = 3;
        this.target = target;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object composer, Object image) {
        int kind = this.kind;
        long timestamp = this.timestamp;
        Object target = this.target;
        // target must match the kind, or the cast throws: a Modifier for 0, a DebugPanelActivity
        // for 1, a CabinetActivity2 for 2 and a StatisticsTabSelected for any other value.
        switch (kind) {
            case 0:
                Modifier modifier = (Modifier) target;
                Composer composer2 = (Composer) composer;
                ((Number) image).intValue();
                int default_ = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ButtonKt.SettingsDivider(modifier, timestamp, composer2, default_);
                return Unit.INSTANCE;
            case 1:
                DebugPanelActivity debugPanelActivity = (DebugPanelActivity) target;
                Composer composer3 = (Composer) composer;
                ((Number) image).intValue();
                int default2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                int default3 = DebugPanelActivity.INITIAL_STATE;
                // Calls an instance method on the captured activity, so target must be a non-null
                // DebugPanelActivity.
                debugPanelActivity.ShowDetail(timestamp, composer3, default2);
                return Unit.INSTANCE;
            case 2:
                CabinetActivity2 cabinetActivity2 = (CabinetActivity2) target;
                Composer composer4 = (Composer) composer;
                ((Number) image).intValue();
                int default4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                cabinetActivity2.renderSessionTimer(timestamp, composer4, default4);
                return Unit.INSTANCE;
            default:
                StatisticsEvent statisticsEvent = (StatisticsEvent) target;
                Composer composer5 = (Composer) composer;
                // The group opened here must be closed by end(false) before returning; without
                // that the composer's start and end calls would no longer match.
                composer5.startReplaceableGroup(-2067489596);
                // The event is cast a second time, so a StatisticsEvent that is not a
                // StatisticsTabSelected throws here.
                StatisticsTabSelected statisticsTabSelected = (StatisticsTabSelected) statisticsEvent;
                ViewStateComponents.render(statisticsTabSelected.tab, new ActionTarget(timestamp), null, composer5, 0, 4);
                composer5.end(false);
                // Callers get null from this branch, not Unit.INSTANCE as from the others.
                return null;
        }
    }
}
