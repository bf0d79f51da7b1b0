/*
 * Root content of the open-positions widget. When composer.T allows it, RefreshActionContent is
 * wrapped in a lambda keyed 1032547414 and placed into a container with the given modifier.
 * Otherwise W() is called. Every captured field is handed on unchanged to RefreshActionContent.
 */
package app.widget.openpositions;

import android.content.Context;

import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot;

import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WidgetContainer implements Function2 {
    public final k6.o_2 modifier;
    public final String title;
    public final String subtitle;
    public final boolean refreshing;
    public final Context context;
    public final OpenPositionsSnapshot snapshot;
    public final Map itemStates;
    public final Locale locale;
    public final long updateTime;
    public final CardStatus cardStatus;
    public final l6.a_2 clickAction;

    /**
     * The click action arrives as n6.e_2 and is stored in an l6.a_2 field, so the first type is
     * assignable to the second.
     */
    public WidgetContainer(k6.o_2 modifier, String title, String subtitle, boolean refreshing, Context context, OpenPositionsSnapshot snapshot, Map itemStates, Locale locale, long updateTime, CardStatus cardStatus, n6.e_2 clickAction) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.refreshing = refreshing;
        this.context = context;
        this.snapshot = snapshot;
        this.itemStates = itemStates;
        this.locale = locale;
        this.updateTime = updateTime;
        this.cardStatus = cardStatus;
        this.clickAction = clickAction;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        c2.n_2 composer = (c2.n_2) composerObj;
        int changed = (Integer) changedObj;
        // The second argument is false only when the low two bits of changed equal exactly 2. For
        // example, changed 2 gives false, while 0, 1 and 3 give true.
        if (composer.T(changed & 1, (changed & 3) != 2)) {
            // The title, subtitle and refreshing flag drive the header, and the rest feed the
            // snapshot body further down.
            k2.b_2 content = k2.c_2.e(1032547414, true, new RefreshActionContent(this.title, this.subtitle, this.refreshing, this.context, this.snapshot, this.itemStates, this.locale, this.updateTime, this.cardStatus, this.clickAction), composer);
            android.support.v4.media.session.a_2.a(this.modifier, 0, 0, content, composer, 3072, 6);
        } else {
            composer.W();
        }
        return Unit.INSTANCE;
    }
}
