/*
 * Re-invokes one of seven composables with the arguments captured when the instance was built,
 * passing changed with its low bit set through updateChangedFlags. Each typed constructor fixes
 * kind for one target and stores its parameters in the slots that target's call reads back. The
 * general constructor takes kind explicitly and is the only way to reach kinds 3 and 4. Slots are
 * untyped, so invoke casts each one to the parameter type of the chosen call.
 */
package app.ui.compose2;

import java.util.List;
import java.util.Map;

import app.zalmevik.ui2.ZalmeVikComposablesKt;
import currency2.Money;
import app.details.BaseViewModel;
import app.details.FormScreens;
import app.form3.Form;
import app.menu.MenuMarker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda shared by several composables; kind selects which one is re-invoked.
public final class SwitchingLambda implements Function2 {
   /**
    * 0 to 5 pick a named case; any other value, including the 6 set by the t8.l constructor, runs
    * the default branch.
    */
   public final int kind;
   public final Object first;
   public final Object second;
   /**
    * Kept as its own typed slot because every target takes a Modifier, though at a different
    * position in each call.
    */
   public final androidx.compose.ui.Modifier modifier;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final Object sixth;
   public final Object seventh;
   /**
    * Stored raw; invoke ORs in 1 first, so changed = 6 reaches updateChangedFlags as 7 and changed
    * = 0 as 1.
    */
   public final int changed;
   /**
    * Passed on as stored by kinds 0 to 5, but the default branch also runs it through
    * updateChangedFlags.
    */
   public final int defaults;

