/*
 * Helpers that drive a composer `n_2` directly, keeping values in its slots and recomputing them
 * only when the slot is empty or an input changed. `showContent` resolves a screen model, renders
 * it and attaches a remembered effect. `crossfadeLabeled` builds a transition labelled "Crossfade"
 * and hands it to `crossfadeAnimatedContent`. That function keeps a list of visible states and a
 * map to their content, prunes the list once the transition settles, and emits one node containing
 * every visible state's content. Both crossfade functions leave a restart lambda on the current
 * scope with their arguments.
 */
package app.ui

import app.animation.d_2
import app.animation.o0_2
import app.animation.r0_2
import android.content.Context
import android.graphics.drawable.Drawable
import app.components.ScreenScaffold
import app.config.ConfigLocals
import app.di.Scope
import app.di.ScopeLocals
import app.effects.ScreenEffectLambda
import app.navigation.Navigator
import app.navigation.NavigatorLocals
import app.navigation.Screen
import app.navigation.ScreenLocals
import app.screens.ScreenContentLambda
import app.portfolio2.UploadDocumentsFeature
import animation2.o1_2
import animation2.r1_2
import animation2.s1_2
import app.task.j_2
import app.task.n_2
import app.ui.lambda.b_2
import app.ui.lambda.c_2
import app.state.snapshot.q_2
import o2.p_2
import widget.m2_2
import y0.i0_2

fun showContent(model: UploadDocumentsFeature?, composer: n_2, defaults: Int) {
    val empty = j_2.a
    var screenModel = model
    // Bit 0 set: no model was passed, so it is resolved from the current scope and remembered
    if ((defaults and 1) != 0) {
        val parameters = emptyArray<Any?>()
        // The model is stored in a composer slot and fetched from the scope again only when `g`
        // reports the scope as changed or the slot is still empty.
        val scope = composer.k(ScopeLocals.LocalScope) as Scope
        val key = ScreenLocals.keyOf(composer.k(ScreenLocals.LocalScreen) as Screen)
        val scopeChanged = composer.g(scope)
        var stored = composer.O()
        if (scopeChanged || stored === empty) {
            stored = scope.get(key, UploadDocumentsFeature::class, false, *parameters) as UploadDocumentsFeature
            composer.o0(stored)
        }
        screenModel = stored as UploadDocumentsFeature
    }
    val content = c_2.e(104678109, true, ScreenContentLambda(12, screenModel), composer)
    val navigator = composer.k(NavigatorLocals.LocalNavigator) as Navigator
    ScreenScaffold.render(screenModel, !(composer.k(ConfigLocals.LocalFlag) as Boolean), content, composer, 384)
    // `or` is used instead of `||`, so both `i` checks run whatever the first returns. The effect
    // is rebuilt when either the model or the navigator changed.
    val effectInputsChanged = composer.i(screenModel) or composer.i(navigator)
    var effect = composer.O()
    if (effectInputsChanged || effect === empty) {
        effect = ScreenEffectLambda(screenModel, navigator, null, 23)
        composer.o0(effect)
    }
    c2.b_2.f(composer, screenModel, effect as Function2<*, *, *>)
}

