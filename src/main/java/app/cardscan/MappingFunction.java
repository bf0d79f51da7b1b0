/*
 * Packs many unrelated one-argument functions into one Function1. The kind fixed at construction
 * selects the branch that invoke runs, and the caller must pass the input type that branch casts
 * to, or a ClassCastException follows. Most branches pull one field out of a view state, a
 * Services object or a map entry holding a Vote. Others build RawDate values from regex matches,
 * compose enter and exit animations, resolve account status flags, pad text or round amounts. Kind
 * 8 creates new kind 9 and kind 10 instances as its offset functions.
 */
package app.cardscan;

import app.animation.d1_2;
import app.animation.e1_2;
import app.animation.n0;
import app.animation.r1_2;
import app.animation.x0_2;
import app.animation.y0_2;
import animation2.s1_2;
import animation2.t1_2;
import app.util3.SequentialInvokeKt;
import app.config4.KeyResolver;
import account.model.OnboardingStatus;
import account.model.RegistrationStatus;
import app.flow.transform.DialogRequest;
import app.flow.transform.DialogTransitions;
import app.filter.FilterViewState;
import app.mapping2.Services;
import app.pagelist.WalletViewState;
import app.profile.security.ViewState;
import app.menu.SuccessState;
import app.actions2.ContestViewState;
import app.common.model.ChartData;
import app.formstate.FormViewState;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import app.graphics.paint.l0_2;
import app.text3.k0_2;

