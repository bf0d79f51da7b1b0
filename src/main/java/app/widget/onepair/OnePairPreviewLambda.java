/*
 * Wraps a call to OnePairWidgetKt.drawSnapshot as a two-argument composable callback. It holds the
 * context, snapshot, theme flag, locale and time that call needs, and passes along the Composer it
 * is invoked with.
 */
package app.widget.onepair;

import android.content.Context;

import app.task.ComposeUtils;
import app.task.Composer;

import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairSnapshot;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnePairPreviewLambda implements Function2 {
    public final Context context;
    public final OnePairSnapshot snapshot;
    public final boolean darkMode;
    public final Locale locale;
    public final long timeMillis;

    /**
     * The last int argument is neither stored nor read.
     */
    public OnePairPreviewLambda(Context context, OnePairSnapshot snapshot, boolean darkMode, Locale locale, long timeMillis, int unused) {
        this.context = context;
        this.snapshot = snapshot;
        this.darkMode = darkMode;
        this.locale = locale;
        this.timeMillis = timeMillis;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed flags are always built from the constant 1, whatever integer invoke receives
        // as its second argument.
        int changed = ComposeUtils.updateChangedFlags(1);
        OnePairWidgetKt.drawSnapshot(context, snapshot, this.darkMode, locale, timeMillis, composer, changed);
        return Unit.INSTANCE;
    }
}