@Suppress("UNCHECKED_CAST")
fun crossfadeAnimatedContent(
    transition: o1_2,
    modifier: p_2,
    animationSpec: s1_2,
    contentKey: Function1<*, *>?,
    content: b_2,
    composer: n_2,
    changed: Int,
) {
    composer.f0(679005231)
    // Each argument slot left zero in `changed` receives 4, 32, 256 or 16384 when its argument is
    // reported changed, and 2, 16, 128 or 8192 otherwise. For example, an unchanged transition
    // with `changed` 0 gives `dirty` 2.
    var dirty = if ((changed and 6) == 0) (if (composer.g(transition)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(modifier)) 32 else 16)
    }
    // 0xc00 marks the content key as a default argument
    var flags = (if ((changed and 0x180) == 0) dirty or (if (composer.i(animationSpec)) 256 else 128) else dirty) or 0xc00
    if ((changed and 0x6000) == 0) {
        flags = flags or (if (composer.i(content)) 16384 else 8192)
    }
    val usedContentKey: Function1<*, *>?
    if (composer.T(flags and 1, (flags and 0x2493) != 9362)) {
        val defaultContentKey = d_2.m
        val empty = j_2.a
        var storedStates = composer.O()
        // The visible-state list is created once, seeded with the transition's current state
        // `c()`, and kept across later calls.
        if (storedStates === empty) {
            val states = q_2<Any?>()
            storedStates = states
            states.add(transition.c())
            composer.o0(storedStates)
        }
        val currentlyVisible = storedStates as q_2<Any?>
        var storedContents = composer.O()
        if (storedContents === empty) {
            storedContents = i0_2<Any?, Any?>()
            composer.o0(storedContents)
        }
        val contentMap = storedContents as i0_2<Any?, Any?>
        val currentState = transition.c()
        val targetState = transition.d
        // Once the transition has settled, drop every state other than the target
        if (currentState == targetState.value) {
            composer.d0(860925177)
            // The list already holds only the target, so nothing is pruned.
            if (currentlyVisible.size == 1 && currentlyVisible[0] == targetState.value) {
                composer.d0(861249809)
                composer.q(false)
            } else {
                composer.d0(861059531)
                // `(flags and 0xe) == 4` means the transition slot was marked changed, so the
                // predicate `p0_2` is built again for the new transition.
                val transitionChanged = (flags and 0xe) == 4
                var removeStale = composer.O()
                if (transitionChanged || removeStale === empty) {
                    removeStale = a1.p0_2(transition, 0)
                    composer.o0(removeStale)
                }
                s70.a0_2.t(currentlyVisible, removeStale as Function1<Any?, Boolean>)
                contentMap.a()
                composer.q(false)
            }
            composer.q(false)
        } else {
            composer.d0(861255761)
            composer.q(false)
        }
        // A new target state replaces an equal entry or is appended, then all contents are rebuilt
        if (!contentMap.b(targetState.value)) {
            composer.d0(861316428)
            // Linear search for the first entry equal to the target. For example, with [A, B],
            // target B gives index 1 and is overwritten in place, while target C gives -1 and is
            // appended.
            val iterator = currentlyVisible.listIterator()
            var targetIndex = 0
            while (true) {
                if (!iterator.hasNext()) {
                    targetIndex = -1
                    break
                }
                if (iterator.next() == targetState.value) {
                    break
                }
                targetIndex++
            }
            if (targetIndex == -1) {
                currentlyVisible.add(targetState.value)
            } else {
                currentlyVisible[targetIndex] = targetState.value
            }
            contentMap.a()
            val size = currentlyVisible.size
            // A new `r0_2` lambda is built for every visible state, not only the new target, each
            // capturing the transition, spec, state and content.
            for (index in 0 until size) {
                val stateForContent = currentlyVisible[index]
                contentMap.l(
                    stateForContent,
                    c_2.e(-1426421288, true, r0_2(transition, animationSpec, stateForContent, content, 0), composer),
                )
            }
            composer.q(false)
        } else {
            composer.d0(862059281)
            composer.q(false)
        }
        val measurePolicy = i1.p_2.d(o2.c_2.a, false)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materializedModifier = o2.a_2.c(composer, modifier)
        val createNode = n3.j_2.b
        composer.h0()
        // When `composer.O` is true the node is created through `n3.j_2.b`; otherwise `r0()` is
        // called. The node's properties are then set through `c2.b_2.B`.
        if (composer.O) {
            composer.l(createNode)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, measurePolicy, n3.j_2.f)
        c2.b_2.B(composer, localMap, n3.j_2.e)
        val setCompositeKeyHash = n3.j_2.g
        // The key hash is written when `composer.O` is true or when the value from `O()` differs
        // from `compositeKeyHash`.
        if (composer.O || composer.O() != compositeKeyHash) {
            a1.a_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        c2.b_2.B(composer, materializedModifier, n3.j_2.d)
        composer.d0(-187474512)
        val count = currentlyVisible.size
        for (index in 0 until count) {
            val state = currentlyVisible[index]
            // Each state's content is grouped under `a0` with the state as key. A state with no
            // entry in the map emits nothing inside its group.
            composer.a0(-1081865889, state)
            val stateContent = contentMap.g(state) as Function2<Any?, Any?, Any?>?
            if (stateContent == null) {
                composer.d0(821932266)
            } else {
                composer.d0(-1081864713)
                stateContent.invoke(composer, 0)
            }
            composer.q(false)
            composer.q(false)
        }
        composer.q(false)
        composer.q(true)
        usedContentKey = defaultContentKey
    } else {
        composer.W()
        usedContentKey = contentKey
    }
    val scope = composer.u()
    if (scope != null) {
        // The restart lambda gets the original `changed` value and the content key actually used,
        // so a rerun repeats the call with the same arguments.
        scope.d = a1.n_2(transition, modifier, animationSpec, usedContentKey, content, changed)
    }
}

fun crossfadeLabeled(
    target: Any?,
    modifier: p_2,
    animationSpec: s1_2,
    label: String?,
    content: b_2,
    composer: n_2,
    changed: Int,
) {
    composer.f0(-310686752)
    var dirty = if ((changed and 6) == 0) (if (composer.g(target)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.i(animationSpec)) 256 else 128)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.i(content)) 16384 else 8192)
    }
    val flags = dirty or 0xc00
    val usedLabel: String?
    if (composer.T(flags and 1, (flags and 0x2493) != 9362)) {
        // The mask 0xe3f0 keeps the modifier, spec and content slots but clears bit 0, the target
        // slot and the label slot. This fits the new arguments: the created transition and a null
        // `contentKey`.
        crossfadeAnimatedContent(
            r1_2.d(target, "Crossfade", composer, (flags and 0xe) or 0x30, 0),
            modifier,
            animationSpec,
            null,
            content,
            composer,
            flags and 0xe3f0,
        )
        usedLabel = "Crossfade"
    } else {
        composer.W()
        // `label` is used only on this skipped path; a run that executes always reports
        // "Crossfade".
        usedLabel = label
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = o0_2(target, modifier, animationSpec, usedLabel, content, changed)
    }
}

/**
 * Returns whatever `m2_2.d().f` gives for the resource, and the declared type allows null.
 */
fun resolveDrawable(ctx: Context, resId: Int): Drawable? =
    m2_2.d().f(ctx, resId)
