/*
 * Builds the one-pair widget content in two stages selected by kind. Kind 0 comes from the
 * constructor that takes the Locale before the boolean. It draws the section header with title,
 * last-update time, symbol and a refresh action, then lays out a padded full-width container whose
 * content is a kind 1 instance. Kind 1 comes from the constructor that takes the boolean first; it
 * adds a small spacer and draws the snapshot. Both stages share the same context, snapshot,
 * locale, theme flag and time.
 */
package app.widget.onepair;

import android.content.Context;

import app.action.BaseOption;
import app.action.FromAccountLambda;
import app.callback.RunCallbackAction;
import app.functions.ComposableContent;
import app.intent.IntentBinder;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.scope.ContentLambdaTwo;
import app.task.Composer;
import app.ui.lambda.ComposableLambdaKt;
import app.ui2.ObserverRegistry;
import app.ui.widgets.ServiceLocator;
import app.ui.widgets.WidgetComposables;
import app.work.AccountKind;

import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairQuote;
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairSnapshot;
import com.garmetor.jaldalia.feature.widget.ui.onepair.action.RefreshOnePairAction;
import com.litefinance.cabinet.R;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;

public final class OnePairWidgetLambda implements ComposableContent {
    /**
     * 0 for the header-and-container stage, 1 for the snapshot body; fixed by which constructor
     * ran.
     */
    public final int kind;
    public final Context context;
    public final OnePairSnapshot snapshot;
    public final Locale locale;
    public final boolean darkMode;
    public final long timeMillis;

    public OnePairWidgetLambda(Context context, OnePairSnapshot snapshot, Locale locale, boolean darkMode, long timeMillis) {
        kind = 0;
        this.context = context;
        this.snapshot = snapshot;
        this.locale = locale;
        this.darkMode = darkMode;
        this.timeMillis = timeMillis;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0: {
                ContentLambdaTwo scope = (ContentLambdaTwo) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).intValue();
                Context context = this.context;
                String title = context.getString(R.string.widgets_tool_title);
                OnePairSnapshot snapshot = this.snapshot;
                OnePairQuote quote = snapshot.quote;
                // A snapshot without a quote shows no symbol, and null is passed to sectionItem.
                String symbol = quote != null ? quote.symbolOriginal : null;
                long updatedAtEpochMs = snapshot.updatedAtEpochMs;
                Locale locale = this.locale;
                // A non-positive update time, such as 0 for a snapshot that was never updated,
                // shows an empty label. Otherwise the time is formatted in DateFormat.SHORT style
                // for the widget locale.
                String timeLabel = updatedAtEpochMs <= 0 ? "" : DateFormat.getTimeInstance(3, locale).format(new Date(updatedAtEpochMs));
                Class<RefreshOnePairAction> refreshClass = RefreshOnePairAction.class;
                BaseOption options = ObserverRegistry.parametersOf(Arrays.copyOf(new FromAccountLambda[0], 0));
                // Tapping refresh runs RefreshOnePairAction with an empty parameter set.
                RunCallbackAction action = new RunCallbackAction(refreshClass, options);
                String refreshLabel = context.getString(R.string.widgets_refresh);
                boolean darkMode = this.darkMode;
                WidgetComposables.sectionItem(title, timeLabel, darkMode, action, refreshLabel, null, symbol, null, 0.0F, 0.0F, null, false, false, composer, 0, 0, 8096);
                Modifier modifier = AccountKind.fillMaxWidth(ModifierCompanion.INSTANCE);
                // The nested content passes the boolean before the Locale, which selects the kind
                // 1 constructor.
                android.support.v4.media.session.a_2.a(IntentBinder.padding(modifier, OnePairWidgetKt.paddingMedium, 0.0f, OnePairWidgetKt.paddingMedium, OnePairWidgetKt.paddingMedium, 2), 0, 0, ComposableLambdaKt.rememberLambdaValue(-1907022142, true, new OnePairWidgetLambda(context, snapshot, darkMode, locale, timeMillis), composer), composer, 3072, 6);
                return Unit.INSTANCE;
            }
            default: {
                ContentLambdaTwo scope = (ContentLambdaTwo) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).intValue();
                // Kind 1 puts a paddingSmall spacer before the snapshot and draws it with changed
                // flags 0.
                ServiceLocator.spacer(OnePairWidgetKt.paddingSmall, 6, composer, null);
                OnePairWidgetKt.drawSnapshot(this.context, this.snapshot, this.darkMode, this.locale, this.timeMillis, composer, 0);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Same fields as the other constructor; only the parameter order differs, and that order
     * decides kind.
     */
    public OnePairWidgetLambda(Context context, OnePairSnapshot snapshot, boolean darkMode, Locale locale, long timeMillis) {
        this.kind = 1;
        this.context = context;
        this.snapshot = snapshot;
        this.darkMode = darkMode;
        this.locale = locale;
        this.timeMillis = timeMillis;
    }
}
