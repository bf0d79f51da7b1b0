/*
 * Compose restart callback that picks one of three composables by kind. It calls the chosen one
 * with first, second, time, the composer and flags. Kind 0 renders a date-time through
 * SignalMapper.render, and kind 1 a label and value through DetailScreensKt.LabeledValue. Every
 * other kind renders NewYearChallengeScreens.NewYearChallengeScreen.
 */
package app.schedule;

import app.competition.NewYearChallengeUiModel;
import app.contests.ui.NewYearChallengeScreens;
import app.instrument.detail.DetailScreensKt;
import androidx.compose.runtime.Composer;
import app.util3.SignalMapper;
import java.time.LocalDateTime;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class SwitchLambda implements Function2 {
    /**
     * kind decides how first and second are cast inside invoke. A mismatch throws
     * ClassCastException there: for example, kind 1 with a LocalDateTime in first.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final long time;
    /**
     * flags is passed unchanged as the last argument of whichever composable runs.
     */
    public final int flags;

    public SwitchLambda(Object first, Object second, long time, int changed, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.time = time;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        // The changed argument is unboxed but not used. Each branch derives its flags from a fixed
        // number through updateChangedFlags.
        switch (this.kind) {
            case 0:
                {
                    LocalDateTime dateTime = (LocalDateTime) this.first;
                    Modifier modifier = (Modifier) this.second;
                    Composer composer = (Composer) composerValue;
                    ((Integer) changed).intValue();
                    int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                    SignalMapper.render(dateTime, modifier, this.time, composer, updateChangedFlags, this.flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String label = (String) this.first;
                    String value = (String) this.second;
                    Composer composer = (Composer) composerValue;
                    ((Integer) changed).intValue();
                    // This branch starts from 1, while kinds 0 and the default start from 49.
                    int updateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    DetailScreensKt.LabeledValue(label, value, this.time, composer, updateChangedFlags2, this.flags);
                    return Unit.INSTANCE;
                }
            // Any kind other than 0 or 1, for example 2 or -1, lands here and must carry a
            // NewYearChallengeUiModel in first and a Modifier in second.
            default:
                {
                    NewYearChallengeUiModel uiModel = (NewYearChallengeUiModel) this.first;
                    Modifier modifier = (Modifier) this.second;
                    Composer composer = (Composer) composerValue;
                    ((Integer) changed).intValue();
                    int updateChangedFlags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                    NewYearChallengeScreens.NewYearChallengeScreen(uiModel, modifier, this.time, composer, updateChangedFlags3, this.flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
