/*
 * Compose helpers that show a ChildStack with an animation. ContentWrapper subscribes to a stack
 * value and passes the current stack to BottomSheetContent. BottomSheetContent gathers the keys of
 * the stack's items and hands them to BoundSetContent, which ties them to a saveable state holder
 * through a disposable effect. It then picks an animation, either the argument or one from the
 * local provider, and runs it over the stack. SpacedContent is independent: it re-provides the
 * local density with a fixed second value before composing its content. Each function stores a
 * restart block that calls it again with its original changed bits.
 */
package app.ui2;

import java.util.HashSet;

import animation.ChildAnimation;
import animation.ChildAnimationProvider;
import animation.ChildAnimationProviders;
import animation.DefaultChildAnimation;
import app.pagelist.ComposeLambda;
import child.StackChild;
import children.ChildContentLambda;
import children.KeyTracker;
import collections.ReadOnlyList;
import accountfilter.ComposeLambda2;
import functions.ComposableContent;
import kotlin.jvm.functions.Function1;
import app.ui.lambda.ComposableLambdaImpl;
import observable.ChildStackValue;
import platform.LocalDensityKey;
import app.ui.compose2.FloatComposeLambda;
import restart.StackContentRestart;
import app.task.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.task.CompositionLocalKey;
import app.task.ScopeUpdate;
import saveable.StateHolder;
import saveable.StateHolderImpl;
import app.authorprofile.ScreenContentLambda;
import app.nav.stack.ChildStack;
import androidx.compose.ui.Modifier;
import app.density.Density;
import units.FixedDensity;

