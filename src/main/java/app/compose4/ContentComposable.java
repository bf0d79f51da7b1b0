/*
 * Renders the screen body as a composable lambda over captured state, intents, style and calendar
 * holders. When the view state reports technical work, only a notice is shown. Otherwise a
 * calendar holder is chosen from the current section and every captured value is handed to
 * ScreenContent.Content.
 */
package app.compose4;

import calendar.CalendarHolder;
import androidx.compose.runtime.Composer;
import app.instrument.detail.DetailScreensKt;
import app.ui.compose2.StyleHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {
  public final ViewState viewState;

  public final CalendarHolder secondHolder;

  public final CalendarHolder thirdHolder;

  public final CalendarHolder defaultHolder;

  public final String symbol;

  public final ScreenIntents intents;

  public final StyleHolder styleHolder;

  public final int padding;

  public final boolean enabled;

  public final List items;

  public ContentComposable(ViewState viewState, CalendarHolder cardHolder, CalendarHolder cardHolder2, CalendarHolder cardHolder3, String str, ScreenIntents screenIntents, StyleHolder styleHolder, int padding, boolean enabled, List list) {
    this.viewState = viewState;
    this.secondHolder = cardHolder;
    this.thirdHolder = cardHolder2;
    this.defaultHolder = cardHolder3;
    this.symbol = str;
    this.intents = screenIntents;
    this.styleHolder = styleHolder;
    this.padding = padding;
    this.enabled = enabled;
    this.items = list;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    int intValue = (Integer) obj2;
    // The low two bits of the changed flags, together with the composer, decide whether the body
    // runs; when it does not, the group is skipped and the earlier output is kept.
    if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
      composer.skipToGroupEnd();
    } else if (this.viewState.technicalWork) {
      // Each branch opens a replace group with its own key and closes it with end, so switching
      // between notice and content replaces the group instead of mixing the two.
      composer.startReplaceGroup(-1794251120);
      DetailScreensKt.showTechnicalWorkNotice(androidx.compose.foundation.layout.d_2.c, composer, 6);
      composer.end(false);
    } else {
      composer.startReplaceGroup(-1794162305);
      CalendarHolder calendarHolder = this.defaultHolder;
      // Section ordinal 3 selects the third holder and 5 the second; any other ordinal, e.g. 4,
      // keeps defaultHolder.
      int ordinal = this.viewState.section.ordinal();
      if (ordinal == 3) {
          calendarHolder = this.thirdHolder;
      } else if (ordinal == 5) {
          calendarHolder = this.secondHolder;
      }
      ScreenContent.Content(this.symbol, this.viewState, this.intents, this.styleHolder, calendarHolder, this.padding, this.enabled, this.items, composer, 0);
      composer.end(false);
    }
    return Unit.INSTANCE;
  }
}
