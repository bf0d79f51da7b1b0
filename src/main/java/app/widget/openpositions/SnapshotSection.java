/*
 * Body below the header for two widgets, with the constructor picking the variant. The
 * open-positions constructor sets index 0 and the pending-orders constructor sets index 1. Each
 * branch adds a row spacer from its own dimension set. It then calls the matching renderSnapshot
 * with the shared context, item states, refreshing flag, locale and update time. The slots
 * snapshot, extra and action hold different types per variant.
 */
package app.widget.openpositions;

import android.content.Context;
import android.content.Intent;

import app.trade.PendingOrdersDimens;
import app.trade.PendingOrdersWidgetKt;
import app.ui.widgets.ServiceLocator;

import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot;
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrdersSnapshot;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

public final class SnapshotSection implements kotlin.jvm.functions.Function3 {
    public final int index;
    public final Context context;
    public final Object snapshot;
    public final Map itemStates;
    public final boolean refreshing;
    public final Locale locale;
    public final long updateTime;
    /**
     * In variant 0 this holds the card status; in variant 1 it holds the list of orders.
     */
    public final Object extra;
    /**
     * In variant 0 this holds the click action; in variant 1 it holds an Intent.
     */
    public final Object action;

    /**
     * Fixes index to 0 so that the casts to OpenPositionsSnapshot, CardStatus and the click action
     * in the first branch match what was stored.
     */
    public SnapshotSection(Context context, OpenPositionsSnapshot snapshot, Map itemStates, boolean refreshing, Locale locale, long updateTime, CardStatus cardStatus, l6.a_2 clickAction) {
        this.index = 0;
        this.context = context;
        this.snapshot = snapshot;
        this.itemStates = itemStates;
        this.refreshing = refreshing;
        this.locale = locale;
        this.updateTime = updateTime;
        this.extra = cardStatus;
        this.action = clickAction;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        switch (this.index) {
            case 0:
                {
                    OpenPositionsSnapshot openPositionsSnapshot = (OpenPositionsSnapshot) this.snapshot;
                    // These casts hold only because index 0 is set only by the constructor that
                    // stores these types.
                    CardStatus cardStatus = (CardStatus) this.extra;
                    l6.a_2 clickAction = (l6.a_2) this.action;
                    c2.n_2 composer = (c2.n_2) composerObj;
                    // OpenPositionsWidgets.RowSpacing sets the gap above the open-positions body,
                    // apart from the pending-orders gap.
                    ServiceLocator.addSpacer(OpenPositionsWidgets.RowSpacing, 6, composer, null);
                    OpenPositionsWidgets.renderSnapshot(this.context, openPositionsSnapshot, this.itemStates, this.refreshing, this.locale, this.updateTime, cardStatus, clickAction, composer, 0);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Variant 1 reads snapshot as a PendingOrdersSnapshot, extra as the order list
                    // and action as an Intent.
                    PendingOrdersSnapshot pendingOrdersSnapshot = (PendingOrdersSnapshot) this.snapshot;
                    List orders = (List) this.extra;
                    Intent intent = (Intent) this.action;
                    c2.n_2 composer = (c2.n_2) composerObj;
                    // The pending-orders body uses its own RowSpacing from PendingOrdersDimens.
                    ServiceLocator.addSpacer(PendingOrdersDimens.RowSpacing, 6, composer, null);
                    // The order list goes before the item states here, unlike the open-positions
                    // call, which has no list.
                    PendingOrdersWidgetKt.renderSnapshot(this.context, pendingOrdersSnapshot, orders, this.itemStates, this.refreshing, this.locale, this.updateTime, intent, composer, 0);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Fixes index to 1, so the pending-orders types stored here are read only by the default
     * branch.
     */
    public SnapshotSection(Context context, PendingOrdersSnapshot snapshot, List orders, Map itemStates, boolean refreshing, Locale locale, long updateTime, Intent intent) {
        this.index = 1;
        this.context = context;
        this.snapshot = snapshot;
        this.extra = orders;
        this.itemStates = itemStates;
        this.refreshing = refreshing;
        this.locale = locale;
        this.updateTime = updateTime;
        this.action = intent;
    }
}
