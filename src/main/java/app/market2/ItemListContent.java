/*
 * Composable content called with a Composer and an Integer of changed flags that draws a list of
 * items in one of nine branches picked by kind. Kinds 0 to 6 walk the list and, for each item,
 * build a border modifier, remember a click action that wraps onClick and that item, and draw a
 * card. Kind 0 uses Analytics items and analyticsCard, and kinds 1 to 6 use InstrumentUi items and
 * PositionCard. Kind 7 remembers one ScreenInitializer for the whole list and passes it to s8_2.a.
 * Any other kind, including the 8 set by the first constructor, hands the list to
 * ContestContent.ContestList.
 */
package app.market2;

import app.ui2.mg_2;

import app.ui.compose2.ButtonKt;

import androidx.compose.runtime.Composer;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.chart.model.Unavailable;

import app.calendar2.TrackEventAction;

import androidx.compose.ui.Modifier;

import s70.v_2;

import app.util3.ContestContent;

import app.util3.s8_2;

import app.chartui.InstrumentUi;

import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;

import app.trading.ui.TradeScreens;

import app.analytics3.Analytics;

import app.cabinet.application.DispatchLambda;

import instruments.ScreenInitializer;

public final class ItemListContent implements Function2 {
    /**
     * Picks the branch in invoke: values 0 to 7 have their own case, and every other value goes to
     * the default case.
     */
    public final int kind;
    /**
     * Elements are cast per branch, to Analytics for kind 0 and to InstrumentUi for kinds 1 to 6,
     * so a list of the wrong element type fails with ClassCastException when drawn.
     */
    public final List items;
    /**
     * Not called directly in this class; each branch wraps it in an action object or passes it on
     * to another composable.
     */
    public final Function1 onClick;

    // Always renders the default content, whatever kind is passed.
    public ItemListContent(int ignoredKind, List list, Function1 function1) {
	this.kind = 8;
        this.items = list;
        this.onClick = function1;
    }