public abstract class ComposeHelpers {
    /**
     * Builds a fresh key set from the stack on every run that is not skipped. The state holder and
     * that set go to BoundSetContent before the animation runs, so bindings for the current
     * children are established first.
     */
    public static final void BottomSheetContent(ChildStack stack, ChildAnimation animation, ComposableContent content, Composer composer, int changed) {
        composer.startRestartGroup(100558968);
        int dirty;
        // Each argument owns a small slot of bits in changed. When the caller leaves a slot at
        // zero, the composer is asked: 4, shifted to 32, 256 or 2048 for later slots, means
        // changed, and 2, shifted to 16, 128 or 1024, means unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(stack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(androidx.compose.ui.Modifier.Companion) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // Bit 0x200 in changed makes the animation comparison use identity (changedInstance)
            // instead of changed.
            dirty |= ((changed & 0x200) == 0 ? composer.changed(animation) : composer.changedInstance(animation)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(content) ? 2048 : 1024;
        }
        // The mask 0x493 keeps bit 0 plus the unchanged bit of each of the four slots. Equality
        // with 1170 means every slot is unchanged and bit 0 is clear, and even then the body is
        // skipped only if the composer is skipping.
        if ((dirty & 0x493) == 1170 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            StateHolderImpl stateHolder = StateHolders.rememberStateHolder(composer);
            ReadOnlyList items = stack.items;
            HashSet keys = new HashSet<>();
            for (StackChild child : (Iterable<StackChild>) items) {
                // Items that map to the same key collapse into one set entry.
                keys.add(ChildKeys.keyOf(child));
            }
            BoundSetContent(stateHolder, keys, composer, 0);
            ChildAnimationProvider provider = (ChildAnimationProvider) composer.consume(ChildAnimationProviders.LOCAL);
            composer.startReplaceGroup(1543419138);
            ChildAnimation resolved;
            // With no explicit animation the local provider is asked for one, again whenever it
            // changes; only if it gives none is the DefaultChildAnimation fallback below used.
            if (animation == null) {
                composer.startReplaceGroup(1543419541);
                boolean providerChanged = composer.changed(provider);
                Object remembered = composer.rememberedValue();
                if (providerChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered = provider.provide();
                    composer.updateRememberedValue(remembered);
                }
                resolved = (ChildAnimation) remembered;
                composer.endReplaceGroup();
            } else {
                resolved = animation;
            }
            // After the group closes, a null result, meaning no argument and nothing from the
            // provider, falls back to a new DefaultChildAnimation. animate receives dirty's stack
            // and modifier slots, with 0x180 filling the slot for the remembered content lambda.
            composer.endReplaceGroup();
            (resolved == null ? new DefaultChildAnimation() : resolved)
                    .animate(stack, ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1548770973, true, new ChildContentLambda(0, stateHolder, content), composer, 0)), composer, dirty & 0x70 | (dirty & 0xe | 0x180));
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // Holds the original changed bits, not dirty, so a restart recomputes each slot
            // itself.
            scopeUpdate.block = new StackContentRestart(stack, animation, content, changed, 18);
        }
    }

    public static final void ContentWrapper(ChildStackValue stackValue, Modifier modifier, ChildAnimation animation, ComposableContent content, Composer composer, int changed) {
        composer.startRestartGroup(669199561);
        // 0x30 fills the modifier slot without asking the composer, so modifier never stops a
        // skip. The other three slots are always compared.
        int dirty = (composer.changedInstance(stackValue) ? 4 : 2) | changed | 0x30 | (composer.changed(animation) ? 256 : 128) | (composer.changedInstance(content) ? 2048 : 1024);
        if ((dirty & 0x493) == 1170 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // dirty & 0xe hands the stackValue slot to subscribeAsState. dirty & 0x1ff0 forwards
            // the modifier, animation and content slots into the same positions of
            // BottomSheetContent, whose stack slot is left at zero so it compares the subscribed
            // stack itself.
            BottomSheetContent((ChildStack) ValueStates.subscribeAsState(stackValue, composer, dirty & 0xe).getValue(), animation, content, composer, dirty & 0x1ff0);
            // After a full run, modifier is replaced by Modifier.Companion, so the restart block
            // captures Companion. After a skip, it captures the modifier that was passed in.
            modifier = androidx.compose.ui.Modifier.Companion;
        }
        Modifier modifier2 = modifier;
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ScreenContentLambda(stackValue, modifier2, animation, content, changed, 1);
        }
    }

    public static final void SpacedContent(float fontScale, ComposableLambdaImpl content, Composer composer, int changed) {
        composer.startRestartGroup(1268505591);
        // OR-ing 6 fills fontScale's slot, so the skip decision depends only on content's slot
        // (16) and bit 0.
        int dirty = changed | 6;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            CompositionLocalKey densityKey = LocalDensityKey.LOCAL_DENSITY;
            float floatValue = ((Density) composer.consume(densityKey)).getDensity();
            // The FixedDensity is rebuilt only when the ambient density float changes. While that
            // value stays the same, content keeps receiving the same remembered Density instance.
            boolean invalid = composer.changedFloat(floatValue);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new FixedDensity(floatValue, 1.0F);
                composer.updateRememberedValue(remembered);
            }
            // content is composed with LOCAL_DENSITY overridden by the remembered FixedDensity,
            // which pairs the ambient density with 1.0F.
            ComposeUtils.compositionLocalProvider(densityKey.provides((Density) remembered), content, composer, 56);
            // After a run the restart block carries 1.0F as fontScale, whatever value was passed
            // in. After a skip it carries the passed value.
            fontScale = 1.0F;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new FloatComposeLambda(fontScale, content, changed, 1);
        }
    }

    public static final void BoundSetContent(StateHolder stateHolder, HashSet set, Composer composer, int changed) {
        composer.startRestartGroup(-290867539);
        // Skips only when both the stateHolder and set slots report unchanged, bit 0 of changed is
        // clear, and the composer is skipping.
        if ((((composer.changedInstance(stateHolder) ? 4 : 2) | changed | (composer.changedInstance(set) ? 32 : 16)) & 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(647264842);
            boolean invalid = composer.changed(stateHolder);
            Object remembered = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The KeyTracker is remembered per stateHolder, and its keys are assigned only when it
            // is created. A different set on a later run does not overwrite keys here.
            if (invalid || remembered == empty) {
                KeyTracker value = new KeyTracker();
                remembered = value;
                value.keys = set;
                composer.updateRememberedValue(remembered);
            }
            KeyTracker bindings = (KeyTracker) remembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(647267484);
            // The effect lambda is rebuilt whenever the tracker, the set or the holder is a
            // different instance from last time.
            boolean invalid2 = composer.changedInstance(bindings) | composer.changedInstance(set) | composer.changedInstance(stateHolder);
            Object remembered2 = composer.rememberedValue();
            if (invalid2 || remembered2 == empty) {
                remembered2 = new ComposeLambda2(22, bindings, set, stateHolder);
                composer.updateRememberedValue(remembered2);
            }
            Function1 effect = (Function1) remembered2;
            composer.endReplaceGroup();
            // The effect is keyed on stateHolder and set, and runs the remembered lambda built
            // from the tracker, the set and the holder.
            ComposeUtils.disposableEffect(stateHolder, set, effect, composer);
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ComposeLambda(stateHolder, set, changed, 28);
        }
    }
}
