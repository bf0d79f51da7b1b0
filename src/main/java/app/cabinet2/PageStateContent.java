/*
 * Renders the content slot for one page from the current value of a screen's state holder, as a
 * composable lambda that takes screen parameters, a Composer and change flags. Loading and empty
 * states show a clickable icon box. An image state shows the owner's icon at size 24, tinted with
 * the ambient text colour, and a data state hands off to StateRenderer. Both selector branches
 * draw the same layout with different replaceable group keys, and any other state type ends in a
 * thrown error.
 */
package app.cabinet2;

import androidx.compose.foundation.layout.SizeModifier;

import app.compose.lambda.ComposableContent;
import androidx.compose.ui.Modifier;
import app.component.MapHashing;
import app.graphics.Painter;
import app.graphics.paint.TintFilter;
import app.painter.PainterResources;
import app.sheet.BottomSheetState;
import app.state.ContentState;
import app.state.DataState;
import app.state.EmptyState;
import app.state.ImageState;
import app.state.LoadingState;
import app.state.ScreenParams;
import app.state.StateHolder;
import app.state.StateRenderer;
import androidx.compose.runtime.Composer;
import app.ui.compose2.ComposeComponentsKt;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import app.ui2.ImageComposables;

import kotlin.Unit;

import resource.DepositRequest;
import resource.FormState;

public final class PageStateContent implements ComposableContent {
  /**
   * Selects the switch branch: 0 picks the first branch, and every other value falls to the
   * default branch.
   */
  public final int index;

  /**
   * Read only in the image branch, where it is cast to DepositRequest for the icon resource id; an
   * owner of another FormState type makes that cast throw ClassCastException.
   */
  public final FormState owner;

  public PageStateContent(FormState depositRequest, int index) {
    this.index = index;
    this.owner = depositRequest;
  }

  @Override
  public final Object invoke(final Object obj, final Object obj2, final Object obj3) {
    switch (this.index) {
      case 0: {
        final ScreenParams screenParams = (ScreenParams) obj;
        final Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // Bits 1–2 of the flags describe screenParams. When the caller left them as 0, the
        // composer is asked, and 4 (changed) or 2 (unchanged) is recorded for the checks and the
        // renderer below.
        if ((intValue & 0x6) == 0x0) {
          intValue |= composer.changed(screenParams) ? 4 : 2;
        }
        // The first argument is false only when the flags masked with 0x13 equal 0x12, meaning
        // bits 1 and 4 are set and bit 0 is clear. For example, flags 0x12 and 0x16 give false,
        // while 0x14 masks to 0x10 and gives true.
        if (composer.shouldExecute((intValue & 0x13) != 0x12, intValue & 0x1)) {
          final StateHolder stateHolder = screenParams.holder;
          final BottomSheetState bottomSheetState = screenParams.sheet;
          final ContentState contentState = (ContentState) stateHolder.state.getValue();
          final boolean loading = contentState instanceof LoadingState;
          final androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
          if (!loading && !(contentState instanceof EmptyState)) {
            if (contentState instanceof ImageState) {
              composer.startReplaceableGroup(1632800845);
              final Modifier modifier = SizeModifier.withSize(companion, 24);
              // The icon comes from the owner's resource id, and its tint from the value the
              // composer supplies for ThemeTextStyles.localTextStyle, read as ThemeColors, so it
              // follows the surrounding text colour.
              final Painter painter = PainterResources.painterResource(((DepositRequest) this.owner).icon.resId, composer, 0);
              final long color = ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).color;
              ImageComposables.Image(painter, null, modifier, null, null, 0.0f, new TintFilter(5, color), composer, 432, 56);
              composer.endReplaceableGroup(false);
            } else {
              // Only four state types are handled; any other ContentState reaches this line, and
              // the error built from the composer is thrown.
              if (!(contentState instanceof DataState)) {
                throw MapHashing.invalidStateError(-2025548102, composer, false);
              }
              composer.startReplaceableGroup(-2025528834);
              // Only bits 1–3 of the flags (mask 0xE) are passed, so the renderer receives the
              // change state of screenParams settled above.
              StateRenderer.render(screenParams, bottomSheetState.applyModifier(companion), null, null, null, null, 0.0f, composer, intValue & 0xE);
              composer.endReplaceableGroup(false);
            }
          } else {
            composer.startReplaceableGroup(1632622688);
            ComposeComponentsKt.ClickableIconBox(Float.NaN, bottomSheetState.applyModifier(companion), null, composer, 6, 4);
            composer.endReplaceableGroup(false);
          }
        } else {
          // When the body is not executed, the composer skips to the end of this group.
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      // Mirrors case 0 step for step with different group keys, so a layout change has to be made
      // in both branches.
      default: {
        final ScreenParams screenParams = (ScreenParams) obj;
        final Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        if ((intValue & 0x6) == 0x0) {
          intValue |= composer.changed(screenParams) ? 4 : 2;
        }
        if (composer.shouldExecute((intValue & 0x13) != 0x12, intValue & 0x1)) {
          final StateHolder stateHolder = screenParams.holder;
          final BottomSheetState bottomSheetState = screenParams.sheet;
          final ContentState contentState = (ContentState) stateHolder.state.getValue();
          final boolean loading = contentState instanceof LoadingState;
          final androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
          if (!loading && !(contentState instanceof EmptyState)) {
            if (contentState instanceof ImageState) {
              composer.startReplaceableGroup(82487919);
              final Modifier modifier = SizeModifier.withSize(companion, 24);
              final Painter painter = PainterResources.painterResource(((DepositRequest) this.owner).icon.resId, composer, 0);
              final long color = ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).color;
              ImageComposables.Image(painter, null, modifier, null, null, 0.0f, new TintFilter(5, color), composer, 432, 56);
              composer.endReplaceableGroup(false);
            } else {
              if (!(contentState instanceof DataState)) {
                throw MapHashing.invalidStateError(-1659916200, composer, false);
              }
              composer.startReplaceableGroup(-1659896932);
              StateRenderer.render(screenParams, bottomSheetState.applyModifier(companion), null, null, null, null, 0.0f, composer, intValue & 0xE);
              composer.endReplaceableGroup(false);
            }
          } else {
            composer.startReplaceableGroup(82309762);
            ComposeComponentsKt.ClickableIconBox(Float.NaN, bottomSheetState.applyModifier(companion), null, composer, 6, 4);
            composer.endReplaceableGroup(false);
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
