/*
 * Composable lambda that calls OpenPositionsWidgets.renderScreen again with the captured context,
 * snapshot, item states, locale, card status and click action. The flags it passes are built from
 * the captured changed value. Both index branches run the same call, so the stored index does not
 * change what is drawn.
 */
package app.widget.openpositions;

import android.content.Context;

import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot;

import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final int index;
    public final Context context;
    public final OpenPositionsSnapshot snapshot;
    public final Map itemStates;
    public final Locale locale;
    public final CardStatus cardStatus;
    public final l6.a_2 clickAction;
    public final int changed;

    public ScreenContent(Context context, OpenPositionsSnapshot snapshot, Map itemStates, Locale locale, CardStatus cardStatus, l6.a_2 clickAction, int changed,
            int index) {
        this.index = index;
        this.context = context;
        this.snapshot = snapshot;
        this.itemStates = itemStates;
        this.locale = locale;
        this.cardStatus = cardStatus;
        this.clickAction = clickAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Index 0 and every other index run identical code.
        switch (this.index) {
            case 0:
                {
                    c2.n_2 composer = (c2.n_2) composerObj;
                    // OR-ing 1 sets the lowest bit before the value reaches c2.b_2.F. For example,
                    // a captured changed of 4 becomes 5 and 5 stays 5. The incoming changedObj is
                    // not used.
                    int flags = c2.b_2.F(this.changed | 1);
                    OpenPositionsWidgets.renderScreen(this.context, this.snapshot, this.itemStates, this.locale, this.cardStatus, this.clickAction, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    c2.n_2 composer = (c2.n_2) composerObj;
                    int flags = c2.b_2.F(this.changed | 1);
                    OpenPositionsWidgets.renderScreen(this.context, this.snapshot, this.itemStates, this.locale, this.cardStatus, this.clickAction, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
