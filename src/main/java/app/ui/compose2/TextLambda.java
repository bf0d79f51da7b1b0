/*
 * Draws a single text through z1.a6_2.b as a three-argument composable body, colored from a stored
 * Tone. Kinds 0 and 2 take the color from ButtonKt.borderColor with the body style and differ only
 * in the extra integer arguments passed to the text call. Kind 1 picks the theme's primary or
 * secondary color from the Tone's ordinal and uses the caption style. The first invoke argument is
 * never read.
 */
package app.ui.compose2;

import app.ui.theme.FontFamilies;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import app.ui.theme.ThemeTypography;

import kotlin.Unit;

public final class TextLambda implements e80.l {
   public final int kind;
   /**
    * Supplies the color in every kind; for kind 1 a null item throws NullPointerException at
    * ordinal().
    */
   public final Tone item;
   public final String text;

   public TextLambda(Tone item, String text, int kind) {
      this.kind = kind;
      this.item = item;
      this.text = text;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            c2.n_2 composer = (c2.n_2)composerArg;
            int changed = (Integer)changedArg;
            // The text is drawn only when T returns true: changed = 16 gives T(0, false) and W
            // runs instead, while changed = 17 gives T(1, true).
            if (composer.T(changed & 1, (changed & 0x11) != 16)) {
               long color = ButtonKt.borderColor(this.item, composer);
               y3.o0_2 style = ((ThemeTypography)composer.k(FontFamilies.typography)).bodyStyle;
               z1.a6_2.b(this.text, null, color, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, style, composer, 0, 3120, 55290);
            } else {
               composer.W();
            }
            return Unit.INSTANCE;
         }
         case 1: {
            c2.n_2 composer = (c2.n_2)composerArg;
            int changed = (Integer)changedArg;
            if (composer.T(changed & 1, (changed & 0x11) != 16)) {
               // Ordinal 0 maps to primaryColor and ordinals 1 to 4 all map to secondaryColor; any
               // higher ordinal throws what b8.u_2.o returns.
               int ordinal = this.item.ordinal();
               long color;
               // Each tone reads its color inside its own replace group.
               if (ordinal == 0) {
                  composer.d0(262970328);
                  color = ((ThemeColors)composer.k(ThemeTextStyles.localTextStyle)).primaryColor;
                  composer.q(false);
               } else if (ordinal == 1) {
                  composer.d0(262972153);
                  color = ((ThemeColors)composer.k(ThemeTextStyles.localTextStyle)).secondaryColor;
                  composer.q(false);
               } else if (ordinal == 2) {
                  composer.d0(262974041);
                  color = ((ThemeColors)composer.k(ThemeTextStyles.localTextStyle)).secondaryColor;
                  composer.q(false);
               } else if (ordinal == 3) {
                  composer.d0(262975897);
                  color = ((ThemeColors)composer.k(ThemeTextStyles.localTextStyle)).secondaryColor;
                  composer.q(false);
               } else if (ordinal == 4) {
                  composer.d0(262977785);
                  color = ((ThemeColors)composer.k(ThemeTextStyles.localTextStyle)).secondaryColor;
                  composer.q(false);
               } else {
                  throw b8.u_2.o(262968642, composer, false);
               }
               y3.o0_2 style = ((ThemeTypography)composer.k(FontFamilies.typography)).captionStyle;
               // Differs from kind 0 only in the color source and the caption style; the other
               // text arguments are identical.
               z1.a6_2.b(this.text, null, color, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, style, composer, 0, 3120, 55290);
            } else {
               composer.W();
            }
            return Unit.INSTANCE;
         }
         default: {
            c2.n_2 composer = (c2.n_2)composerArg;
            int changed = (Integer)changedArg;
            if (composer.T(changed & 1, (changed & 0x11) != 16)) {
               long color = ButtonKt.borderColor(this.item, composer);
               y3.o0_2 style = ((ThemeTypography)composer.k(FontFamilies.typography)).bodyStyle;
               z1.a6_2.b(this.text, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65530);
            } else {
               composer.W();
            }
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Sets kind 2, which has no case of its own and runs the default branch.
    */
   public TextLambda(String text, Tone item) {
      this.kind = 2;
      this.text = text;
      this.item = item;
   }
}
