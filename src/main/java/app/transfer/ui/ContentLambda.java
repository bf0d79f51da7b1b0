/*
 * Groups four unrelated single-argument callbacks in one class, picked by kind, and each one uses
 * the two captured objects in its own way. Kind 0 forwards amount text as a view model request,
 * and kind 1 limits a copying amount before passing it on. Kind 2 restores Pages from a
 * SerializableContainer, and any other kind adds the theme mode groups to a list scope.
 */
package app.transfer.ui;

import app.common.model.Attachment;
import app.common.util.NumericFieldKt;
import app.compose.util.ComposeUtils;
import app.copy.config.CopyingConfiguration;
import app.copy.ui.CopyingConfigurationCallbacks;
import currency2.Currency2;
import app.details.BaseViewModel;
import app.form3.InputValue;
import app.pin.ParamMapper;
import app.sessions.ListItemContent;
import lambdas.IndexedLambda;
import settings.SettingsIntents;
import settings.ThemeSettings;
import settings.ThemeViewState;

import com.arkivanov.decompose.router.pages.Pages;
import com.arkivanov.essenty.statekeeper.SerializableContainer;

import java.math.BigDecimal;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function1 {
    public final int kind;
    /**
     * Its type depends on kind (BaseViewModel, CopyingConfigurationCallbacks, ParamMapper or
     * ThemeViewState) and it is cast inside each branch.
     */
    public final Object viewModel;
    /**
     * Its partner by kind is a ViewState, a CopyingConfiguration, a Function2 callback or
     * SettingsIntents.
     */
    public final Object state;

    public ContentLambda(int kind, Object viewModel, Object state) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                BaseViewModel viewModel = (BaseViewModel) this.viewModel;
                ViewState viewState = (ViewState) this.state;
                String text = (String) obj;
                // The request key comes from the current amount input, so the text lands on that
                // field.
                viewModel.dispatchRequest(viewState.amount.input.key, new InputValue(text));
                return Unit.INSTANCE;
            case 1:
                CopyingConfigurationCallbacks copyingConfigurationCallbacks = (CopyingConfigurationCallbacks) this.viewModel;
                CopyingConfiguration copyingConfiguration = (CopyingConfiguration) this.state;
                Attachment amount = (Attachment) obj;
                Function1 onAmountChange = copyingConfigurationCallbacks.onAmountChange;
                BigDecimal bigDecimal = BigDecimal.ZERO;
                Currency2 currency = copyingConfiguration.currency;
                // The exponent argument is the currency's minor unit exponent, or 2 when no
                // currency is set. For example, a null currency leads to the call (amount, 2, 4).
                onAmountChange.invoke(NumericFieldKt.limitIntegerDigits(amount, currency != null ? currency.getMinorUnitExponent() : 2, 4));
                return Unit.INSTANCE;
            case 2:
                ParamMapper paramMapper = (ParamMapper) this.viewModel;
                Function2 callback = (Function2) this.state;
                Pages pages = (Pages) paramMapper.invoke((SerializableContainer) obj);
                // A null mapping result yields null instead of a wrapped page object.
                return pages != null ? new z9.b_2(pages, callback) : null;
            default:
                ThemeViewState themeViewState = (ThemeViewState) this.viewModel;
                SettingsIntents settingsIntents = (SettingsIntents) this.state;
                k1.i_2 listScope = (k1.i_2) obj;
                int index = 0;
                for (Object group : themeViewState.modeGroups) {
                    int nextIndex = index + 1;
                    // This is reachable only after the counter overflows past Integer.MAX_VALUE,
                    // and that path ends in a throw.
                    if (index < 0) {
                        s70.v_2.l();
                        throw null;
                    }
                    List list = (List) group;
                    // A separator item goes before every group except the first, so three groups
                    // get two separators.
                    if (index != 0) {
                        ComposeUtils.addWithDefaultName(listScope, null, ThemeSettings.themeItemLambda, 3);
                    }
                    q1.d_2 shape = q1.e_2.a(16);
                    int size = list.size();
                    // The entry count, content type and item content are all built from the same
                    // group list, together with the view state and the intents.
                    IndexedLambda contentType = new IndexedLambda(25, list);
                    ListItemContent listItemContent = new ListItemContent(list, list, shape, themeViewState, settingsIntents, 11);
                    listScope.n(size, null, contentType, new k2.b_2(listItemContent, true, -1091073711));
                    index = nextIndex;
                }
                return Unit.INSTANCE;
        }
    }
}
