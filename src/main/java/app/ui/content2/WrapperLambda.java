/*
 * Wraps another composable lambda and invokes it only when the composer's check on the changed
 * flags returns true; otherwise it skips to the group end. kind chooses which concrete type
 * content is cast to. Every branch follows the same steps and returns Unit.INSTANCE, so the
 * branches differ only in that cast.
 */
package app.ui.content2;

import app.coroutine.state.LambdaSwitch;

import app.copier.ScreenContentLambda;

import app.ralvovo.StateUpdater;

import app.flow3.ComposableLambda;

import app.navigation.ComposeBannerLambda;
import app.navigation.ComposeContentLambda;

import app.screen.ScreenEffectLambda;

import androidx.compose.runtime.Composer;

import app.trade.close.ComposeLambda;

import app.ui.compose2.IconLambda;

import app.deposit.TextContentLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose UI component.
 */
public final class WrapperLambda implements Function2 {
   /**
    * The wrapped lambda, whose runtime type must match the cast chosen by kind (for example an
    * ActionLambda for kind 0). The cast sits inside the shouldSkip branch, so a mismatch throws
    * ClassCastException only when the content runs, not on a skip.
    */
   public final Function2 content;
   /**
    * Selects the cast in invoke. Values 0 to 28 name specific types, and any other value, such as
    * 29 or -1, falls to the ComposeContentLambda default.
    */
   public final int kind;

   /**
    * Nothing here ties content to kind; a mismatch only shows up when invoke casts.
    */
   public WrapperLambda(Function2 content, int kind) {
      this.kind = kind;
      this.content = content;
   }

