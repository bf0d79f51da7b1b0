/*
 * Packs many small function bodies into one Function1 and picks the body by kind inside invoke.
 * The argument type depends on kind: lists, counter states, cursor rows, callbacks, integers,
 * transition scopes, page, row and tab entries, or registrars. A wrong argument type fails with
 * ClassCastException at the cast. Kinds 10, 11, 16 and 17 negate integers, and kinds 12 and 18 use
 * them as slide offsets for the transitions they build. Kinds 21 and above register lambda pairs
 * on a Registrar and return Unit.
 */
package app.lambda;

import android.database.Cursor;

import androidx.compose.animation.a_2;

import animation.AnimationSpecs;

import app.ui2.StatusFilters;

import bindings.BindingLambda;

import com.litefinance.cabinet.R;

import counter.CounterState;
import counter.SavedEntry;

import db.CursorRow;

import factories.FactoryLambda;

import holders.SourceHolder;

import java.math.BigDecimal;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import layers.LayerConfig;

import modules.DefinitionLambda;
import modules.HolderLambda;
import modules.OptionsLambda;
import modules.SettingHolder;

import offsets.OffsetLambda;

import pages.ClosingPage;
import pages.OpeningPage;
import pages.PageEntry;

import registry.Registrar;

import rows.RowEntry;

import settings.PrimarySetting;
import settings.SecondarySetting;

import symbols.SymbolPair;

import tabs.TabEntry;
import tabs.TabKind;

import transition.ContentSwap;
import transition.EnterSpec;
import transition.ExitSpec;
import app.animation.TransitionScope;
import transition.Transitions;

public final class ActionHandler implements Function1 {
    // Selects which of the bundled lambdas this instance runs.
    public final int kind;

