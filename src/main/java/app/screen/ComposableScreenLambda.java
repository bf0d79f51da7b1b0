/*
 * Puts many unrelated two-argument functions behind one class, with invoke picking one by
 * caseIndex. Some cases treat p1 as a composer and emit UI: screens wrapped between composer.d0
 * and composer.q(false) that return null, and guarded content that returns Unit.INSTANCE. Others
 * are reducers: they take a state in p1 and an optional value in p2 (a MenuMarker or a Boolean)
 * and return a new state through copy$default. Cases 7 and 23 turn a list element into its key.
 */
package app.screen;

import app.camera.CameraPreviewKt;
import components.Skeletons;
import app.zalmevik.ui.ZalmeVikState;
import dashboard.DashboardState;
import app.deposit2.PaymentResultState;
import app.deposit2.PaymentViewState;
import app.finance.model.Wallet;
import flows.FlowScreens;
import app.menu.MenuMarker;
import app.network.model.CancelResult;
import app.flow6.DrawableResources;
import app.profile.security.WalletScreens;
import app.session.model.UserSession;
import strings.StringResources;
import app.ui.theme.ThemeColors;
import theme.ThemeColorsKt;
import theme.ThemeDataKt;
import app.ui.theme.ThemeTypography;
import wallets.WalletsScreensKt;
import app.chat.WalletsViewState;

import com.litefinance.cabinet.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument lambdas chosen by caseIndex: composable content, list item keys
 * and state updates.
 */
