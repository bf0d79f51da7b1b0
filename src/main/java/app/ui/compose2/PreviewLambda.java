/*
 * Dispatches one of 30 bodies from one Function2 class, chosen by the kind stored at construction.
 * Kinds 0 to 6 read the arguments as a c2.n_2 and an Integer of change bits, run their body only
 * when T returns true, and call W otherwise. Kinds 7 to 9 call a ButtonKt composable directly.
 * Kinds 10 and 12 to 14 return a value read between d0 and q(false). Kinds 19 upward and the
 * default wrap one composable call in the same d0 and q(false) pair and return null. The remaining
 * kinds work on plain arguments without a composer.
 */
package app.ui.compose2;

import java.util.List;
import java.util.WeakHashMap;

import app.callbacks.Love;
import app.camera.CameraPreviewKt;
import app.card.ui.PaymentEmptyStates;
import app.crypto.CryptoNetworkItemsKt;
import app.crypto.WalletAction;
import app.deposit.DepositScreens;
import app.deposit2.DepositScreenKt;
import app.pagelist.SectionComposablesKt;
import app.ui.filter.FilterComposablesKt;
import app.ui.theme.FontFamilies;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import app.ui.theme.ThemeTypography;
import app.wallet.host.WalletHost;
import app.wallet.screen.WalletScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Shared two-argument lambda bodies; kind picks the body to run.
public final class PreviewLambda implements Function2 {
   /**
    * Fixed for the life of the instance; 0 to 28 select a case, and every other value, including
    * negatives, runs the default branch.
    */
   public final int kind;

