/*
 * Dispatches on kind to one of sixteen numbered bodies plus a default, each reading the captured
 * target and the single argument. The bodies include tab predicates that compare by reference,
 * forwarders that push the argument into an intent channel, event sink or message channel, and
 * handlers that show a snackbar and then dispatch an event or close. Others start an effect and
 * return its dispose handle, or rescale a text style. Every body casts target and argument to the
 * types it expects, so pairing a kind with the wrong target throws ClassCastException.
 */
package app.compose4;

import analytics.AnalyticsState;
import analytics5.InstrumentsIntents;
import bars.BarValue;
import cards.CardStatus;
import channels.MessageChannel;
import channels.MessageChannelImpl;
import app.common.model.ChartData;
import confirmation.ConfirmationResult;
import ralvovo.RalvoVoTab;
import app.pelrario.RalvoVoViewState;
import dashboard.DashboardState;
import effects.DisposeHandle;
import effects.EffectHandle;
import events.EventSink;
import fonts.FontDescriptor;
import loader.LoadTask;
import mainscreen.MainIntents;
import mainscreen.MainState;
import app.chart.model.ChartKind;
import markets.AnalyticsTab;
import motion.ScaledParams;
import app.coroutine.ViewModel;
import app.partner2.PartnerViewModel;
import partnership.PartnershipState;
import phone.PhoneChangedEvent;
import app.pin.ParamMapper;
import portfolio.PortfolioTab;
import app.postdetail.PostIntents;
import providers.ValueProvider;
import app.form6.RegistrationFeature;
import app.task.ComposeScope;
import app.feedback2.SnackbarContent;
import app.copy.config.MainTab;
import app.text3.TextStyle2;
import debug.tokens.FlowLaunchers;
import app.ui2.StatusFilters;
import app.density.TextUnit;
import app.util3.UnitUtils;

import com.arkivanov.essenty.statekeeper.SerializableContainer;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

/** Several one-argument lambdas merged into one class; {@code kind} selects the body. */
public final class ActionRouter implements Function1 {
  /**
   * Selects the body in invoke; any value other than 0 to 15 runs the text-style default.
   */
  public final int kind;
  /**
   * Captured receiver whose required type depends on kind.
   */
  public final Object target;

