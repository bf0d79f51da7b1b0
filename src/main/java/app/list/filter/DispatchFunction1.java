/*
 * Bundles many unrelated one-argument lambdas in one class, chosen by caseId. Some dispatch a
 * navigation transform through an ActionDispatcher, some pick one field out of a view state, some
 * format strings or numbers, and some set flags on a JSON builder. Each instance holds only its
 * caseId, so the argument type it needs depends entirely on that number. Passing the wrong type
 * throws ClassCastException.
 */
package app.list.filter;

import app.nav.stack.ActionDispatcher;
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossConfig;
import app.animation.SpecialEffectsUtil;
import app.finance.Detail;
import app.flows.ChatNoopLambda;
import form.FormViewState;
import app.navigation4.FormStateHolder;
import app.permission2.PermissionResult;
import profile.ProfileState;
import app.result.QueryResult;
import screen.FormScreenState;
import text.StringConcat;
import transforms.RouteTransform;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final class DispatchFunction1 implements Function1 {

    /**
     * Fixed at construction. Values 0 to 28 pick a named case, and every other value, negative
     * ones included, runs the default entry formatter.
     */
    public final int caseId;

    public DispatchFunction1(int i) {
        this.caseId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                ((ActionDispatcher) obj).dispatch(new BackStackTransform(4), new NoOpListPairAction(10));
                return Unit.INSTANCE;
            case 1:
                ActionDispatcher dispatcher = (ActionDispatcher) obj;
                // Opens the profile route with its DEFAULT state. Filter caseId 2 reaches that
                // filter's default branch, which first drops any ProfileStateRoute already
                // present.
                ProfileStateRoute route = new ProfileStateRoute(ProfileState.DEFAULT);
                dispatcher.dispatch(new ExcludeThirdTypeFilter(route, 2), new NoOpListPairAction(11));
                return Unit.INSTANCE;
            case 2:
                ((ActionDispatcher) obj).dispatch(new RouteTransform(23), new ChatNoopLambda(29));
                return Unit.INSTANCE;
            case 3:
                ((ActionDispatcher) obj).dispatch(new RouteTransform(24), new NoOpListPairAction(0));
                return Unit.INSTANCE;
            case 4:
                ((ActionDispatcher) obj).dispatch(new RouteTransform(25), new NoOpListPairAction(1));
                return Unit.INSTANCE;
            case 5:
                ((ActionDispatcher) obj).dispatch(new RouteTransform(26), new NoOpListPairAction(2));
                return Unit.INSTANCE;
            case 6:
                ((ActionDispatcher) obj).dispatch(new BackStackTransform(5), new NoOpListPairAction(12));
                return Unit.INSTANCE;
            case 7:
                ((kotlinx.serialization.json.e_2) obj).c = true;
                return Unit.INSTANCE;
            case 8:
                ProfitLossConfig config = (ProfitLossConfig) obj;
                // The incoming config is ignored, and a fresh default ProfitLossConfig is returned
                // whatever the input.
                return new ProfitLossConfig();
            case 9:
                QueryResult all = (QueryResult) obj;
                // True only when there is at least one result and every result is granted.
                Collection values = all.results.values();
                if (values.isEmpty()) {
                    return Boolean.FALSE;
                }
                for (Object result : values) {
                    // Compared by identity, so any value other than the Granted instance, null
                    // included, makes the result false.
                    if (result != PermissionResult.Granted) {
                        return Boolean.FALSE;
                    }
                }
                return Boolean.TRUE;
            case 10:
                MatchResult it = (MatchResult) obj;
                // The matched text goes through a0 with argument 1, and the result gets a leading
                // percent sign.
                return StringConcat.concat("%", kotlin.text.v_2.a0(1, it.getValue()));
            case 11:
                ralvovo.ViewState it8 = (ralvovo.ViewState) obj;
                return it8.historyLoadState;
            case 12:
                ralvovo.ViewState it9 = (ralvovo.ViewState) obj;
                return it9.copyingMeLoadState;
            case 13:
                ralvovo.ViewState it10 = (ralvovo.ViewState) obj;
                return it10.resetStatisticsLoadState;
            case 14:
                ralvovo.ViewState it11 = (ralvovo.ViewState) obj;
                return it11.myDataLoadState;
            case 15:
                FormViewState viewState = (FormViewState) obj;
                return viewState.formState;
            case 16:
                Detail detail = (Detail) obj;
                return SpecialEffectsUtil.concat3(detail.title, ": ", detail.value);
            case 17:
                String value = (String) obj;
                // Passes an opening double quote, the value and a closing double quote to
                // concat3Builder.
                return SpecialEffectsUtil.concat3Builder("\"", value, "\"");
            case 18:
                kotlinx.serialization.json.e_2 builder = (kotlinx.serialization.json.e_2) obj;
                // Disables c and enables a and b. All three are written on every call, so earlier
                // settings on the builder do not carry over.
                builder.c = false;
                builder.a = true;
                builder.b = true;
                return Unit.INSTANCE;
            case 19:
                ((ActionDispatcher) obj).dispatch(new BackStackTransform(6), new NoOpListPairAction(15));
                return Unit.INSTANCE;
            case 20:
                ((ActionDispatcher) obj).dispatch(new BackStackTransform(7), new NoOpListPairAction(16));
                return Unit.INSTANCE;
            case 21:
                FormStateHolder it5 = (FormStateHolder) obj;
                return it5.formState;
            case 22:
                FormScreenState it2 = (FormScreenState) obj;
                return it2.formState;
            case 23:
                MatchResult it3 = (MatchResult) obj;
                return it3.getValue();
            case 24:
                deposit.ViewState it12 = (deposit.ViewState) obj;
                return it12.deposit3ContentLoadState;
            case 25:
                deposit.ViewState it13 = (deposit.ViewState) obj;
                return it13.withdraw3ContentLoadState;
            case 26:
                deposit.ViewState it14 = (deposit.ViewState) obj;
                return it14.walletsContentLoadState;
            case 27:
                deposit.ViewState it15 = (deposit.ViewState) obj;
                return it15.withdraw3AmountLoadState;
            case 28:
                BigDecimal bigDecimal = (BigDecimal) obj;
                // Rounds to two decimal places, with ties going away from zero: 2.345 becomes
                // 2.35, 2.344 becomes 2.34 and -1.005 becomes -1.01. A value with fewer places is
                // padded, so 3 becomes 3.00.
                return bigDecimal.setScale(2, RoundingMode.HALF_UP);
            default:
                Map.Entry entry = (Map.Entry) obj;
                // Key and value are cast to String, so a map with other types throws
                // ClassCastException here. The parts passed to concat3 are the key, an equals sign
                // and the value.
                return SpecialEffectsUtil.concat3((String) entry.getKey(), "=", (String) entry.getValue());
        }
    }
}
