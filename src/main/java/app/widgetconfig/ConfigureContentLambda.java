/*
 * Renders one of three composable blocks of the pending-orders configure screen from a shared
 * PendingOrdersConfigureViewState: the action button's label, the preview section framed by
 * spacers, or the instrument list. Each branch first asks the composer, from the changed flags,
 * whether to run, and otherwise skips to the group end; every branch returns Unit.
 */
package app.widgetconfig;

import app.functions.ComposableContent;
import app.res.StringResources;
import app.runtime.WhenErrors;
import app.screen3.TextKt;
import app.strings.GroupStrings;
import app.task.Composer;
import app.text3.TextStyle2;
import app.ui.compose2.ComposeComponentsKt;
import app.ui.theme.ColorLocals;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTypography;
import app.ui.theme.TypographyLocals;
import app.util3.InstrumentListKt;
import app.widgetpreview.PreviewSection;
import com.litefinance.cabinet.R;
import kotlin.Unit;

// One lambda class for several composable blocks of the configure screen; variant selects the block.
public final class ConfigureContentLambda implements ComposableContent {
   /**
    * 0 picks the button label, 1 the preview section, and any other value the instrument list.
    */
   public final int variant;
   public final PendingOrdersConfigureViewState state;

   public ConfigureContentLambda(PendingOrdersConfigureViewState state, int variant) {
      this.variant = variant;
      this.state = state;
   }

   @Override
   public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
      // The receiver argument is never read in any branch.
      switch (variant) {
         case 0: {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               // Mode ordinal 0 shows the add title and ordinals 1 and 2 show the save title, each
               // with its own group key for the string lookup; any further ordinal throws from
               // WhenErrors.
               int ordinal = this.state.getMode().ordinal();
               int groupKey;
               int titleRes;
               if (ordinal != 0) {
                  if (ordinal != 1 && ordinal != 2) {
                     throw WhenErrors.noBranchMatched(1165945822, composer, false);
                  }
                  groupKey = 1165952692;
                  titleRes = R.string.widgets_configure_saveButton_title;
               } else {
                  groupKey = 1165947603;
                  titleRes = R.string.widgets_configure_addButton_title;
               }
               String title = GroupStrings.stringInGroup(composer, groupKey, titleRes, composer, false);
               // Text style and color are consumed from the theme locals through the composer, so
               // the label follows the current theme.
               TextStyle2 style = ((ThemeTypography) composer.consume(TypographyLocals.LocalTypography)).buttonText;
               TextKt.Text(title, null, ((ThemeColors) composer.consume(ColorLocals.LocalColors)).textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style,
                     composer, 0, 0, 65530);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               // The same 16 spacing sits above and below the preview.
               float spacing = 16;
               ComposeComponentsKt.FixedSpacer(spacing, null, composer, 6);
               PendingOrdersConfigureViewState state = this.state;
               // The boolean is true only while state.snapshot is null; count, time and rows are
               // used as PendingOrdersPresenter.buildState produced them.
               PreviewSection.Content(state.previewCount, state.updatedTime, state.previewRows, StringResources.getString(R.string.widgets_onePair_emptyState_selectInstrument, composer),
                     null, state.snapshot == null, composer, 0);
               ComposeComponentsKt.FixedSpacer(spacing, null, composer, 6);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         // Reached for variant 2 and for any other unmatched value, negatives included.
         default: {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               InstrumentListKt.InstrumentList(this.state.instrumentList, 0, composer, null);
               ComposeComponentsKt.FixedSpacer(16, null, composer, 6);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
      }
   }
}
