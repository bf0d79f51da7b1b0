/*
 * Provides stateless selectors and animation builders chosen by kind. Most kinds read one field
 * from a screen state. Others build keys from a string or an index, return an Integer unchanged or
 * negated for use as slide offsets, or build AnimatedContent transitions for the PIN flow. The
 * transition cases construct new ValueMapper instances of kinds 9, 10, 11 and 29 as their offset
 * functions, so this class feeds its own animations.
 */
package app.compose4;

import app.animation.TransitionScope;
import app.animation.TransitionState;
import animation.Transitions;
import analytics.AnalyticsState;
import bars.BarCompanion;
import app.contest5.ContestViewState;
import dashboard.DashboardState;
import deposit.DepositState;
import editform.EditFormState;
import keys.KeyFormat;
import motion.AnimationSpecs;
import partner.PartnerState;
import app.pin.InputStage;
import app.pin.ParamMapper;
import app.auth.pincode.PinInputStep;
import app.trader.chart.ProfileViewState;
import registration.FormViewState;
import semantics.SemanticsConfig;
import strings.StringConcat;
import transfer.TransferState;
import withdrawal.WithdrawalState;

import com.garmetor.lib.multilanguage.entity.AppLocale;

import java.math.BigDecimal;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Several one-argument selectors and transition builders merged into one class; {@code kind} selects the body. */
public final class ValueMapper implements Function1 {
  /**
   * Kinds 0 to 28 have explicit bodies; any other value, such as 29, negates an Integer argument.
   */
  public final int kind;

  public ValueMapper(int kind) {
    this.kind = kind;
    }

  @Override
  public final Object invoke(Object obj) {
    int kind = this.kind;
    switch (kind) {
      case 0:
        // Kinds 0, 1 and 2 all return the same positions field.
        return ((ViewState) obj).positions;
      case 1:
        return ((ViewState) obj).positions;
      case 2:
        return ((ViewState) obj).positions;
      case 3:
        return ((ViewState) obj).quote;
      case 4:
        return ((ViewState) obj).posts;
      case 5:
        return ((DashboardState) obj).accounts;
      case 6:
        return ((DashboardState) obj).filter;
      case 7:
        return ((DashboardState) obj).period;
      case 8: {
        TransitionScope $this$AnimatedContent = (TransitionScope) obj;
        // By Java precedence this reads as (CurrentInput to NewFirstInput) or (target
        // NewRepeatInput); either match takes the forward transition below.
        if ($this$AnimatedContent.initialState() == PinInputStep.CurrentInput && $this$AnimatedContent.targetState() == PinInputStep.NewFirstInput || $this$AnimatedContent.targetState() == PinInputStep.NewRepeatInput) {
            // Entering content slides with offsets returned unchanged (kind 9) and leaving content
            // with negated offsets (kind 10), each combined with a fade; e.g. an offset of 300
            // gives 300 in and -300 out.
            TransitionState transitionState = new TransitionState(Transitions.slideInHorizontally(AnimationSpecs.tween(0.0f, 200.0f, null, 5), new ValueMapper(9)).plus(Transitions.fadeIn(null, 3)), Transitions.slideOutHorizontally(AnimationSpecs.tween(0.0f, 200.0f, null, 5), new ValueMapper(10)).plus(Transitions.fadeOut(null, 3)));
            int sizeFlag = androidx.compose.animation.a_2.b;
            transitionState.sizeTransform = androidx.compose.animation.a_2.c(2);
            return transitionState;
        }
        // Every other step pair reverses direction: entering content uses negated offsets (kind
        // 11) and leaving content uses unchanged ones (kind 9).
        TransitionState transitionState2 = new TransitionState(Transitions.slideInHorizontally(AnimationSpecs.tween(0.0f, 200.0f, null, 5), new ValueMapper(11)).plus(Transitions.fadeIn(null, 3)), Transitions.slideOutHorizontally(AnimationSpecs.tween(0.0f, 200.0f, null, 5), new ValueMapper(9)).plus(Transitions.fadeOut(null, 3)));
        int sizeFlag = androidx.compose.animation.a_2.b;
        transitionState2.sizeTransform = androidx.compose.animation.a_2.c(2);
        return transitionState2;
      }
      case 9:
        Integer integer = (Integer) obj;
        // intValue throws on null; otherwise the same Integer is returned.
        integer.intValue();
        return integer;
      case 10:
        return -((Integer) obj).intValue();
      case 11:
        return -((Integer) obj).intValue();
      case 12:
        // e.g. "100" becomes "preselected_amount_100".
        return StringConcat.concat("preselected_amount_", (String) obj);
      case 13:
        return ((DepositState) obj).amount;
      case 14:
        return ((WithdrawalState) obj).amount;
      case 15:
        return ((FormViewState) obj).fields;
      case 16:
        // Only a type check; the value itself passes through unchanged.
        return (BigDecimal) obj;
      case 17:
        return ((AppLocale) obj).getCode();
      case 18:
        return ((EditFormState) obj).fields;
      case 19:
        return ((ContestViewState) obj).title;
      case 20:
        return ((ContestViewState) obj).entries;
      case 21:
        return ((ProfileViewState) obj).user;
      case 22:
        return KeyFormat.indexed((Integer) obj, "instrument_shimmer_");
      case 23:
        return ((BarCompanion) obj).getKey();
      case 24:
        return ((TransferState) obj).accounts;
      case 25:
        return ((PartnerState) obj).form;
      case 26:
        return ((AnalyticsState) obj).items;
      case 27:
        SemanticsConfig $this$semantics = (SemanticsConfig) obj;
        // Sets no semantics properties and returns Unit.
        return Unit.INSTANCE;
      case 28:
        // Chooses by the target stage's ordinal only; the initial stage is not consulted.
        switch (((InputStage) ((TransitionScope) obj).targetState()).ordinal()) {
          case 0: {
            // Ordinal 0 enters with ParamMapper(0) offsets and exits with unchanged offsets.
            TransitionState transitionState3 = new TransitionState(Transitions.slideInHorizontally(AnimationSpecs.tween(0.0f, 200.0f, null, 5), new ParamMapper(0)).plus(Transitions.fadeIn(null, 3)), Transitions.slideOutHorizontally(AnimationSpecs.tween(0.0f, 200.0f, null, 5), new ValueMapper(9)).plus(Transitions.fadeOut(null, 3)));
            int sizeFlag = androidx.compose.animation.a_2.b;
            transitionState3.sizeTransform = androidx.compose.animation.a_2.c(2);
            return transitionState3;
          }
          case 1: {
            // Ordinal 1 enters with unchanged offsets and exits through kind 29, which reaches the
            // negating default.
            TransitionState transitionState4 = new TransitionState(Transitions.slideInHorizontally(AnimationSpecs.tween(0.0f, 200.0f, null, 5), new ValueMapper(9)).plus(Transitions.fadeIn(null, 3)), Transitions.slideOutHorizontally(AnimationSpecs.tween(0.0f, 200.0f, null, 5), new ValueMapper(29)).plus(Transitions.fadeOut(null, 3)));
            int sizeFlag = androidx.compose.animation.a_2.b;
            transitionState4.sizeTransform = androidx.compose.animation.a_2.c(2);
            return transitionState4;
          }
          default:
            // Any other InputStage ordinal throws instead of returning a transition.
            throw new NoWhenBranchMatchedException();
        }
      default:
        // Shared by kind 29 and every other unlisted kind; e.g. 120 becomes -120.
        return -((Integer) obj).intValue();
      }
  }
}