    /**
     * The byte argument is not read, and kind is stored as given, so any int reaches the switch.
     */
    public ItemListContent(List list, Function1 function1, int kind, byte marker) {
	this.kind = kind;
        this.items = list;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
	Composer composer;
	Object obj3;
	int i;
        switch (this.kind) {
	case 0: {
	    composer = (Composer) obj;
            i = ((Integer) obj2).intValue();
            // For i = 2 the first argument is false and the second is 0; for i = 3 the first is
            // true. When shouldExecute returns false, skipToGroupEnd keeps the previously emitted
            // content instead of redrawing.
            if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                List list = this.items;
                // The position is counted beside the for-each loop so that the first item can be
                // told apart from the rest.
                int idx = 0;
                for (Object obj4 : list) {
                    int idx2 = idx + 1;
                    // Taken only if the counter has wrapped past Integer.MAX_VALUE to a negative
                    // value; the method then ends with a throw instead of drawing.
                    if (idx < 0) {
                        v_2.l();
                        throw null;
                    }
                    Analytics analytics = (Analytics) obj4;
		  // Read from the composition local once per item and passed as the second argument of
		  // withBorder.
		  long selectedValue = ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).B;
		  int collectionIndex = idx;
		  // The third argument is false only at index 0; with three items it is false, true, true.
		  Modifier modifierWithUi = ButtonKt.withBorder(androidx.compose.ui.Modifier.Companion, selectedValue, collectionIndex != 0);
                    Function1 function1 = this.onClick;
		  // The non-short-circuit | makes both changed calls run on every pass, so each
		  // composition uses the same number of comparison slots; with || a true first result
		  // would skip the second call and shift the slots that follow.
		  boolean changed = composer.changed(function1) | composer.changed(analytics);
                  obj3 = composer.rememberedValue();
                    // A new action is built only when a check returned true or O() gave androidx.compose.runtime.Composer.Companion.getEmpty().
                    // Otherwise the stored object is reused, so the card keeps the same callback
                    // instance.
                    if (changed || obj3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
		      // Built with kind 27, onClick and this card's Analytics item, then stored so that
		      // later compositions reuse it.
		      Object function0 = new DispatchLambda(27, function1, analytics);
		      composer.updateRememberedValue(function0);
                        obj3 = function0;
                    }
		  // The remembered action goes in as the fifth argument of a_2.d together with the border
		  // modifier, and the result becomes the card's modifier.
		  AnalyticsScreensKt.analyticsCard(analytics, androidx.compose.foundation.a_2.d(modifierWithUi, false, null, null, (kotlin.jvm.functions.Function0)obj3, 7), composer, 0);
                    idx = idx2;
                }
            } else {
                composer.skipToGroupEnd();
            }
	  return Unit.a;
        }
        case 1: {
            composer = (Composer) obj;
            i = ((Integer) obj2).intValue();
            if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                List list2 = this.items;
                int idx4 = 0;
                for (Object item2 : list2) {
                    int idx5 = idx4 + 1;
                    if (idx4 < 0) {
                        v_2.l();
                        throw null;
                    }
                    InstrumentUi instrumentUi = (InstrumentUi) item2;
		    // Items whose available field is an Unavailable get 0.4 and all others get 1.0; the
		    // value goes to mg_2.b with the full-width modifier before the border is added.
		    float alpha = instrumentUi.available instanceof Unavailable ? (float) 0.4 : (float) 1.0;
		    int collectionIndex2 = idx4;
		    Modifier modifierWithUi2 = ButtonKt.withBorder(mg_2.b(androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion, 1.0f), alpha), ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).B, collectionIndex2 != 0);
                    Function1 function12 = this.onClick;
		  boolean changed = composer.changed(function12) | composer.changed(instrumentUi);
                  obj3 = composer.rememberedValue();
                    if (changed || obj3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
		      // The third argument sets each branch's action apart: kinds 1, 2, 3, 4, 5 and 6 pass
		      // 2, 1, 4, 5, 6 and 3 respectively.
		      Object function0 = new TrackEventAction(function12, instrumentUi, 2);
                        composer.updateRememberedValue(function0);
                        obj3 = function0;
                    }
		  TradeScreens.PositionCard(instrumentUi, (Function0) obj3, modifierWithUi2, composer, 0, 0);
                    idx4 = idx5;
                }
            } else {
                composer.skipToGroupEnd();
            }
	  return Unit.a;
        }
        case 2: {
            composer = (Composer) obj;
            i = ((Integer) obj2).intValue();
            if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                List list3 = this.items;
                int idx7 = 0;
                for (Object item4 : list3) {
                    int idx8 = idx7 + 1;
                    if (idx7 < 0) {
                        v_2.l();
                        throw null;
                    }
                    InstrumentUi instrumentUi2 = (InstrumentUi) item4;
		    float alpha2 = instrumentUi2.available instanceof Unavailable ? (float) 0.4 : (float) 1.0;
		    int collectionIndex3 = idx7;
		    Modifier modifierWithUi3 = ButtonKt.withBorder(mg_2.b(androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion, 1.0f), alpha2), ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).B, collectionIndex3 != 0);
                    Function1 function13 = this.onClick;
		  boolean changed = composer.changed(function13) | composer.changed(instrumentUi2);
                  obj3 = composer.rememberedValue();
                    if (changed || obj3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
		      Object function0 = new TrackEventAction(function13, instrumentUi2, 1);
                        composer.updateRememberedValue(function0);
                        obj3 = function0;
                    }
		  TradeScreens.PositionCard(instrumentUi2, (Function0) obj3, modifierWithUi3, composer, 0, 0);
                    idx7 = idx8;
                }
            } else {
                composer.skipToGroupEnd();
            }
	  return Unit.a;
        }
        case 3: {
            composer = (Composer) obj;
            i = ((Integer) obj2).intValue();
            if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                List list4 = this.items;
                // Only this kind checks for an empty list. The two startReplaceGroup keys differ,
                // so the composer records the empty and non-empty cases as different groups, and
                // both paths reach the single endReplaceGroup below.
                if (!((Collection) list4).isEmpty()) {
                  composer.startReplaceGroup(811632603);
                  int idx10 = 0;
                    for (Object item6 : list4) {
                        int idx11 = idx10 + 1;
                        if (idx10 < 0) {
                            v_2.l();
                            throw null;
                        }
                        InstrumentUi instrumentUi3 = (InstrumentUi) item6;
			float alpha3 = instrumentUi3.available instanceof Unavailable ? (float) 0.4 : (float) 1.0;
			int collectionIndex4 = idx10;
			Modifier modifierWithUi4 = ButtonKt.withBorder(mg_2.b(androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion, 1.0f), alpha3), ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).B, collectionIndex4 != 0);
                        Function1 function14 = this.onClick;
			boolean changed = composer.changed(function14) | composer.changed(instrumentUi3);
                      obj3 = composer.rememberedValue();
                        if (changed || obj3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            obj3 = new TrackEventAction(function14, instrumentUi3, 4);
			  composer.updateRememberedValue(obj3);
                        }
			TradeScreens.PositionCard(instrumentUi3, (Function0) obj3, modifierWithUi4, composer, 0, 0);
                        idx10 = idx11;
                    }
                } else {
                  // For an empty list the group is opened and closed with nothing inside, which
                  // keeps start and end calls paired.
                  composer.startReplaceGroup(803765330);
                }
		// Closes whichever replace group was opened; dropping either start call would leave it
		// unbalanced.
		composer.endReplaceGroup();
            } else {
                composer.skipToGroupEnd();
            }
	  return Unit.a;
        }
	case 4:
	    composer = (Composer) obj;
            i = ((Integer) obj2).intValue();
            if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                List list5 = this.items;
                int idx13 = 0;
                for (Object item8 : list5) {
                    int idx14 = idx13 + 1;
                    if (idx13 < 0) {
                        v_2.l();
                        throw null;
                    }
                    InstrumentUi instrumentUi4 = (InstrumentUi) item8;
		    float alpha4 = instrumentUi4.available instanceof Unavailable ? (float) 0.4 : (float) 1.0;
		    int collectionIndex5 = idx13;
		    Modifier modifierWithUi5 = ButtonKt.withBorder(mg_2.b(androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion, 1.0f), alpha4), ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).B, collectionIndex5 != 0);
                    Function1 function15 = this.onClick;
		  boolean changed = composer.changed(function15) | composer.changed(instrumentUi4);
                  obj3 = composer.rememberedValue();
                    if (changed || obj3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
		      obj3 = new TrackEventAction(function15, instrumentUi4, 5);
		      composer.updateRememberedValue(obj3);
                    }
		  TradeScreens.PositionCard(instrumentUi4, (Function0) obj3, modifierWithUi5, composer, 0, 0);
                    idx13 = idx14;
                }
            } else {
                composer.skipToGroupEnd();
            }
	  return Unit.a;
	case 5: {
	    composer = (Composer) obj;
            i = ((Integer) obj2).intValue();
            if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                List list6 = this.items;
                int idx16 = 0;
                for (Object item10 : list6) {
                    int idx17 = idx16 + 1;
                    if (idx16 < 0) {
                        v_2.l();
                        throw null;
                    }
                    InstrumentUi instrumentUi5 = (InstrumentUi) item10;
		    float alpha5 = instrumentUi5.available instanceof Unavailable ? (float) 0.4 : (float) 1.0;
		    int collectionIndex6 = idx16;
		    Modifier modifierWithUi6 = ButtonKt.withBorder(mg_2.b(androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion, 1.0f), alpha5), ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).B, collectionIndex6 != 0);
                    Function1 function16 = this.onClick;
		  boolean changed = composer.changed(function16) | composer.changed(instrumentUi5);
                  obj3 = composer.rememberedValue();
                    if (changed || obj3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
		      obj3 = new TrackEventAction(function16, instrumentUi5, 6);
		      composer.updateRememberedValue(obj3);
                    }
		  TradeScreens.PositionCard(instrumentUi5, (Function0) obj3, modifierWithUi6, composer, 0, 0);
                    idx16 = idx17;
                }
            } else {
                composer.skipToGroupEnd();
            }
	  return Unit.a;
	}
        case 6: {
            composer = (Composer) obj;
            i = ((Integer) obj2).intValue();
            if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                List list7 = this.items;
                int idx19 = 0;
                for (Object item12 : list7) {
                    int idx20 = idx19 + 1;
                    if (idx19 < 0) {
                        v_2.l();
                        throw null;
                    }
                    InstrumentUi instrumentUi6 = (InstrumentUi) item12;
		    // Unlike kinds 1 to 5, this branch does not check availability and adds no mg_2.b
		    // step.
		    Modifier modifierWithUi7 = ButtonKt.withBorder(androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion, 1.0f), ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).B, idx19 != 0);
                    Function1 function17 = this.onClick;
		  boolean changed = composer.changed(function17) | composer.changed(instrumentUi6);
                  obj3 = composer.rememberedValue();
                    if (changed || obj3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
		      Object function0 = new TrackEventAction(function17, instrumentUi6, 3);
                        composer.updateRememberedValue(function0);
                        obj3 = function0;
                    }
                    TradeScreens.PositionCard(instrumentUi6, (Function0) obj3, modifierWithUi7, composer, 0, 0);
                    idx19 = idx20;
                }
            } else {
                composer.skipToGroupEnd();
            }
	  return Unit.a;
        }
        case 7: {
            composer = (Composer) obj;
            i = ((Integer) obj2).intValue();
            if (composer.shouldExecute((i & 3) != 2, i & 1)) {
		Modifier modifierC = androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion, 1.0f);
		// Here the whole list and onClick are checked, not a single item. One ScreenInitializer
		// serves the entire list and is rebuilt only when a check returns true or O() gives androidx.compose.runtime.Composer.Companion.getEmpty().
		boolean changed = composer.changed(this.items) | composer.changed(this.onClick);
                  obj3 = composer.rememberedValue();
                if (changed || obj3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
		  // Built with kind 4, the whole list and onClick; it is the Function1 passed to s8_2.a as
		  // its tenth argument.
		  ScreenInitializer screenInitializer = new ScreenInitializer(4, this.items, this.onClick);
		  composer.updateRememberedValue(screenInitializer);
                    obj3 = screenInitializer;
                }
		s8_2.a(modifierC, null, null, false, null, null, null, false, null, (Function1)obj3, composer, 6, 510);
		// Returns straight after drawing, so the return after the else serves only the skipped
		// path.
		return Unit.a;
            } else {
                composer.skipToGroupEnd();
            }
	  return Unit.a;
        }
	default: {
	  composer = (Composer) obj;
	  // obj2 is not read in this case. The int passed on comes from androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1).
	  i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
	  // Gets the list and onClick unchanged, with no remembered wrapper, so ContestList decides
	  // how items are drawn and clicked.
	  ContestContent.ContestList(this.items, this.onClick, composer, i);
	  return Unit.a;
        }
        }
    }
};
