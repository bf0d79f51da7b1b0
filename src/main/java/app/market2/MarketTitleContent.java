/*
 * Draws one CabinetComposables.Secondary button row whose title is a string resource picked by
 * kind, and whose click action is an ItemAction that passes item to callback. Kinds 0, 1 and 2 use
 * market_widget_title_cfdNyse, market_widget_title_cfdNasdaq and market_widget_title_cfdEpa, and
 * any other kind uses cfdHkex. The ItemAction kind differs per branch (3, 1, 0 and 2), but
 * ItemAction.invoke makes the same call for each of them. The action is remembered, so
 * recompositions reuse it until callback or item changes.
 */
package app.market2;

import app.ui.compose2.CabinetComposables;

import androidx.compose.runtime.Composer;

import com.litefinance.cabinet.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import markets.Exchange;

public final class MarketTitleContent implements Function2 {
  /**
   * Selects the title resource and the ItemAction kind; values other than 0, 1 and 2 fall to the
   * default branch.
   */
  public final int kind;
  public final Function1 callback;
  /**
   * In the remember check this value is compared through its ordinal int, not as an object.
   */
  public final Exchange item;

  public MarketTitleContent(Function1 function1, Exchange exchange, int kind) {
      this.kind = kind;
      this.callback = function1;
      this.item = exchange;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
      Composer composer;
      Object obj3;
      int i2;

      switch (this.kind) {
      case 0:
	composer = (Composer)obj;
	i2 = ((Integer)obj2).intValue();
	if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            CabinetComposables cabinetComposables = CabinetComposables.Secondary;
	    Modifier modifierO = androidx.compose.foundation.layout.a_2.o(16, 0.0f, 2, androidx.compose.ui.Modifier.Companion);
	    // The title is looked up through v20.a_2.c with the composer each time this branch runs.
	    String str = v20.a_2.c(R.string.market_widget_title_cfdNyse, composer);
	    // Using | rather than || keeps both changed calls running on every pass, so the comparison
	    // slots stay aligned between compositions.
	    boolean changed = composer.changed(this.callback) | composer.changed(this.item.ordinal());
	    obj3 = composer.rememberedValue();
	    // The button keeps the stored ItemAction unless a check returned true or O() gave androidx.compose.runtime.Composer.Companion.getEmpty().
	    if (changed || obj3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
	      Object function0 = new ItemAction(this.callback, this.item, 3);
	      composer.updateRememberedValue(function0);
	      obj3 = function0;
	    }
	    // WeightedButtonRow gets the remembered action as its click argument along with the padded
	    // modifier and false; 384 is passed through as the leading int.
	    cabinetComposables.WeightedButtonRow(384, composer, str, (kotlin.jvm.functions.Function0)obj3, modifierO, false);
	  } else {
	    // When shouldExecute returns false, skipToGroupEnd leaves the previously drawn row in
	    // place.
	    composer.skipToGroupEnd();
	  }
	return Unit.a;

      case 1:
	composer = (Composer)obj;
	i2 = ((Integer)obj2).intValue();
	if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
	  CabinetComposables cabinetComposables = CabinetComposables.Secondary;
	  Modifier modifierO = androidx.compose.foundation.layout.a_2.o(16, 0.0f, 2, androidx.compose.ui.Modifier.Companion);
	  String str = v20.a_2.c(R.string.market_widget_title_cfdNasdaq, composer);
	  boolean changed = composer.changed(this.callback) | composer.changed(this.item.ordinal());
	  obj3 = composer.rememberedValue();
	  if (changed || obj3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
	    Object function0 = new ItemAction(this.callback, this.item, 1);
	    composer.updateRememberedValue(function0);
	    obj3 = function0;
	  }
	  cabinetComposables.WeightedButtonRow(384, composer, str, (kotlin.jvm.functions.Function0)obj3, modifierO, false);
	} else {
	  composer.skipToGroupEnd();
	}
	return Unit.a;

      case 2:
	composer = (Composer)obj;
	i2 = ((Integer)obj2).intValue();
	if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
	  CabinetComposables cabinetComposables = CabinetComposables.Secondary;
	  Modifier modifierO = androidx.compose.foundation.layout.a_2.o(16, 0.0f, 2, androidx.compose.ui.Modifier.Companion);
	  String str = v20.a_2.c(R.string.market_widget_title_cfdEpa, composer);
	  boolean changed = composer.changed(this.callback) | composer.changed(this.item.ordinal());
	  obj3 = composer.rememberedValue();
	  if (changed || obj3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
	    Object function0 = new ItemAction(this.callback, this.item, 0);
	    composer.updateRememberedValue(function0);
	    obj3 = function0;
	  }
	  cabinetComposables.WeightedButtonRow(384, composer, str, (kotlin.jvm.functions.Function0)obj3, modifierO, false);
	} else {
	  composer.skipToGroupEnd();
	}
	return Unit.a;

      default:
	composer = (Composer)obj;
	i2 = ((Integer)obj2).intValue();
	if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
	  CabinetComposables cabinetComposables = CabinetComposables.Secondary;
	  Modifier modifierO = androidx.compose.foundation.layout.a_2.o(16, 0.0f, 2, androidx.compose.ui.Modifier.Companion);
	  String str = v20.a_2.c(R.string.cfdHkex, composer);
	  boolean changed = composer.changed(this.callback) | composer.changed(this.item.ordinal());
	  obj3 = composer.rememberedValue();
	  if (changed || obj3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
	    Object function0 = new ItemAction(this.callback, this.item, 2);
	    composer.updateRememberedValue(function0);
	    obj3 = function0;
	  }
	  cabinetComposables.WeightedButtonRow(384, composer, str, (kotlin.jvm.functions.Function0)obj3, modifierO, false);
	} else {
	  composer.skipToGroupEnd();
        }
        return Unit.a;
      }
    };
};