   /**
    * Reads the composer and the changed bits, then calls the content with 0 as its own changed
    * value, so none of the caller's flags are passed on.
    */
   @Override
   public final Object invoke(Object o, Object changedArg) {
      switch(this.kind) {
      case 0:
         Composer composer = (Composer)o;
         // Example: changed 2 gives shouldSkip(0, false), changed 3 gives shouldSkip(1, true), and
         // changed 0 gives shouldSkip(0, true).
         int changed = ((Number)changedArg).intValue();
         // When shouldSkip returns true the wrapped content runs. When it returns false,
         // skipToGroupEnd keeps what the group already holds.
         if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
            ((ActionLambda)this.content).invoke(composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         // Unit.INSTANCE is returned on both paths, so the caller cannot tell a run from a skip.
         return Unit.INSTANCE;
      // Kind 1 expects a ContentLambda from this package, whose own invoke picks its view by its
      // own kind.
      case 1:
         composer = (Composer)o;
         changed = ((Number)changedArg).intValue();
         if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
            ((ContentLambda)this.content).invoke(composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      // Kinds 2, 3 and 4 share the LambdaSwitch cast and identical bodies, so they behave the same
      // here.
      case 2:
         composer = (Composer)o;
         changed = ((Number)changedArg).intValue();
         if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
            ((LambdaSwitch)this.content).invoke(composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      case 3:
         composer = (Composer)o;
         changed = ((Number)changedArg).intValue();
         if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
            ((LambdaSwitch)this.content).invoke(composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      // Same LambdaSwitch path as kinds 2 and 3.
      case 4:
         composer = (Composer)o;
         changed = ((Number)changedArg).intValue();
         if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
            ((LambdaSwitch)this.content).invoke(composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      // Kind 5 expects the ComposeLambda from app.trade.close, not the one from app.ui.compose4
      // that kind 11 uses.
      case 5:
         composer = (Composer)o;
         changed = ((Number)changedArg).intValue();
         if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
            ((ComposeLambda)this.content).invoke(composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      // Kinds 6 and 17 both expect auth.events.ContentLambda, a different class from this
      // package's ContentLambda used by kind 1.
      case 6:
         composer = (Composer)o;
         changed = ((Number)changedArg).intValue();
         if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
            ((auth.events.ContentLambda)this.content).invoke(composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      // ComposableLambda is expected by kinds 7, 8, 9, 10, 12, 14 and 15.
      case 7:
         composer = (Composer)o;
         changed = ((Number)changedArg).intValue();
         if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
            ((ComposableLambda)this.content).invoke(composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      case 8:
         composer = (Composer)o;
         changed = ((Number)changedArg).intValue();
         if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
            ((ComposableLambda)this.content).invoke(composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      case 9:
         composer = (Composer)o;
         changed = ((Number)changedArg).intValue();
         if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
            ((ComposableLambda)this.content).invoke(composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      // Kind 10 repeats the ComposableLambda path of kinds 7 to 9.
      case 10:
         composer = (Composer)o;
         changed = ((Number)changedArg).intValue();
         if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
            ((ComposableLambda)this.content).invoke(composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      // Kind 11 takes the ComposeLambda from app.ui.compose4.
      case 11:
         composer = (Composer)o;
         changed = ((Number)changedArg).intValue();
         if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
            ((app.ui.compose4.ComposeLambda)this.content).invoke(composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      // Same ComposableLambda path as kinds 7 to 10.
      case 12:
         composer = (Composer)o;
         changed = ((Number)changedArg).intValue();
         if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
            ((ComposableLambda)this.content).invoke(composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      // Kind 13 expects a StateUpdater, the only branch that does.
      case 13:
         composer = (Composer)o;
         changed = ((Number)changedArg).intValue();
         if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
            ((StateUpdater)this.content).invoke(composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      case 14:
         composer = (Composer)o;
         changed = ((Number)changedArg).intValue();
         if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
            ((ComposableLambda)this.content).invoke(composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      // Kinds 14 and 15 repeat the ComposableLambda path of kind 7.
      case 15:
         composer = (Composer)o;
         changed = ((Number)changedArg).intValue();
         if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
            ((ComposableLambda)this.content).invoke(composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      // Kind 16 expects app.flow3.ContentLambda, a third class with that simple name.
      case 16:
         composer = (Composer)o;
         changed = ((Number)changedArg).intValue();
         if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
            ((app.flow3.ContentLambda)this.content).invoke(composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      case 17:
         composer = (Composer)o;
         changed = ((Number)changedArg).intValue();
         if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
            ((auth.events.ContentLambda)this.content).invoke(composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      // Kinds 18, 19 and 20 each take a distinct type: ScreenEffectLambda, IconLambda and
      // ScreenContentLambda.
      case 18:
         composer = (Composer)o;
         changed = ((Number)changedArg).intValue();
         if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
            ((ScreenEffectLambda)this.content).invoke(composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      case 19:
         composer = (Composer)o;
         changed = ((Number)changedArg).intValue();
         if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
            ((IconLambda)this.content).invoke(composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      case 20:
         composer = (Composer)o;
         changed = ((Number)changedArg).intValue();
         if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
            ((ScreenContentLambda)this.content).invoke(composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      // Kinds 21 to 23 share the ComposeBannerLambda path with identical bodies.
      case 21:
         composer = (Composer)o;
         changed = ((Number)changedArg).intValue();
         if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
            ((ComposeBannerLambda)this.content).invoke(composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      case 22:
         composer = (Composer)o;
         changed = ((Number)changedArg).intValue();
         if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
            ((ComposeBannerLambda)this.content).invoke(composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      case 23:
         composer = (Composer)o;
         changed = ((Number)changedArg).intValue();
         if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
            ((ComposeBannerLambda)this.content).invoke(composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      // Kinds 24 to 26 and the default all expect ComposeContentLambda, so an unlisted kind
      // behaves like kind 24.
      case 24:
         composer = (Composer)o;
         changed = ((Number)changedArg).intValue();
         if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
            ((ComposeContentLambda)this.content).invoke(composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      case 25:
         composer = (Composer)o;
         changed = ((Number)changedArg).intValue();
         if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
            ((ComposeContentLambda)this.content).invoke(composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      case 26:
         composer = (Composer)o;
         changed = ((Number)changedArg).intValue();
         if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
            ((ComposeContentLambda)this.content).invoke(composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      case 27:
         composer = (Composer)o;
         changed = ((Number)changedArg).intValue();
         if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
            ((TextContentLambda)this.content).invoke(composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      // Kinds 27 and 28 both expect a TextContentLambda.
      case 28:
         composer = (Composer)o;
         changed = ((Number)changedArg).intValue();
         if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
            ((TextContentLambda)this.content).invoke(composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      // Any kind not listed above, such as 29 or a negative number, lands here and needs a
      // ComposeContentLambda.
      default:
         composer = (Composer)o;
         changed = ((Number)changedArg).intValue();
         if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
            ((ComposeContentLambda)this.content).invoke(composer, 0);
         } else {
            // On a skip the content is never cast, so even a content of the wrong type passes
            // without error here.
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
   }
}
