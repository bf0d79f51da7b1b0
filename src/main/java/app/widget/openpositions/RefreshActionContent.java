/*
 * Column content for the open-positions widget. It first draws a header row with the title, the
 * subtitle, the refreshing flag and a refresh button labelled from widgets_refresh. It then adds a
 * padded area whose body is a SnapshotSection in its open-positions variant. The snapshot, item
 * states, locale, update time, card status and click action pass through unchanged from the
 * constructor to that section.
 */
package app.widget.openpositions;

import app.ui2.h1_2;

import android.content.Context;

import app.ui.widgets.WidgetComposables;

import b8.g0_2;

import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot;
import com.garmetor.jaldalia.feature.widget.ui.openpositions.action.RefreshOpenPositionsAction;
import com.litefinance.cabinet.R;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

public final class RefreshActionContent implements kotlin.jvm.functions.Function3 {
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

    public RefreshActionContent(String title, String subtitle, boolean refreshing, Context context, OpenPositionsSnapshot snapshot, Map itemStates, Locale locale, long updateTime, CardStatus cardStatus, l6.a_2 clickAction) {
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
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        s6.h_2 column = (s6.h_2) scope;
        c2.n_2 composer = (c2.n_2) composerObj;
        Class<RefreshOpenPositionsAction> actionClass = RefreshOpenPositionsAction.class;
        // A zero-length parameter array is copied into an empty parameter set, so the refresh
        // action carries no arguments.
        l6.f_2 emptyParameters = h1_2.a(Arrays.copyOf(new l6.d_2[0], 0));
        // The action names only the RefreshOpenPositionsAction class, so a click on the header
        // button resolves to that class with no parameters.
        n6.d_2 refreshAction = new n6.d_2(actionClass, emptyParameters);
        Context context = this.context;
        String string = context.getString(R.string.widgets_refresh);
        boolean refreshing = this.refreshing;
        WidgetComposables.sectionItem(this.title, this.subtitle, refreshing, refreshAction, string, null, null, null, 0.0F, 0.0F, null, false, true, composer, 0, 384, 4064);
        // The content modifier is derived from the receiving column scope rather than built on its
        // own.
        k6.o_2 filled = column.a(new s6.u_2(x6.e_2.a));
        float titleSpacing = OpenPositionsWidgets.TitleSpacing;
        // TitleSpacing goes in both the first and third padding values, and SmallSpacing in the
        // fourth.
        android.support.v4.media.session.a_2.a(g0_2.g(filled, titleSpacing, 0.0F, titleSpacing, OpenPositionsWidgets.SmallSpacing, 2), 0, 0,
                k2.c_2.e(586599756, true, new SnapshotSection(context, this.snapshot, this.itemStates, refreshing, this.locale, this.updateTime, this.cardStatus, this.clickAction), composer), composer, 3072, 6);
        return Unit.INSTANCE;
    }
}