  public ActionRouter(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke(Object obj) {
    Object obj2 = this.target;
    switch (this.kind) {
      case 0:
        EffectHandle handle = (EffectHandle) obj2;
        ComposeScope composeScope = (ComposeScope) obj;
        // A null handle is not started, but a DisposeHandle wrapping it is still returned.
        if (handle != null) {
            handle.start();
        }
        return new DisposeHandle(handle, 1);
      case 1:
        // True only when the argument is the very instance held as the dashboard's selected tab,
        // since == compares references.
        return Boolean.valueOf(((PortfolioTab) obj) == ((DashboardState) obj2).selectedTab);
      case 2:
        LoadTask loadTask = (LoadTask) obj2;
        IOException iOException = (IOException) obj;
        // The exception is discarded; only the failed flag records the outcome before Unit is
        // returned.
        loadTask.failed = true;
        return Unit.INSTANCE;
      case 3:
        ViewModel registrationFeature = (RegistrationFeature) obj2;
        ConfirmationResult confirmationResult = (ConfirmationResult) obj;
        // The confirmation result is not read; the snackbar is shown first, then PhoneChangedEvent
        // is dispatched.
        registrationFeature.showSnackbar(new SnackbarContent(StatusFilters.singleFilter(com.litefinance.cabinet.R.string.otp_changeUserData_phoneChanged), null, null, 62));
        registrationFeature.dispatch(PhoneChangedEvent.INSTANCE);
        return Unit.INSTANCE;
      case 4:
        return Boolean.valueOf((ChartKind) obj == ((ChartKind) obj2));
      case 5:
        return Boolean.valueOf((MainTab) obj == ((MainState) obj2).selectedTab);
      case 6:
        MainIntents mainIntents = (MainIntents) obj2;
        MainTab mainTab = (MainTab) obj;
        // Forwards the chosen tab unchanged into the selectTab intent.
        mainIntents.selectTab.send(mainTab);
        return Unit.INSTANCE;
      case 7:
        EventSink this$0 = (EventSink) obj2;
        // Any argument type is accepted and wrapped in a BarValue before being emitted.
        this$0.emit(new BarValue(obj));
        return Unit.INSTANCE;
      case 8:
        PartnerViewModel partnerViewModel = (PartnerViewModel) obj2;
        PartnershipState partnershipState = (PartnershipState) obj;
        // Launches the application form, shows the confirmation snackbar, then closes, in that
        // order; the PartnershipState argument is unused.
        FlowLaunchers.launch(partnerViewModel.flowHost.applicationForm, null, 3);
        partnerViewModel.showSnackbar(new SnackbarContent(StatusFilters.singleFilter(com.litefinance.cabinet.R.string.applicationSent), null, null, 62));
        partnerViewModel.close();
        return Unit.INSTANCE;
      case 9:
        return Boolean.valueOf((AnalyticsTab) obj == ((AnalyticsState) obj2).selectedTab);
      case 10:
        InstrumentsIntents instrumentsIntents = (InstrumentsIntents) obj2;
        AnalyticsTab tab = (AnalyticsTab) obj;
        instrumentsIntents.selectTab.send(tab);
        return Unit.INSTANCE;
      case 11:
        PostIntents postIntents = (PostIntents) obj2;
        ChartData data = (ChartData) obj;
        postIntents.changeCommentInput.send(data);
        return Unit.INSTANCE;
      case 12:
        return Boolean.valueOf(((RalvoVoTab) obj) == ((RalvoVoViewState) obj2).selectedTab);
      case 13:
        // Maps the card status value through the captured mapper and casts the result to
        // SerializableContainer.
        return (SerializableContainer) ((ParamMapper) obj2).invoke(((CardStatus) obj).value);
      case 14:
        // Ignores the argument and returns whatever the provider yields.
        return ((ValueProvider) obj2).invoke();
      case 15:
        ((MessageChannelImpl) (MessageChannel) obj2).post(obj);
        return Unit.INSTANCE;
      default:
        TextStyle2 this_update = (TextStyle2) obj2;
        ScaledParams scaledParams = (ScaledParams) obj;
        // Lower bound used when clamping the weight.
        Number number = 1;
        float scaledFontSize = scaledParams.fontSize;
        // Negative scaled sizes become 0, e.g. -2.5f gives 0f while 14f stays 14f; the value is
        // then packed with the unit type of the existing font size, so only the magnitude changes.
        float fontSize = scaledFontSize < 0.0f ? 0.0f : scaledFontSize;
        long packedFontSize = UnitUtils.packWithFloat(TextUnit.rawType(this_update.spanStyle.fontSize), fontSize);
        float scaledLineHeight = scaledParams.lineHeight;
        // Same non-negative clamp for line height, packed with the unit type of the existing line
        // height.
        float lineHeight = !(scaledLineHeight < 0.0f) ? scaledLineHeight : 0.0f;
        long packedLineHeight = UnitUtils.packWithFloat(TextUnit.rawType(this_update.paragraphStyle.lineHeight), lineHeight);
        Object fontCompanion = FontDescriptor.Companion;
        // Fractional weights are truncated before clamping, e.g. 450.9f becomes 450.
        int weight = (int) scaledParams.fontWeight;
        IntRange range = new IntRange(1, 1000, 1);
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
        }
        // Clamp the weight into 1..1000
        if (weight < number.intValue()) {
            weight = number.intValue();
        } else {
            // Examples: 0 becomes 1, 1200 becomes 1000, and 700 is kept.
            int last = range.getLast();
            if (weight > Integer.valueOf(last).intValue()) {
                weight = Integer.valueOf(last).intValue();
            }
        }
        // Returns a copy of the captured style carrying the new font size, weight and line height.
        return TextStyle2.copy(this_update, 0L, packedFontSize, new FontDescriptor(weight), null, 0L, packedLineHeight, null, 16646137);
      }
  }
}
