/*
 * Holds seven composable lambda bodies, selected by lambdaId. Each one takes a receiver, the
 * Composer and a $changed bit mask, and each reads the single captured boolean flag. Most branches
 * render a chip or label and use the flag to pick one of two string resources. Branch 1 instead
 * uses the flag to decide whether the chip's modifier gets an icon drawing. Every branch first
 * records whether its receiver changed, then either renders or calls skipToGroupEnd, and returns
 * Unit.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import app.task.CompositionLocal;

import app.ui.compose2.ButtonKt;
import app.ui.compose2.ContentComposables;
import app.ui.compose2.IconDrawLambda;
import app.ui.compose2.ViewState;

import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;

import com.litefinance.cabinet.R;

import functions.ComposableContent;

import glance.GlanceUtils;

import kotlin.Unit;

import androidx.compose.ui.Modifier;
import resources.StringResources;

public final class ExpandableTextLambda implements ComposableContent {
   // Selects which of the merged lambda bodies invoke() runs.
   public final int lambdaId;
   /**
    * This is the only captured state. Each branch reads it to choose between two strings, or in
    * branch 1 whether to draw the indicator, so one instance always renders the same choice.
    */
   public final boolean $this_chipTopContentWithText;

   public ExpandableTextLambda(int lambdaId, boolean chipTopContentWithText) {
      this.lambdaId = lambdaId;
      this.$this_chipTopContentWithText = chipTopContentWithText;
   }

   @Override
   public final Object invoke(Object p0, Object p1, Object p2) {
      switch(this.lambdaId) {
      case 0: {
         ViewState $this$chipWithLabel = (ViewState)p0;
         Composer $composer = (Composer)p1;
         int $changed = (Integer)p2;
         // When the bits under mask 6 are both clear, the caller has not stated whether the
         // receiver changed. The composer then compares it and ORs in 4 for changed or 2 for
         // unchanged.
         if (($changed & 6) == 0) {
            $changed |= $composer.changed($this$chipWithLabel) ? 4 : 2;
         }

         // Worked example: with $changed = 0 and an unchanged receiver, $changed becomes 2, and 2
         // & 19 = 2, which is not 18, so the first argument is true. It is false only for masks
         // such as 18 or 50, where bit 16 is set, bit 0 is clear and the receiver bits equal 2.
         if ($composer.shouldExecute(($changed & 19) != 18, $changed & 1)) {
            // Masking with 14 forwards only the receiver's change bits to chipWithLabel. The flag
            // selects the show-less text when true and show-more when false.
            ButtonKt.chipWithLabel($this$chipWithLabel, StringResources.stringResource(this.$this_chipTopContentWithText ? R.string.showLess : R.string.showMore, $composer), null, null, $composer, $changed & 14, 6);
         } else {
            $composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 1: {
         ViewState $this$chipContentRow = (ViewState)p0;
         Composer $composer = (Composer)p1;
         int $changed = (Integer)p2;
         if (($changed & 6) == 0) {
            $changed |= $composer.changed($this$chipContentRow) ? 4 : 2;
         }

         if ($composer.shouldExecute(($changed & 19) != 18, $changed & 1)) {
            CompositionLocal localTextStyle = ThemeTextStyles.localTextStyle;
            // Both colors are read from the same CompositionLocal and cast to ThemeColors. Surface
            // and accent are then handed to the drawing lambda below.
            long accentColor = ((ThemeColors)$composer.consume(localTextStyle)).accentColor;
            long surfaceColor = ((ThemeColors)$composer.consume(localTextStyle)).surfaceColor;
            boolean showIndicator = this.$this_chipTopContentWithText;
            Modifier baseModifier = androidx.compose.ui.Modifier.Companion;
            // The modifier is wrapped with an IconDrawLambda (id 2) carrying both colors only when
            // the flag is true. Otherwise the plain Modifier.Companion is used.
            Modifier contentModifier = showIndicator ? androidx.compose.ui.draw.a_2.b(baseModifier, new IconDrawLambda(2, surfaceColor, accentColor)) : baseModifier;
            ButtonKt.chipContentRow($this$chipContentRow, StringResources.stringResource(R.string.traders_filters_title, $composer), R.drawable.ic_filter_20, contentModifier, null, null, $composer, $changed & 14, 24);
         } else {
            $composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 2: {
         final ContentComposables $this$AuthContentTopBar = (ContentComposables)p0;
         Composer $composer = (Composer)p1;
         int $changed = (Integer)p2;
         if (($changed & 6) == 0) {
            // Bit 8 picks which comparison is used: with it clear the receiver goes through
            // changed, and with it set it goes through changedInstance.
            $changed |= (($changed & 8) == 0 ? $composer.changed($this$AuthContentTopBar) : $composer.changedInstance($this$AuthContentTopBar)) ? 4 : 2;
         }

         if ($composer.shouldExecute(($changed & 19) != 18, $changed & 1)) {
            // Shifting left by 3 and masking with 112 moves the receiver bits from mask 14 to mask
            // 112; for example, 4 becomes 32 before it reaches drawLabel.
            $this$AuthContentTopBar.drawLabel(StringResources.stringResource(this.$this_chipTopContentWithText ? R.string.interruptFlow_signUp_afterSetupEmailAlert_message : R.string.interruptFlow_signUp_beforeSetupEmailAlert_message, $composer), $composer, $changed << 3 & 112);
         } else {
            $composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 3: {
         final ContentComposables $this$AuthContentTopBar = (ContentComposables)p0;
         Composer $composer = (Composer)p1;
         int $changed = (Integer)p2;
         if (($changed & 6) == 0) {
            $changed |= (($changed & 8) == 0 ? $composer.changed($this$AuthContentTopBar) : $composer.changedInstance($this$AuthContentTopBar)) ? 4 : 2;
         }

         if ($composer.shouldExecute(($changed & 19) != 18, $changed & 1)) {
            // This body matches branch 2: a true flag shows the after-setup email alert message,
            // and a false flag shows the before-setup one.
            $this$AuthContentTopBar.drawLabel(StringResources.stringResource(this.$this_chipTopContentWithText ? R.string.interruptFlow_signUp_afterSetupEmailAlert_message : R.string.interruptFlow_signUp_beforeSetupEmailAlert_message, $composer), $composer, $changed << 3 & 112);
         } else {
            $composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 4: {
         ViewState $this$chipWithLabel = (ViewState)p0;
         Composer $composer = (Composer)p1;
         int $changed = (Integer)p2;
         if (($changed & 6) == 0) {
            $changed |= $composer.changed($this$chipWithLabel) ? 4 : 2;
         }

         if ($composer.shouldExecute(($changed & 19) != 18, $changed & 1)) {
            // A true flag labels the chip with the settings string, and a false flag with the
            // allow action string.
            ButtonKt.chipWithLabel($this$chipWithLabel, StringResources.stringResource(this.$this_chipTopContentWithText ? R.string.settings : R.string.allow_action, $composer), null, null, $composer, $changed & 14, 6);
         } else {
            $composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 5: {
         ViewState $this$chipWithLabel = (ViewState)p0;
         Composer $composer = (Composer)p1;
         int $changed = (Integer)p2;
         if (($changed & 6) == 0) {
            $changed |= $composer.changed($this$chipWithLabel) ? 4 : 2;
         }

         if ($composer.shouldExecute(($changed & 19) != 18, $changed & 1)) {
            // A true flag shows the winners list label, and a false flag shows the link to the
            // promo page.
            ButtonKt.chipWithLabel($this$chipWithLabel, StringResources.stringResource(this.$this_chipTopContentWithText ? R.string.contests_newYearChallenge_winnersList : R.string.contests_newYearChallenge_toPromoPage, $composer), null, null, $composer, $changed & 14, 6);
         } else {
            $composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      default: {
         ViewState $this$chipWithLabel = (ViewState)p0;
         Composer $composer = (Composer)p1;
         int $changed = (Integer)p2;
         if (($changed & 6) == 0) {
            $changed |= $composer.changed($this$chipWithLabel) ? 4 : 2;
         }

         if ($composer.shouldExecute(($changed & 19) != 18, $changed & 1)) {
            // The flag selects both a fixed int and the show-less or show-more resource.
            // GlanceUtils.describeChanges receives both and returns the text used as the chip
            // label.
            int semanticResId = this.$this_chipTopContentWithText ? -1075816869 : -1075736517;
            int resId = this.$this_chipTopContentWithText ? R.string.showLess : R.string.showMore;
            ButtonKt.chipWithLabel($this$chipWithLabel, GlanceUtils.describeChanges($composer, semanticResId, resId, $composer, false), null, null, $composer, $changed & 14, 6);
         } else {
            $composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
