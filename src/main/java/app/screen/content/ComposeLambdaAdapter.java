/*
 * Runs one of many small two-argument behaviours, chosen by the integer kind fixed at construction
 * and applied to the one captured object. Most kinds read the arguments as a Composer and an int
 * of change flags. They ask the composer whether to run, then either call the captured content
 * with that composer and 0, or call skipToGroupEnd. Kinds 19, 20 and 26 skip that test: they open
 * a replace group, render a screen, close the group and return null. Kind 15 builds a
 * TradeViewModel from a Symbol and an OrderSide instead, and kind 16 emits a form field change.
 */
package app.screen.content;

import app.runtime.Composer;

import androidx.compose.ui.Modifier;
import app.ui.compose2.ButtonKt;
import app.ui.compose2.ComposeCallbackLambda;
import app.ui.compose2.IconLambda;
import app.ui.compose2.Magnitude;

import app.profile.ProfileTab;
import app.profile.settings.ProfileSectionKt;

import app.trade.state.TradeStateAction;
import app.trade.state.TradeStateHolder;
import app.trade.ui2.TradeViewModel;

import app.chart.model.OrderSide;

import cache.model.Symbol;

import app.form.FormViewModel;
import app.form3.FieldId2;
import app.form3.FormValue;

import app.events.EventChannel;

import app.trades.TraderCardState;
import app.trades.TradingScreens;

import app.flow.ui.AccountMode;
import app.flow.ui.ScreenContentLambda;
import app.flow.ui.SecurityMode;
import app.flow.ui.SettingsMode;

import app.home.HomeContent;

import app.onboarding.OnboardingContent;

import app.di.AppComponent;

import app.env.AppEnvironment;

import app.section.SectionType;
import app.section.ui.SectionScreenKt;

import app.instrument.detail.InstrumentScreenKt;

import app.quote.QuoteState;

import app.widget.configure.ConfigureContent;

import app.ui.content2.ActionLambda;

import app.cabinet.ui3.ContentLambda;

import app.entry.EntryContent;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shared body for several two-argument lambdas; {@code kind} selects which one runs
 * against the captured object.
 */
public final class ComposeLambdaAdapter implements Function2 {
   /**
    * Selects the branch in invoke. Values 0 to 28 have their own case, and any other value,
    * negative ones included, falls to the default branch.
    */
   public final int kind;
   /**
    * The object the chosen branch acts on. Each branch casts it to the type it expects, so a kind
    * paired with the wrong object fails with ClassCastException when invoke runs, not when the
    * adapter is built.
    */
   public final Object captured;

   /**
    * Stores both values unchanged; nothing here ties kind to the runtime type of captured.
    */
   public ComposeLambdaAdapter(int kind, Object captured) {
      this.kind = kind;
      this.captured = captured;
   }

