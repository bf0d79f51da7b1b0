/*
 * Holds two static composable styles and a restartable composable that draws a CardStatus inside
 * ThemeTextStyles.ThemedContent. ConfirmableContent records which of its three arguments changed,
 * skips its body when none did, and stores its arguments for restarts.
 */
package app.theme;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ScopeUpdateScope;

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
    // Each style wraps a ScreenContent of a different kind, 10 or 11, with its own int key; both
    // are built once, when the class loads.
    ScreenContent screenTen = new ScreenContent(10);
    PrimaryStyle = new b_2(screenTen, false, -806747091);
    ScreenContent screenEleven = new ScreenContent(11);
    SecondaryStyle = new b_2(screenEleven, false, 1670534280);
  }

  public static final void ConfirmableContent(NewYear newYear, Function0 function0,
                                              Function0 function02, Composer composer, int i) {
    composer.startRestartGroup(1669188547);
    // Each argument adds one of two bits depending on whether it changed: 4 or 2 for newYear, 32
    // or 16 for function0, and 256 or 128 for function02. The caller's flags i are ORed in.
    int dirty1 = (composer.changed(newYear) ? 4 : 2) | i | (composer.changedInstance(function0) ? 32 : 16) |
                 (composer.changedInstance(function02) ? 256 : 128);
    // Mask 147 keeps bit 0 and the three unchanged bits. With i = 0 and nothing changed, dirty1 =
    // 2 | 16 | 128 = 146, so the first argument is false. If only newYear changed, the result is
    // 144 and the first argument is true.
    if (composer.shouldExecute((dirty1 & 147) != 146, dirty1 & 1))
      ThemeTextStyles.ThemedContent(true, null, null,
                                    c_2.e(
                                      -1077733317, true,
                                      new CardStatus(function02, newYear, function0), composer),
                                    composer, 3078, 6);
    else
      composer.skipToGroupEnd();
    // The scope is updated only when endRestartGroup returns one; it then gets a CardStatus
    // holding the original three arguments and i.
    ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
    if (scopeUpdate != null)
      scopeUpdate.updateScope(new CardStatus(newYear, function0, function02, i));
  }
};
