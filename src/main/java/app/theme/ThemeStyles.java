package app.theme;

import app.task.n_2;

import app.task.q1_2;

import app.competition.NewYear;

import kotlin.jvm.functions.Function0;

import app.ui8.ScreenContent;

import app.ui.lambda.b_2;
import app.ui.lambda.c_2;

import app.ui.theme.ThemeTextStyles;

public abstract class ThemeStyles {
  public static final b_2 PrimaryStyle;
  public static final b_2 SecondaryStyle;

  static {
    ScreenContent screenTen = new ScreenContent(10);
    PrimaryStyle = new b_2(screenTen, false, -806747091);
    ScreenContent screenEleven = new ScreenContent(11);
    SecondaryStyle = new b_2(screenEleven, false, 1670534280);
  }

  public static final void ConfirmableContent(NewYear newYear, Function0 function0,
                                              Function0 function02, n_2 composer, int i) {
    composer.f0(1669188547);
    // Each check sets one of two bits per argument: 4 or 2, 32 or 16, 256 or 128. With every check
    // false and i = 0, dirty1 is 146; 146 & 147 is 146, so T gets false.
    int dirty1 = (composer.g(newYear) ? 4 : 2) | i | (composer.i(function0) ? 32 : 16) |
                 (composer.i(function02) ? 256 : 128);
    if (composer.T(dirty1 & 1, (dirty1 & 147) != 146))
      ThemeTextStyles.ThemedContent(true, null, null,
                                    c_2.e(
                                      -1077733317, true,
                                      new CardStatus(function02, newYear, function0), composer),
                                    composer, 3078, 6);
    else
      composer.W();
    // Reached after either branch. A non-null result gets a CardStatus holding the same arguments,
    // with i passed unchanged.
    q1_2 scopeUpdate = composer.u();
    if (scopeUpdate != null)
      scopeUpdate.d = new CardStatus(newYear, function0, function02, i);
  }
};