public final class ComposableScreenLambda implements Function2 {
    @Override
    public Object invoke(Object p1, Object p2) {
      switch(caseIndex) {
        case 0: {
          c2.n_2 composer = (c2.n_2) p1;
          // Cases 0 to 2 return null rather than Unit.INSTANCE, and they pass 1 after null as the
          // screen call's flags argument.
          composer.d0 (-559917076);
          CameraPreviewKt.scanScreen (null, composer, 1);
          composer.q (false);
          return null;
        }
        case 1: {
          c2.n_2 composer = (c2.n_2) p1;
          composer.d0 (2132170792);
          WalletScreens.WalletScreen(null, composer, 1);
          composer.q (false);
          return null;
        }
        case 2: {
          c2.n_2 composer = (c2.n_2) p1;
          composer.d0 (1304346901);
          WalletsScreensKt.walletsScreen(null, composer, 1);
          composer.q (false);
          return null;
        }
        case 3: {
          c2.n_2 composer = (c2.n_2) p1;
          int changed = (Integer) p2;
          // This uses the same guard as ComposableLambdaAdapter: changed = 2 gives T(0, false),
          // and Skeletons.DEFAULT.Content runs only when T returns true.
          if (composer.T (
                  changed & 1,
                  (changed & 3) != 2)) {
            Skeletons.DEFAULT.Content(0, composer);
          } else {
            composer.W();
          }

          return Unit.INSTANCE;
        }
        case 4: {
          PaymentViewState state = (PaymentViewState) p1;
          MenuMarker menuMarker = (MenuMarker) p2;
          // A null paymentResultState stays null; otherwise resultId and type are copied into a
          // new PaymentResultState that carries the new menuMarker.
          PaymentResultState current = state.paymentResultState;
          PaymentResultState paymentResultState;
          if (current != null) {
            String resultId = current.resultId;
            CancelResult type = current.type;
            paymentResultState = new PaymentResultState (resultId, type, menuMarker);
          } else {
            paymentResultState = null;
          }

          // Mask 3 sets bits 0 and 1, so under Kotlin's copy$default convention the first two
          // parameters keep their defaults and only paymentResultState is applied.
          return PaymentViewState.copy$default(state, null, null, paymentResultState, 3);
        }
        case 5: {
          c2.n_2 composer = (c2.n_2) p1;
          int changed = (Integer) p2;
          if (composer.T (
                  changed & 1,
                  (changed & 3) != 2)) {
            WalletsScreensKt.walletsSkeleton(0, composer);
          } else {
            composer.W();
          }

          return Unit.INSTANCE;
        }
        case 6: {
          c2.n_2 composer = (c2.n_2) p1;
          // restart with the caller's changed flags
          WalletsScreensKt.walletsSkeleton(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);

          return Unit.INSTANCE;
        }
        case 7:
          // list item key
          return ((Wallet) p2).walletId;
        case 8:
          // Mask 23 is binary 10111, with bits 0, 1, 2 and 4 set, so only the fourth parameter,
          // the Boolean from p2, is taken from the arguments.
          return WalletsViewState.copy$default((WalletsViewState) p1, null, null, false, (Boolean) p2, false, 23);
        case 9:
          // Mask 30 clears only bit 0, so the MenuMarker in p2 is the one field applied.
          return WalletsViewState.copy$default((WalletsViewState) p1, (MenuMarker) p2, null, false, false, false, 30);
        case 10:
          return forms.ViewState.copy$default((forms.ViewState) p1, null, null, null, null, null, null, (MenuMarker) p2, null, 383);
        case 11:
          return forms.ViewState.copy$default((forms.ViewState) p1, null, null, null, null, null, (MenuMarker) p2, null, null, 447);
        case 12: {
          c2.n_2 composer = (c2.n_2) p1;
          // As in case 6, the flags come from updateChangedFlags(1) rather than from p2, which is
          // ignored here.
          FlowScreens.Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);

          return Unit.INSTANCE;
        }
        case 13: {
          c2.n_2 composer = (c2.n_2) p1;
          int changed = (Integer) p2;
          if (composer.T (
                  changed & 1,
                  (changed & 3) != 2)) {
            // img_switch_light_1024 is chosen when isDark is true, and the dark variant otherwise.
            ad.pb_2.a (DrawableResources.painter (((ThemeColors) composer.k (ThemeColorsKt.LocalThemeColors)).isDark ? R.drawable.img_switch_light_1024 : R.drawable.img_switch_dark_1024, 0, composer), "switch image", null, null, null, 0.0F, null, composer, 48, 124);
          } else {
            composer.W();
          }

          return Unit.INSTANCE;
        }
        case 14:
          // Mask 5 sets bits 0 and 2, leaving the MenuMarker at parameter 1 as the only change;
          // case 15 uses mask 3, so only the Boolean at parameter 2 applies there.
          return DashboardState.copy$default((DashboardState) p1, null, (MenuMarker) p2, false, 5);
        case 15:
          return DashboardState.copy$default((DashboardState) p1, null, null, (Boolean) p2, 3);
        case 16:
          // state stays as it is
          return (settings.ViewState) p1;
        case 17:
          // 2015 is 2047 minus 32, so bit 5 alone is clear and the MenuMarker at that position is
          // applied; case 18 uses 2031 to clear bit 4 instead.
          return settings.ViewState.copy$default((settings.ViewState) p1, null, null, null, null, null, (MenuMarker) p2, null, false, null, false, 2015);
        case 18:
          return settings.ViewState.copy$default((settings.ViewState) p1, null, null, null, null, (MenuMarker) p2, null, null, false, null, false, 2031);
        case 19:
          return settings.ViewState.copy$default((settings.ViewState) p1, null, null, null, null, null, null, null, false, null, (Boolean) p2, 1023);
        case 20:
          return ZalmeVikState.copy$default((ZalmeVikState) p1, null, null, false, false, (Boolean) p2, null, null, 223);
        case 21: {
          c2.n_2 composer = (c2.n_2) p1;
          int changed = (Integer) p2;
          if (composer.T (
                  changed & 1,
                  (changed & 3) != 2)) {
            float horizontalPadding = 24;
            androidx.compose.ui.Modifier paddingModifier = androidx.compose.foundation.layout.a_2.q (androidx.compose.ui.Modifier.Companion, horizontalPadding, 16, horizontalPadding, 0.0F, 8);
            String s = StringResources.stringResource (R.string.select, composer);
            y3.o0_2 style = ((ThemeTypography) composer.k (ThemeDataKt.LocalTypography)).labelMedium;
            z1.a6_2.b (s, paddingModifier, ((ThemeColors) composer.k (ThemeColorsKt.LocalThemeColors)).textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 65528);
          } else {
            composer.W();
          }

          return Unit.INSTANCE;
        }
        case 22: {
          c2.n_2 composer = (c2.n_2) p1;
          int changed = (Integer) p2;
          if (composer.T (
                  changed & 1,
                  (changed & 3) != 2)) {
            a3.b_2 painter;
            if (((ThemeColors) composer.k (ThemeColorsKt.LocalThemeColors)).isDark) {
              // Each branch passes its own constant to d0 and calls q(false) after loading its
              // painter, so the two branches never use the same constant.
              composer.d0 (500401588);
              painter = DrawableResources.painter (R.drawable.img_lightning_light_1024, 0, composer);
              composer.q (false);
            } else {
              composer.d0 (500485877);
              painter = DrawableResources.painter (R.drawable.img_lightning_dark_1024, 0, composer);
              composer.q (false);
            }
            ad.pb_2.a (painter, "lightning image", null, null, null, 0.0F, null, composer, 48, 124);
          } else {
            composer.W();
          }

          return Unit.INSTANCE;
        }
        case 23:
          // list item key
          return ((UserSession) p2).id.toString();
        case 24:
          // Mask 23 leaves bit 3 clear, so this copy sets the fourth field to the explicit null,
          // and the trailing false is ignored.
          return sessions.ViewState.copy$default((sessions.ViewState) p1, null, null, null, null, false, 23);
        case 25:
          // Mask 15 sets bits 0 to 3, so only the last parameter applies and that flag becomes
          // false; case 27 does exactly the same.
          return sessions.ViewState.copy$default((sessions.ViewState) p1, null, null, null, null, false, 15);
        case 26:
          // state stays as it is
          return (sessions.ViewState) p1;
        case 27:
          return sessions.ViewState.copy$default((sessions.ViewState) p1, null, null, null, null, false, 15);
        case 28:
          // Mask 30 clears bit 0, so the MenuMarker in p2 replaces the first field.
          return sessions.ViewState.copy$default((sessions.ViewState) p1, (MenuMarker) p2, null, null, null, false, 30);
        default:
          // Any other index, including negatives, repeats case 24 and sets the fourth field to
          // null.
          return sessions.ViewState.copy$default((sessions.ViewState) p1, null, null, null, null, false, 23);
      }
    }

    public final int caseIndex;

    public ComposableScreenLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * The first argument is ignored; both constructors store only caseIndex.
     */
    public ComposableScreenLambda(int unused, int caseIndex) {
        this.caseIndex = caseIndex;
    }
}
