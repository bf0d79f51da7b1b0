/*
 * Re-runs CameraUtils.CameraSettingsScreen with the arguments captured when this object was built.
 * invoke receives a Composer and a changed value; the changed value is ignored and fresh flags are
 * computed instead. The class only stores and forwards its nineteen inputs and computes nothing
 * from them.
 */
package app.ui6;

import androidx.compose.runtime.Composer;

import app.util3.CameraUtils;

import app.ralvovo.model.CurrentTradesPage;
import app.ralvovo.model.History;
import app.ralvovo.model.Partner;
import app.ralvovo.model.Partners;
import app.ralvovo.model.TradeRecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import tabs.TabKind;

public final class ScreenInvoker implements Function2 {
    /**
     * All fields are final and set once, so every invoke renders with the same captured values.
     */
    public final Function0 $onLoad;
    public final Function0 $onRefresh;
    public final Function0 $onRetry;
    public final Partners $scope;
    public final History $sorter;
    public final TabKind $theme;
    public final Function1 $onSelect;
    public final CurrentTradesPage $header;
    public final boolean $compact;
    public final TradeRecord $pager;
    public final Partner $filter;
    public final Function0 $onBack;
    public final Function0 $onClose;
    public final Function1 $onItem;
    public final Function1 $onShare;
    public final Function1 $onPin;
    public final Function1 $onHide;
    public final boolean $dark;
    public final Modifier $widget;

    /**
     * The changed argument is accepted but never stored. invoke passes flags from androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1)
     * instead.
     */
    public ScreenInvoker(Function0 onLoad, Function0 onRefresh, Function0 onRetry, Partners scope, History sorter, TabKind theme, Function1 onSelect, CurrentTradesPage header, boolean compact, TradeRecord pager, Partner filter, Function0 onBack, Function0 onClose, Function1 onItem, Function1 onShare, Function1 onPin, Function1 onHide, boolean dark, Modifier widget, int changed) {
        this.$onLoad = onLoad;
        this.$onRefresh = onRefresh;
        this.$onRetry = onRetry;
        this.$scope = scope;
        this.$sorter = sorter;
        this.$theme = theme;
        this.$onSelect = onSelect;
        this.$header = header;
        this.$compact = compact;
        this.$pager = pager;
        this.$filter = filter;
        this.$onBack = onBack;
        this.$onClose = onClose;
        this.$onItem = onItem;
        this.$onShare = onShare;
        this.$onPin = onPin;
        this.$onHide = onHide;
        this.$dark = dark;
        this.$widget = widget;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The first argument must be a Composer, or this cast throws ClassCastException.
        Composer composerInstance = (Composer) composer;
        // Flags are derived from the constant 1 on each call, so the incoming changed argument
        // never reaches the screen call.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go out in the order the constructor took them, followed by the composer and
        // the computed flags; reordering here would silently swap same-typed lambdas.
        CameraUtils.CameraSettingsScreen(this.$onLoad, this.$onRefresh, this.$onRetry, this.$scope, this.$sorter, this.$theme, this.$onSelect, this.$header, this.$compact, this.$pager, this.$filter, this.$onBack, this.$onClose, this.$onItem, this.$onShare, this.$onPin, this.$onHide, this.$dark, this.$widget, composerInstance, changedFlags);
        // The Function2 contract needs a return value; Unit signals that there is none.
        return Unit.INSTANCE;
    }
}
