/*
 * Holds the arguments for one of two composables and replays them when the Compose runtime invokes
 * it. The constructor taking a long first sets hashCode to 0 and leads to
 * ContestCardsKt.AccountSummary. The one taking a List first sets it to 1 and leads to
 * WidgetContentKt.EconomicCalendarSection.
 */
package app.contest3;

import androidx.compose.runtime.Composer;
import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.ui.compose7.WidgetContentKt;

public final class LocalizedLookupLambda implements Function2 {
    public final String str;
    /**
     * first holds a String or a List, and second a String or a Locale, depending on which
     * constructor ran. The casts in invoke rely on that pairing matching hashCode.
     */
    public final Object first;
    public final int hashCode;
    public final long runOnUiThread;
    public final Serializable second;
    public final Modifier $modifier;

    public LocalizedLookupLambda(long j, String str, String str2, String str3, Modifier modifier, int i) {
        this.hashCode = 0;
        this.runOnUiThread = j;
        this.str = str;
        this.first = str2;
        this.second = str3;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any non-zero value takes the calendar branch, and only the List constructor sets 1.
        switch (this.hashCode) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // In this mode both loose fields carry strings and are cast back to String in
                    // order: first, then second.
                    ContestCardsKt.AccountSummary(this.runOnUiThread, this.str, (String) this.first, (String) this.second, this.$modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer2 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    WidgetContentKt.EconomicCalendarSection((List) this.first, this.runOnUiThread, (Locale) this.second, this.str, this.$modifier, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }

    public LocalizedLookupLambda(List list, long j, Locale locale, String str, Modifier modifier, int i) {
        this.hashCode = 1;
        this.first = list;
        this.runOnUiThread = j;
        this.second = locale;
        this.str = str;
        this.$modifier = modifier;
    }
}