   /**
    * Returns Unit.INSTANCE for the gated branches and kind 16, null for kinds 19, 20 and 26, and a
    * new TradeViewModel for kind 15, so a caller cannot count on a non-null result.
    */
   @Override
   public final Object invoke(Object first, Object second) {
      Object target = this.captured;
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer) first;
            int changed = ((Number) second).intValue();
            // The first argument to shouldExecute is bit 0 of the flags, and the second is false
            // only when the low two bits equal 2. For example, changed = 2 gives (0, false),
            // changed = 3 gives (1, true) and changed = 0 gives (0, true).
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ((ContentBlock) target).invoke(composer, 0);
            } else {
               // Reached only when shouldExecute returns false, so the captured content is not
               // called on this pass.
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         // Kinds 0, 1 and 5 to 10 share this same gated body on a ContentBlock; only the kind
         // value passed at construction tells them apart.
         case 1: {
            Composer composer = (Composer) first;
            int changed = ((Number) second).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ((ContentBlock) target).invoke(composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         // Kind 2 applies the same gate to HomeContent. As in every gated branch, the content is
         // called with 0 as its own flags, whatever flags arrived here.
         case 2: {
            Composer composer = (Composer) first;
            int changed = ((Number) second).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ((HomeContent) target).invoke(composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         // Kinds 3 and 4 gate the compose2 callback and icon lambdas, and kind 11 gates an
         // OnboardingContent, all with the same body as kind 0.
         case 3: {
            Composer composer = (Composer) first;
            int changed = ((Number) second).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ((ComposeCallbackLambda) target).invoke(composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 4: {
            Composer composer = (Composer) first;
            int changed = ((Number) second).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ((IconLambda) target).invoke(composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 5: {
            Composer composer = (Composer) first;
            int changed = ((Number) second).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ((ContentBlock) target).invoke(composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 6: {
            Composer composer = (Composer) first;
            int changed = ((Number) second).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ((ContentBlock) target).invoke(composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 7: {
            Composer composer = (Composer) first;
            int changed = ((Number) second).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ((ContentBlock) target).invoke(composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 8: {
            Composer composer = (Composer) first;
            int changed = ((Number) second).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ((ContentBlock) target).invoke(composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 9: {
            Composer composer = (Composer) first;
            int changed = ((Number) second).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ((ContentBlock) target).invoke(composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 10: {
            Composer composer = (Composer) first;
            int changed = ((Number) second).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ((ContentBlock) target).invoke(composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 11: {
            Composer composer = (Composer) first;
            int changed = ((Number) second).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ((OnboardingContent) target).invoke(composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         // Kinds 12 to 14 apply the gate to a ContentSlot.
         case 12: {
            Composer composer = (Composer) first;
            int changed = ((Number) second).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ((ContentSlot) target).invoke(composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 13: {
            Composer composer = (Composer) first;
            int changed = ((Number) second).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ((ContentSlot) target).invoke(composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 14: {
            Composer composer = (Composer) first;
            int changed = ((Number) second).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ((ContentSlot) target).invoke(composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 15: {
            // Kind 15 does not follow the Composer convention: the first argument is a Symbol,
            // whose value string is unwrapped, and the second is an OrderSide.
            String symbol = ((Symbol) first).value;
            OrderSide side = (OrderSide) second;
            TradeStateHolder holder = (TradeStateHolder) target;
            // The results of the holder's quote, amount, limits and settings getters are taken at
            // this call and passed in. The TradeStateAction also keeps a reference to the holder
            // itself.
            return new TradeViewModel(symbol, side, holder.quote(), holder.amount(), holder.limits(), holder.settings(),
                  new TradeStateAction(holder, 13));
         }
         case 16: {
            // Kind 16 unwraps the field id to its string and builds a fresh FieldId2 from it, so
            // the emitted Pair holds a new key object with the same string value.
            String fieldName = ((FieldId2) first).value;
            FormValue value = (FormValue) second;
            EventChannel events = ((FormViewModel) target).events;
            FieldId2 fieldId = new FieldId2(fieldName);
            // Sends the field and value pair on the form's event channel and returns Unit; nothing
            // is rendered in this branch.
            events.emit(new Pair<>(fieldId, value));
            return Unit.INSTANCE;
         }
         case 17: {
            Composer composer = (Composer) first;
            int changed = ((Number) second).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               Modifier modifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion, 1.0F);
               // Kind 17 renders its own Button instead of delegating. The captured
               // TraderCardState supplies only the label, and the button's content comes from
               // TradingScreens.buttonContent.
               ButtonKt.Button(((TraderCardState) target).label, modifier, false, false, Magnitude.Medium, null, null, null,
                     TradingScreens.buttonContent, composer, 100687920, 236);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         // Kinds 18, 24 and 25 wrap another ComposeLambdaAdapter. When the gate passes, the inner
         // adapter runs with flags 0, so if it is a gated kind its own test sees shouldExecute(0,
         // true).
         case 18: {
            Composer composer = (Composer) first;
            int changed = ((Number) second).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ((ComposeLambdaAdapter) target).invoke(composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 19: {
            Composer composer = (Composer) first;
            ((Number) second).intValue();
            // Kinds 19, 20 and 26 read the flags but never test them, so they render on every
            // call. The replace group opened here is closed by composer.end(false) before the
            // branch returns.
            composer.startReplaceGroup(1054861339);
            // The environment is only required to be present; the cabinet section is shown regardless.
            ((AppComponent) target).core.config.environment.getClass();
            AppEnvironment environment = AppEnvironment.Cabinet;
            // Always shows the Cabinet section, with null as the second argument and 2 as flags.
            SectionScreenKt.SectionScreen(SectionType.Cabinet, null, composer, 2);
            composer.end(false);
            return null;
         }
         case 20: {
            Composer composer = (Composer) first;
            ((Number) second).intValue();
            composer.startReplaceGroup(717195250);
            // Kind 20 hands the captured QuoteState straight to the instrument screen inside its
            // own replace group.
            InstrumentScreenKt.InstrumentScreen((QuoteState) target, null, composer, 2);
            composer.end(false);
            return null;
         }
         // Kinds 21 and 22 gate a ScreenContentLambda, kind 23 a ConfigureContent, kind 27 an
         // ActionLambda and kind 28 a ContentLambda.
         case 21: {
            Composer composer = (Composer) first;
            int changed = ((Number) second).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ((ScreenContentLambda) target).invoke(composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 22: {
            Composer composer = (Composer) first;
            int changed = ((Number) second).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ((ScreenContentLambda) target).invoke(composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 23: {
            Composer composer = (Composer) first;
            int changed = ((Number) second).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ((ConfigureContent) target).invoke(composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 24: {
            Composer composer = (Composer) first;
            int changed = ((Number) second).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ((ComposeLambdaAdapter) target).invoke(composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 25: {
            Composer composer = (Composer) first;
            int changed = ((Number) second).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ((ComposeLambdaAdapter) target).invoke(composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 26: {
            Composer composer = (Composer) first;
            ((Number) second).intValue();
            composer.startReplaceGroup(-2004817429);
            AccountMode mode = (AccountMode) target;
            // The tab comes from the runtime type of the mode. A SecurityMode gives Security, a
            // SettingsMode gives Settings, and any other AccountMode gives Profile; the
            // SecurityMode test runs first.
            ProfileSectionKt.ProfileSection(mode instanceof SecurityMode ? ProfileTab.Security
                  : mode instanceof SettingsMode ? ProfileTab.Settings : ProfileTab.Profile, null, composer, 2);
            composer.end(false);
            return null;
         }
         case 27: {
            Composer composer = (Composer) first;
            int changed = ((Number) second).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ((ActionLambda) target).invoke(composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 28: {
            Composer composer = (Composer) first;
            int changed = ((Number) second).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ((ContentLambda) target).invoke(composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         // Any kind not matched above, including values over 28 or below 0, treats the captured
         // object as EntryContent.
         default: {
            Composer composer = (Composer) first;
            int changed = ((Number) second).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ((EntryContent) target).invoke(composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
      }
   }
}