    /**
     * Any int is accepted; kinds outside 0 to 28, including negatives, fall to the default
     * registration branch.
     */
    public ActionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                // Formats the open_account_mt4Ecn_description string with the list's first
                // element, so an empty list throws IndexOutOfBoundsException.
                return StatusFilters.formatted(R.string.open_account_mt4Ecn_description, (String) ((List) o).get(0));
            case 1:
                return ((SourceHolder) o).source.current();
            case 2:
                {
                    CounterState state = (CounterState) o;
                    // Decrements only when the state is unlocked and active, clamping at zero. A
                    // count of 3 becomes 2, and a count of 0 gives -1, which is stored as 0. Any
                    // other state is returned unchanged.
                    if (!state.locked && state.active) {
                        int decreased = state.count - 1;
                        state = CounterState.copy(state, decreased < 0 ? 0 : decreased, null, false, false, 59375);
                    }
                    return state;
                }
            case 3:
                {
                    CounterState state = (CounterState) o;
                    // Increments only when the state is neither locked nor active; otherwise the
                    // same state is returned, for example count 4 becomes 5.
                    return !state.locked && !state.active ? CounterState.copy(state, state.count + 1, null, true, false, 63471) : state;
                }
            case 4:
                {
                    // Maps one cursor row to a SavedEntry. Columns 1 and 2 form the symbol pair,
                    // column 0 is the id, column 3 is cast to int, and column 4 is parsed as a
                    // BigDecimal. Text that is not a number makes the BigDecimal constructor throw
                    // NumberFormatException.
                    CursorRow row = (CursorRow) o;
                    Long id = row.longAt(0);
                    String first = row.stringAt(1);
                    String second = row.stringAt(2);
                    Long count = row.longAt(3);
                    String amount = row.stringAt(4);
                    Cursor cursor = row.cursor;
                    // Column 5 is true only when it holds exactly 1, so 0 or 2 give false.
                    Boolean flag = !cursor.isNull(5) ? Boolean.valueOf(cursor.getLong(5) == 1L) : null;
                    long idValue = id;
                    long countValue = count;
                    boolean flagValue = flag;
                    return new SavedEntry(new SymbolPair(first, second), idValue, (int) countValue, new BigDecimal(amount), flagValue);
                }
            case 5:
                {
                    ((Function1) o).invoke("TrailingStop");
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    ((Function1) o).invoke("TrailingStop");
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    ((Function1) o).invoke("TrailingStop");
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    ((Function1) o).invoke("TrailingStop");
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    // Ignores the config and returns Unit, as case 14 does.
                    LayerConfig config = (LayerConfig) o;
                    return Unit.INSTANCE;
                }
            case 10:
                // Returns the negated value, for example 300 becomes -300. Cases 11, 16 and 17 do
                // the same, and transitions use them to slide content from the opposite side.
                return -((Integer) o).intValue();
            case 11:
                return -((Integer) o).intValue();
            case 12:
                {
                    TransitionScope scope = (TransitionScope) o;
                    ContentSwap swap;
                    // Uses the first pair unless leaving a ClosingPage or entering an OpeningPage.
                    // The first pair enters through the negating offset and exits through
                    // OffsetLambda(9). The second pair swaps which side each one uses.
                    if (!(scope.initial() instanceof ClosingPage) && !(scope.target() instanceof OpeningPage)) {
                        EnterSpec enter = Transitions.enterWithOffset(AnimationSpecs.of(0.0F, 200.0F, null, 5), new ActionHandler(11)).plus(Transitions.defaultEnter(null, 3));
                        ExitSpec exit = Transitions.exitWithOffset(AnimationSpecs.of(0.0F, 200.0F, null, 5), new OffsetLambda(9)).plus(Transitions.defaultExit(null, 3));
                        int animationDefault = a_2.b;
                        swap = new ContentSwap(enter, exit);
                    } else {
                        EnterSpec enter = Transitions.enterWithOffset(AnimationSpecs.of(0.0F, 200.0F, null, 5), new OffsetLambda(9)).plus(Transitions.defaultEnter(null, 3));
                        ExitSpec exit = Transitions.exitWithOffset(AnimationSpecs.of(0.0F, 200.0F, null, 5), new ActionHandler(10)).plus(Transitions.defaultExit(null, 3));
                        int animationDefault = a_2.b;
                        swap = new ContentSwap(enter, exit);
                    }
                    // Both branches share the same sizing, so only the enter and exit directions
                    // differ.
                    swap.sizing = a_2.c(2);
                    return swap;
                }
            case 13:
                // Cases 13, 15 and 20 return the entry's key, and case 19 returns the tab's
                // content type.
                return ((PageEntry) o).key;
            case 14:
                {
                    LayerConfig config = (LayerConfig) o;
                    return Unit.INSTANCE;
                }
            case 15:
                return ((RowEntry) o).key;
            case 16:
                return -((Integer) o).intValue();
            case 17:
                return -((Integer) o).intValue();
            case 18:
                {
                    TransitionScope scope = (TransitionScope) o;
                    ContentSwap swap;
                    // Compares tab ordinals. Going from ordinal 0 to 2 takes the first branch,
                    // where the exit is negated. Going from 2 to 0, or staying on 1, takes the
                    // second branch, where the enter is negated.
                    if (((TabKind) scope.initial()).ordinal() < ((TabKind) scope.target()).ordinal()) {
                        EnterSpec enter = Transitions.enterWithOffset(AnimationSpecs.of(0.0F, 200.0F, null, 5), new OffsetLambda(9)).plus(Transitions.defaultEnter(null, 3));
                        ExitSpec exit = Transitions.exitWithOffset(AnimationSpecs.of(0.0F, 200.0F, null, 5), new ActionHandler(16)).plus(Transitions.defaultExit(null, 3));
                        int animationDefault = a_2.b;
                        swap = new ContentSwap(enter, exit);
                    } else {
                        EnterSpec enter = Transitions.enterWithOffset(AnimationSpecs.of(0.0F, 200.0F, null, 5), new ActionHandler(17)).plus(Transitions.defaultEnter(null, 3));
                        ExitSpec exit = Transitions.exitWithOffset(AnimationSpecs.of(0.0F, 200.0F, null, 5), new OffsetLambda(9)).plus(Transitions.defaultExit(null, 3));
                        int animationDefault = a_2.b;
                        swap = new ContentSwap(enter, exit);
                    }
                    swap.sizing = a_2.c(2);
                    return swap;
                }
            case 19:
                return ((TabEntry) o).contentType;
            case 20:
                return ((TabEntry) o).key;
            case 21:
                {
                    Registrar registrar = (Registrar) o;
                    // Wraps the primary setting in a holder and registers it with HolderLambda
                    // index 0 and FactoryLambda 25. Case 22 repeats this for the secondary setting
                    // with index 1 and 26.
                    SettingHolder holder = new SettingHolder(PrimarySetting.INSTANCE);
                    registrar.register(new HolderLambda(holder, 0), new FactoryLambda(25));
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    Registrar registrar = (Registrar) o;
                    SettingHolder holder = new SettingHolder(SecondarySetting.INSTANCE);
                    registrar.register(new HolderLambda(holder, 1), new FactoryLambda(26));
                    return Unit.INSTANCE;
                }
            case 23:
                ((Registrar) o).register(new BindingLambda(27), new OptionsLambda(3));
                return Unit.INSTANCE;
            case 24:
                ((Registrar) o).register(new BindingLambda(28), new OptionsLambda(4));
                return Unit.INSTANCE;
            case 25:
                ((Registrar) o).register(new BindingLambda(29), new OptionsLambda(5));
                return Unit.INSTANCE;
            case 26:
                ((Registrar) o).register(new DefinitionLambda(0), new OptionsLambda(6));
                return Unit.INSTANCE;
            case 27:
                ((Registrar) o).register(new DefinitionLambda(1), new OptionsLambda(7));
                return Unit.INSTANCE;
            case 28:
                ((Registrar) o).register(new DefinitionLambda(2), new OptionsLambda(8));
                return Unit.INSTANCE;
            default:
                ((Registrar) o).register(new DefinitionLambda(3), new OptionsLambda(9));
                return Unit.INSTANCE;
        }
    }
}