public final class MappingFunction implements Function1 {
    /**
     * Selects the branch in invoke; any value not matched by a case falls through to default.
     */
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            // Kind 0 ignores its ExpiryCandidate input and answers false for every one.
            case 0: {
                ExpiryCandidate candidate = (ExpiryCandidate) input;
                return Boolean.FALSE;
            }
            case 1:
                // Kinds 1 and 2 expect a Map.Entry whose value is a Vote, and return its weight or
                // its score boxed as a Float.
                return ((Vote) ((Map.Entry) input).getValue()).weight;
            case 2:
                return Float.valueOf(((Vote) ((Map.Entry) input).getValue()).score);
            case 3: {
                MatchResult match = (MatchResult) input;
                // Regex groups 1 and 2 are passed as strings. Kind 3 also passes 0.5f as the first
                // RawDate argument, while kind 4 uses the two-string constructor.
                return new RawDate(0.5f, (String) match.a().get(1), (String) match.a().get(2));
            }
            case 4: {
                MatchResult match2 = (MatchResult) input;
                return new RawDate((String) match2.a().get(1), (String) match2.a().get(2));
            }
            case 5: {
                MatchResult match3 = (MatchResult) input;
                // Kind 5 builds both RawDate arguments from group 1 alone, through
                // kotlin.text.v_2.f0 and Z, each called with 2.
                return new RawDate(kotlin.text.v_2.f0(2, (String) match3.a().get(1)),
                        kotlin.text.v_2.Z(2, (String) match3.a().get(1)));
            }
            case 6:
                return ((FilterViewState) input).contentLoadState;
            case 7: {
                a1.x_2 transitionScope = (a1.x_2) input;
                // The DialogRequest from transitionScope.c() supplies the enter transition, and
                // the one from a() supplies the exit transition. A missing request, missing
                // transitions or a null result falls back to y0_2.c(null, 3) or y0_2.d(null, 3).
                DialogRequest dialogRequest = (DialogRequest) transitionScope.c();
                DialogTransitions transitions;
                d1_2 enter;
                if (dialogRequest == null || (transitions = dialogRequest.transitions) == null
                        || (enter = transitions.enterTransition()) == null) {
                    enter = y0_2.c(null, 3);
                }
                DialogRequest dialogRequest2 = (DialogRequest) transitionScope.a();
                DialogTransitions transitions2;
                e1_2 exit;
                if (dialogRequest2 == null || (transitions2 = dialogRequest2.transitions) == null
                        || (exit = transitions2.exitTransition()) == null) {
                    exit = y0_2.d(null, 3);
                }
                int animationDefault = androidx.compose.animation.a_2.b;
                n0 state = new n0(enter, exit);
                state.d = null;
                return state;
            }
            case 8: {
                a1.x_2 transitionScope2 = (a1.x_2) input;
                // Kind 8 ignores dialog data and uses fixed specs. The enter offset and the
                // transition added to it with .a both use b1.f_2.s(300, 90, null, 4). The exit
                // offset uses b1.f_2.s(90, 0, null, 6), and its added transition reuses the 300,
                // 90 spec.
                s1_2 enterSpec = b1.f_2.s(300, 90, null, 4);
                MappingFunction mappingFunction = new MappingFunction(9);
                t1_2 converter = y0_2.a;
                x0_2 enterOffset = new x0_2(3, mappingFunction);
                d1_2 enter = new d1_2(new a1.t1_2(null, new r1_2(enterOffset, enterSpec), null, null, null, 61))
                        .a(y0_2.c(b1.f_2.s(300, 90, null, 4), 2));
                s1_2 exitSpec = b1.f_2.s(90, 0, null, 6);
                MappingFunction mappingFunction2 = new MappingFunction(10);
                x0_2 exitOffset = new x0_2(5, mappingFunction2);
                e1_2 exit = new e1_2(new a1.t1_2(null, new r1_2(exitOffset, exitSpec), null, null, null, 61))
                        .a(y0_2.d(b1.f_2.s(300, 90, null, 4), 2));
                int animationDefault = androidx.compose.animation.a_2.b;
                n0 state = new n0(enter, exit);
                // getClass() throws NullPointerException for a null scope before any state is
                // returned.
                transitionScope2.getClass();
                state.d = null;
                return state;
            }
            case 9:
                // Integer division runs before the multiply, so 5 gives 5 / 2 * 3 = 2 * 3 = 6 and
                // 7 gives 9. Negative values truncate toward zero, so -5 gives -6. Kind 10
                // computes the same value.
                return ((Integer) input).intValue() / 2 * 3;
            case 10:
                return ((Integer) input).intValue() / 2 * 3;
            case 11: {
                KeyResolver mapper = (KeyResolver) input;

                boolean modeEnabled = SequentialInvokeKt.isModeEnabled(mapper);

                // Boolean.parseBoolean is true only for "true" in any letter case, so a null or
                // malformed value from resolve reads as false.
                boolean isEu = Boolean.parseBoolean(mapper.resolve("is_eu"));

                boolean isTrader = Boolean.parseBoolean(mapper.resolve("is_trader"));

                boolean isVerified = Boolean.parseBoolean(mapper.resolve("is_verified"));

                boolean isOnboarding = Boolean.parseBoolean(mapper.resolve("is_onboarding"));

                // Onboarding takes precedence and keeps only the EU flag; the trader, verified and
                // mode values matter only for RegistrationStatus.
                if (isOnboarding) {
                    return new OnboardingStatus(isEu);
                } else {
                    return new RegistrationStatus(isEu, isTrader, isVerified, modeEnabled);
                }
            }
            case 12: {
                String input2 = (String) input;
                // When kotlin.text.t_2.y accepts the text, it is returned as it is, except that
                // text shorter than two characters becomes two spaces. Any other text gets two
                // spaces in front, so "ab" becomes "  ab".
                if (kotlin.text.t_2.y(input2)) {
                    if (input2.length() < 2) {
                        input2 = "  ";
                    }

                } else {
                    input2 = "  ".concat(input2);
                }
                return input2;

            }
            case 13:
                return ((FormViewState) input).formState;
            case 14: {
                l0_2 fractionalFormatter = (l0_2) input;
                // Kinds 14 and 15 only call e on the formatter, with 0 or 1 respectively, and
                // return Unit.
                fractionalFormatter.e(0);
                return Unit.a;
            }
            case 15: {
                l0_2 fractionalFormatter2 = (l0_2) input;
                fractionalFormatter2.e(1);
                return Unit.a;
            }
            case 16: {
                BigDecimal bigDecimal = (BigDecimal) input;
                // Rounds to two decimal places, with ties going away from zero: 2.345 becomes
                // 2.35, 2.344 becomes 2.34 and -2.345 becomes -2.35.
                return bigDecimal.setScale(2, RoundingMode.HALF_UP);
            }
            case 17:
                // Kinds 17 and 18 hand out the analytics or the store dependency of the Services
                // input.
                return ((Services) input).getAnalytics();
            case 18:
                return ((Services) input).getStore();
            case 19:
                // Kinds 19 and 20 return the same contentLoadState field.
                return ((WalletViewState) input).contentLoadState;
            case 20:
                return ((WalletViewState) input).contentLoadState;
            case 21: {
                ViewState viewState = (ViewState) input;
                // The view state is not read; every input maps to SuccessState.INSTANCE.
                return SuccessState.INSTANCE;
            }
            case 22:
                // Kinds 22 to 25 each pick one load state of ContestViewState.
                return ((ContestViewState) input).loadState;
            case 23:
                return ((ContestViewState) input).completedChallengesLoadState;
            case 24:
                return ((ContestViewState) input).tasksLoadState;
            case 25:
                return ((ContestViewState) input).challengesLoadState;
            case 26: {
                // Kinds 26 and 27 accept their input and return Unit without reading it.
                k0_2 event = (k0_2) input;
                return Unit.a;
            }
            case 27: {
                ChartData chartData = (ChartData) input;
                return Unit.a;
            }
            case 28:
                return ((m30.w_2) input).a;
            default:
                // Default serves every kind not matched above and reads field b, where kind 28
                // reads field a.
                return ((m30.w_2) input).b;
        }
    }
}