   /**
    * Sets kind 5 for renderAnimatedSection; the parameter order matches that call, with modifier
    * third.
    */
   public SwitchingLambda(MenuMarker first, BaseViewModel second, androidx.compose.ui.Modifier modifier, i1.d1_2 third, kotlin.jvm.functions.Function3 fourth, kotlin.jvm.functions.Function3 fifth, Function2 sixth, k2.b_2 seventh, int changed, int defaults) {
      this.kind = 5;
      this.first = first;
      this.second = second;
      this.modifier = modifier;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.seventh = seventh;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            c2.n_2 composer = (c2.n_2)composerArg;
            int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            // Slot names follow storage, not call order: the Tone sits in fourth yet is passed
            // before the String in third.
            ButtonKt.iconActionItem((String)this.first, (String)this.second, (Tone)this.fourth, (String)this.third, (Function0)this.fifth, this.modifier, (Integer)this.sixth, (a3.b_2)this.seventh, composer, flags, this.defaults);
            return Unit.INSTANCE;
         }
         case 1: {
            c2.n_2 composer = (c2.n_2)composerArg;
            int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ArticleBlocks.drawBlockList((List)this.first, (Function1)this.second, (kotlin.jvm.functions.Function3)this.third, (Function1)this.fourth, this.modifier, (kotlin.jvm.functions.Function3)this.fifth, (Function1)this.sixth, (i1.d1_2)this.seventh, composer, flags, this.defaults);
            return Unit.INSTANCE;
         }
         case 2: {
            c2.n_2 composer = (c2.n_2)composerArg;
            int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ComposeComponentsKt.HtmlWebView((String)this.first, this.modifier, (Map)this.second, (Function1)this.third, (Function1)this.fourth, (Function1)this.fifth, (Function1)this.sixth, (WebViewHolder)this.seventh, composer, flags, this.defaults);
            return Unit.INSTANCE;
         }
         case 3: {
            c2.n_2 composer = (c2.n_2)composerArg;
            int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            // Kind 3 expects Strings in first to fourth and sixth, a Money in fifth and a Boolean
            // in seventh.
            ZalmeVikComposablesKt.TraderCardContent((String)this.first, (String)this.second, (String)this.third, (String)this.fourth, (Money)this.fifth, this.modifier, (String)this.sixth, (Boolean)this.seventh, composer, flags, this.defaults);
            return Unit.INSTANCE;
         }
         case 4: {
            c2.n_2 composer = (c2.n_2)composerArg;
            int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            FormScreens.renderFieldGroups((Form)this.first, (i1.d1_2)this.second, (Function2)this.third, (kotlin.jvm.functions.Function3)this.fourth, (kotlin.jvm.functions.Function3)this.fifth, this.modifier, (i1.d1_2)this.sixth, (i1.h_2)this.seventh, composer, flags, this.defaults);
            return Unit.INSTANCE;
         }
         case 5: {
            c2.n_2 composer = (c2.n_2)composerArg;
            int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            FormScreens.renderAnimatedSection((MenuMarker)this.first, (BaseViewModel)this.second, this.modifier, (i1.d1_2)this.third, (kotlin.jvm.functions.Function3)this.fourth, (kotlin.jvm.functions.Function3)this.fifth, (Function2)this.sixth, (k2.b_2)this.seventh, composer, flags, this.defaults);
            return Unit.INSTANCE;
         }
         default: {
            c2.n_2 composer = (c2.n_2)composerArg;
            int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            int defaultFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.defaults);
            // First and second are passed in swapped order, so the t8.l stored in second becomes
            // the first argument.
            t8.k_2.g((t8.l)this.second, (String)this.first, this.modifier, (Function1)this.third, (Function1)this.fourth, (o2.d_2)this.fifth, (l3.k_2)this.sixth, (k2.b_2)this.seventh, composer, flags, defaultFlags);
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Parameter order is fixed, with modifier sixth, whatever the target's own order; each value
    * must go in the slot the chosen kind casts from, or invoke fails with ClassCastException.
    */
   public SwitchingLambda(Object first, Object second, Object third, Object fourth, Object fifth, androidx.compose.ui.Modifier modifier, Object sixth, Object seventh, int changed, int defaults, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.modifier = modifier;
      this.sixth = sixth;
      this.seventh = seventh;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Sets kind 0; fourth comes before third here in the same order iconActionItem takes them.
    */
   public SwitchingLambda(String first, String second, Tone fourth, String third, Function0 fifth, androidx.compose.ui.Modifier modifier, Integer sixth, a3.b_2 seventh, int changed, int defaults) {
      this.kind = 0;
      this.first = first;
      this.second = second;
      this.fourth = fourth;
      this.third = third;
      this.fifth = fifth;
      this.modifier = modifier;
      this.sixth = sixth;
      this.seventh = seventh;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Sets kind 2 for HtmlWebView, with modifier second to match that call.
    */
   public SwitchingLambda(String first, androidx.compose.ui.Modifier modifier, Map second, Function1 third, Function1 fourth, Function1 fifth, Function1 sixth, WebViewHolder seventh, int changed, int defaults) {
      this.kind = 2;
      this.first = first;
      this.modifier = modifier;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.seventh = seventh;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Sets kind 1 for drawBlockList, with modifier fifth to match that call.
    */
   public SwitchingLambda(List first, Function1 second, kotlin.jvm.functions.Function3 third, Function1 fourth, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function3 fifth, Function1 sixth, i1.d1_2 seventh, int changed, int defaults) {
      this.kind = 1;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.modifier = modifier;
      this.fifth = fifth;
      this.sixth = sixth;
      this.seventh = seventh;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Sets kind 6, which falls to the default branch; the t8.l comes first here, matching t8.k_2.g,
    * but is stored in second.
    */
   public SwitchingLambda(t8.l second, String first, androidx.compose.ui.Modifier modifier, Function1 third, Function1 fourth, o2.d_2 fifth, l3.k_2 sixth, k2.b_2 seventh, int changed, int defaults) {
      this.kind = 6;
      this.second = second;
      this.first = first;
      this.modifier = modifier;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.seventh = seventh;
      this.changed = changed;
      this.defaults = defaults;
   }
}