   public PreviewLambda(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int kind = this.kind;
      // Read on every call, though only kinds 3 to 6 compare a remembered value against it.
      Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
      switch (kind) {
         case 0: {
            c2.n_2 composer = (c2.n_2)first;
            int changed = (Integer)second;
            // The second T argument is false only when the low two bits equal 2: changed = 2 gives
            // T(0, false), while changed = 3 gives T(1, true). Every path of kinds 0 to 6 returns
            // Unit.
            if (composer.T(changed & 1, (changed & 3) != 2)) {
               ButtonKt.clearButton(0, composer);
            } else {
               composer.W();
            }
            return Unit.INSTANCE;
         }
         case 1: {
            c2.n_2 composer = (c2.n_2)first;
            int changed = (Integer)second;
            if (composer.T(changed & 1, (changed & 3) != 2)) {
               // Only the text, the color and the title style are supplied; the other arguments
               // are zeros, nulls and flags.
               String text = v20.a_2.c(com.litefinance.cabinet.R.string.vip, composer);
               y3.o0_2 style = ((ThemeTypography)composer.k(FontFamilies.typography)).titleStyle;
               z1.a6_2.b(text, null, ((ThemeColors)composer.k(ThemeTextStyles.localTextStyle)).primaryColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65530);
            } else {
               composer.W();
            }
            return Unit.INSTANCE;
         }
         case 2: {
            c2.n_2 composer = (c2.n_2)first;
            int changed = (Integer)second;
            // The accepted path is empty, so this kind draws nothing and only calls W when T
            // returns false.
            if (!composer.T(changed & 1, (changed & 3) != 2)) {
               composer.W();
            }
            return Unit.INSTANCE;
         }
         case 3: {
            c2.n_2 composer = (c2.n_2)first;
            int changed = (Integer)second;
            if (composer.T(changed & 1, (changed & 3) != 2)) {
               CabinetComposables composables = CabinetComposables.INSTANCE;
               // Love(13) is built on the first pass and reused afterwards as the Panel callback;
               // kinds 4, 5 and 6 follow the same pattern with 15, 14 and 16.
               Object remembered = composer.O();
               if (remembered == empty) {
                  remembered = new Love(13);
                  composer.o0(remembered);
               }
               composables.Panel((Function0)remembered, null, 0L, 0.0F, composer, 24582, 14);
            } else {
               composer.W();
            }
            return Unit.INSTANCE;
         }
         case 4: {
            c2.n_2 composer = (c2.n_2)first;
            int changed = (Integer)second;
            if (composer.T(changed & 1, (changed & 3) != 2)) {
               Object remembered = composer.O();
               if (remembered == empty) {
                  remembered = new Love(15);
                  composer.o0(remembered);
               }
               ButtonKt.styledButton((Function0)remembered, null, false, false, null, null, null, null, ButtonKt.defaultButtonContent, composer, 100663302, 254);
            } else {
               composer.W();
            }
            return Unit.INSTANCE;
         }
         case 5: {
            c2.n_2 composer = (c2.n_2)first;
            int changed = (Integer)second;
            if (composer.T(changed & 1, (changed & 3) != 2)) {
               CabinetComposables composables = CabinetComposables.INSTANCE;
               Object remembered = composer.O();
               if (remembered == empty) {
                  remembered = new Love(14);
                  composer.o0(remembered);
               }
               composables.Panel((Function0)remembered, null, 0L, 0.0F, composer, 24582, 14);
            } else {
               composer.W();
            }
            return Unit.INSTANCE;
         }
         case 6: {
            c2.n_2 composer = (c2.n_2)first;
            int changed = (Integer)second;
            if (composer.T(changed & 1, (changed & 3) != 2)) {
               CabinetComposables composables = CabinetComposables.INSTANCE;
               Object remembered = composer.O();
               if (remembered == empty) {
                  remembered = new Love(16);
                  composer.o0(remembered);
               }
               composables.CloseButton((Function0)remembered, null, null, 0L, composer, 24582, 14);
            } else {
               composer.W();
            }
            return Unit.INSTANCE;
         }
         case 7: {
            c2.n_2 composer = (c2.n_2)first;
            // Kinds 7 to 9 ignore the second argument and never consult T, so they always call
            // their ButtonKt composable with updateChangedFlags(1).
            ButtonKt.clearButton(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
            return Unit.INSTANCE;
         }
         case 8: {
            c2.n_2 composer = (c2.n_2)first;
            ButtonKt.CloseIcon(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
            return Unit.INSTANCE;
         }
         case 9: {
            c2.n_2 composer = (c2.n_2)first;
            ButtonKt.PlaceholderImage(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
            return Unit.INSTANCE;
         }
         case 10: {
            c2.n_2 composer = (c2.n_2)first;
            // Builds an i1.z0_2 from the e field of i1.b_2.e(composer) and 32, and returns it
            // instead of Unit.
            composer.d0(1104619961);
            WeakHashMap insetsCache = i1.s1_2.u;
            i1.a_2 insets = i1.b_2.e(composer).e;
            i1.z0_2 result = new i1.z0_2(insets, 32);
            composer.q(false);
            return result;
         }
         case 11:
            // Ignores the first argument; a second argument that is not a StyleHolder, or a
            // settings.d() result that is not a Float, fails with ClassCastException.
            return (Float)((StyleHolder)second).settings.d();
         case 12: {
            c2.n_2 composer = (c2.n_2)first;
            composer.d0(-1782454367);
            // Kinds 12 to 14 return the subtitle, caption and body styles of the current
            // ThemeTypography, each read under its own d0 key.
            y3.o0_2 style = ((ThemeTypography)composer.k(FontFamilies.typography)).subtitleStyle;
            composer.q(false);
            return style;
         }
         case 13: {
            c2.n_2 composer = (c2.n_2)first;
            composer.d0(-752466998);
            y3.o0_2 style = ((ThemeTypography)composer.k(FontFamilies.typography)).captionStyle;
            composer.q(false);
            return style;
         }
         case 14: {
            c2.n_2 composer = (c2.n_2)first;
            composer.d0(-989084823);
            y3.o0_2 style = ((ThemeTypography)composer.k(FontFamilies.typography)).bodyStyle;
            composer.q(false);
            return style;
         }
         case 15:
            // The first argument must be an Integer; it goes with the literal "tab " to m6.n0.o
            // and that result is returned.
            return m6.n0.o((Integer)first, "tab ");
         case 16: {
            ba.c_2 stack = (ba.c_2)first;
            ba.d_2 transform = (ba.d_2)second;
            // Applies transform.a to the list held in stack.a and wraps the returned List in a new
            // ba.c_2.
            return new ba.c_2((List)transform.a.invoke(stack.a));
         }
         case 17: {
            List list = (List)second;
            // Ignores the first argument; the list goes to N and, with 1, to B, and the N result
            // must be an n9.a_2.
            return new ba.a_2((n9.a_2)s70.d0_2.N(list), s70.d0_2.B(1, list));
         }
         case 18:
            // Returns Unit without reading either argument.
            return Unit.INSTANCE;
         case 19: {
            c2.n_2 composer = (c2.n_2)first;
            // Each of these kinds opens d0 with its own key, passes null and 1 to one composable,
            // closes with q(false) and returns null; kinds 20 and 28 call the same WalletScreen
            // under different keys.
            composer.d0(-526785048);
            SectionComposablesKt.SectionScreen(null, composer, 1);
            composer.q(false);
            return null;
         }
         case 20: {
            c2.n_2 composer = (c2.n_2)first;
            composer.d0(18647763);
            WalletScreens.WalletScreen(null, composer, 1);
            composer.q(false);
            return null;
         }
         case 21: {
            c2.n_2 composer = (c2.n_2)first;
            composer.d0(-1093784083);
            WalletHost.WalletHostScreen(null, composer, 1);
            composer.q(false);
            return null;
         }
         case 22: {
            c2.n_2 composer = (c2.n_2)first;
            composer.d0(-1705719320);
            // Kinds 22 and 24 differ only in the WalletAction passed: WithdrawalAccounts here,
            // AddWallet there.
            CryptoNetworkItemsKt.ItemRow(WalletAction.WithdrawalAccounts, null, composer, 6, 2);
            composer.q(false);
            return null;
         }
         case 23: {
            c2.n_2 composer = (c2.n_2)first;
            composer.d0(-1179558965);
            FilterComposablesKt.FilterScreen(null, composer, 1);
            composer.q(false);
            return null;
         }
         case 24: {
            c2.n_2 composer = (c2.n_2)first;
            composer.d0(123347295);
            CryptoNetworkItemsKt.ItemRow(WalletAction.AddWallet, null, composer, 6, 2);
            composer.q(false);
            return null;
         }
         case 25: {
            c2.n_2 composer = (c2.n_2)first;
            composer.d0(-2020739467);
            DepositScreens.bindViewModel(null, composer, 1);
            composer.q(false);
            return null;
         }
         case 26: {
            c2.n_2 composer = (c2.n_2)first;
            composer.d0(-1214745599);
            CameraPreviewKt.scanScreen(null, composer, 1);
            composer.q(false);
            return null;
         }
         case 27: {
            c2.n_2 composer = (c2.n_2)first;
            composer.d0(-1269344586);
            PaymentEmptyStates.PaymentMethodsScreen(null, composer, 1);
            composer.q(false);
            return null;
         }
         case 28: {
            c2.n_2 composer = (c2.n_2)first;
            composer.d0(-1214614468);
            WalletScreens.WalletScreen(null, composer, 1);
            composer.q(false);
            return null;
         }
         default: {
            // Reached by kind 29 and by any value outside 0 to 28, so an unexpected kind still
            // renders depositScreen.
            c2.n_2 composer = (c2.n_2)first;
            composer.d0(1027452318);
            DepositScreenKt.depositScreen(null, composer, 1);
            composer.q(false);
            return null;
         }
      }
   }

   /**
    * Ignores its first argument and stores only kind, so new PreviewLambda(5, 3) behaves like new
    * PreviewLambda(3).
    */
   public PreviewLambda(int unused, int kind) {
      this.kind = kind;
   }
}
