/*
 * Renders one of twenty-one screen sections, chosen by an index fixed at construction. Each branch
 * wraps a ScreenTransitionContent built for the shared navigator in the object k2.c_2.e returns,
 * then passes it to the state holder's e method under the navigator's instanceId. Cases 0 to 19
 * pass their own number to ScreenTransitionContent, and the default branch passes 20. The changed
 * flags from the second argument go through T first; when T returns false the branch calls W and
 * builds nothing. Every branch returns Unit.INSTANCE.
 */
package app.screen;

import app.flow.BackstackNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implements Function2 so a single class covers every section, and which section is built depends
 * only on index.
 */
public final class SectionContentLambda implements Function2 {

    /**
     * Values 0 to 19 reach ScreenTransitionContent unchanged, and any other value, negative
     * included, ends in the default branch, which passes 20.
     */
    public final int index;

    /**
     * Declared as l2.d_2 while the constructor takes an l2.g_2, which compiles only because g_2 is
     * assignable to d_2; every branch calls e on it.
     */
    public final l2.d_2 stateHolder;

    /**
     * Every branch shares the navigator: its instanceId becomes the key given to e, and the
     * navigator itself goes to each ScreenTransitionContent.
     */
    public final BackstackNavigator navigator;

    /**
     * index comes last here, unlike its place among the fields; nothing is checked, so a null
     * navigator fails only once a branch reads instanceId.
     */
    public SectionContentLambda(l2.g_2 stateHolder, BackstackNavigator navigator, int index) {
        this.index = index;
        this.stateHolder = stateHolder;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // index is final, so the same instance always takes the same branch.
        switch (this.index) {
            case 0: {
                c2.n_2 composer = (c2.n_2) obj;
                // obj2 is cast to Number rather than Integer, so any boxed numeric type is
                // accepted, and intValue drops a fractional part.
                int changed = ((Number) obj2).intValue();
                // Only the low two bits of changed reach T: changed = 3 gives 1 and true, changed
                // = 2 gives 0 and false, and changed = 6 gives 0 and (6 & 3) = 2, so false again.
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    BackstackNavigator navigator = this.navigator;
                    // The key is read on every pass, so a changed instanceId reaches e as a
                    // different key.
                    String key = navigator.instanceId;
                    // The constant and true given to k2.c_2.e are the same in every branch, so
                    // branches differ only in the number given to ScreenTransitionContent.
                    k2.b_2 content = k2.c_2.e(1370929667, true, new ScreenTransitionContent(navigator, 0), composer);
                    // stateHolder resolves to the field because no local has that name, and the
                    // trailing 48 is the same in all branches.
                    stateHolder.e(key, content, composer, 48);
                } else {
                    // When T returns false, neither key nor content is built and the navigator is
                    // not read.
                    composer.W();
                }
                // Unit.INSTANCE is returned on both paths.
                return Unit.INSTANCE;
            }
            case 1: {
                c2.n_2 composer = (c2.n_2) obj;
                int changed = ((Number) obj2).intValue();
                // With changed = 1: changed & 1 is 1 and (1 & 3) != 2 is true.
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    BackstackNavigator navigator = this.navigator;
                    String key = navigator.instanceId;
                    k2.b_2 content = k2.c_2.e(1370929667, true, new ScreenTransitionContent(navigator, 1), composer);
                    stateHolder.e(key, content, composer, 48);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                c2.n_2 composer = (c2.n_2) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    BackstackNavigator navigator = this.navigator;
                    String key = navigator.instanceId;
                    // Only the 2 given to ScreenTransitionContent separates this branch from case
                    // 0.
                    k2.b_2 content = k2.c_2.e(1370929667, true, new ScreenTransitionContent(navigator, 2), composer);
                    stateHolder.e(key, content, composer, 48);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                c2.n_2 composer = (c2.n_2) obj;
                int changed = ((Number) obj2).intValue();
                // With changed = 0: both changed & 1 and changed & 3 are 0, so the second argument
                // to T is true.
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    BackstackNavigator navigator = this.navigator;
                    String key = navigator.instanceId;
                    k2.b_2 content = k2.c_2.e(1370929667, true, new ScreenTransitionContent(navigator, 3), composer);
                    stateHolder.e(key, content, composer, 48);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                c2.n_2 composer = (c2.n_2) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    BackstackNavigator navigator = this.navigator;
                    // instanceId is read inside the T branch, so the navigator is dereferenced
                    // only when T returns true.
                    String key = navigator.instanceId;
                    k2.b_2 content = k2.c_2.e(1370929667, true, new ScreenTransitionContent(navigator, 4), composer);
                    stateHolder.e(key, content, composer, 48);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                c2.n_2 composer = (c2.n_2) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    BackstackNavigator navigator = this.navigator;
                    String key = navigator.instanceId;
                    k2.b_2 content = k2.c_2.e(1370929667, true, new ScreenTransitionContent(navigator, 5), composer);
                    stateHolder.e(key, content, composer, 48);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                c2.n_2 composer = (c2.n_2) obj;
                int changed = ((Number) obj2).intValue();
                // With changed = 7: changed & 1 is 1 and 7 & 3 is 3, so the second argument is
                // true.
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    BackstackNavigator navigator = this.navigator;
                    String key = navigator.instanceId;
                    k2.b_2 content = k2.c_2.e(1370929667, true, new ScreenTransitionContent(navigator, 6), composer);
                    stateHolder.e(key, content, composer, 48);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                c2.n_2 composer = (c2.n_2) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    BackstackNavigator navigator = this.navigator;
                    String key = navigator.instanceId;
                    // A fresh ScreenTransitionContent with 7 is built on every pass that reaches
                    // this line.
                    k2.b_2 content = k2.c_2.e(1370929667, true, new ScreenTransitionContent(navigator, 7), composer);
                    stateHolder.e(key, content, composer, 48);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                c2.n_2 composer = (c2.n_2) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    BackstackNavigator navigator = this.navigator;
                    String key = navigator.instanceId;
                    k2.b_2 content = k2.c_2.e(1370929667, true, new ScreenTransitionContent(navigator, 8), composer);
                    stateHolder.e(key, content, composer, 48);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                c2.n_2 composer = (c2.n_2) obj;
                int changed = ((Number) obj2).intValue();
                // With changed = 10: changed & 1 is 0 and 10 & 3 is 2, so the second argument is
                // false.
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    BackstackNavigator navigator = this.navigator;
                    String key = navigator.instanceId;
                    k2.b_2 content = k2.c_2.e(1370929667, true, new ScreenTransitionContent(navigator, 9), composer);
                    stateHolder.e(key, content, composer, 48);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                c2.n_2 composer = (c2.n_2) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    BackstackNavigator navigator = this.navigator;
                    String key = navigator.instanceId;
                    k2.b_2 content = k2.c_2.e(1370929667, true, new ScreenTransitionContent(navigator, 10), composer);
                    stateHolder.e(key, content, composer, 48);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                c2.n_2 composer = (c2.n_2) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    BackstackNavigator navigator = this.navigator;
                    String key = navigator.instanceId;
                    // The key and the content come from the same navigator field, so they always
                    // belong to one navigator.
                    k2.b_2 content = k2.c_2.e(1370929667, true, new ScreenTransitionContent(navigator, 11), composer);
                    stateHolder.e(key, content, composer, 48);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                c2.n_2 composer = (c2.n_2) obj;
                int changed = ((Number) obj2).intValue();
                // With changed = 5: changed & 1 is 1 and 5 & 3 is 1, so the second argument is
                // true.
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    BackstackNavigator navigator = this.navigator;
                    String key = navigator.instanceId;
                    k2.b_2 content = k2.c_2.e(1370929667, true, new ScreenTransitionContent(navigator, 12), composer);
                    stateHolder.e(key, content, composer, 48);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                c2.n_2 composer = (c2.n_2) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    BackstackNavigator navigator = this.navigator;
                    String key = navigator.instanceId;
                    k2.b_2 content = k2.c_2.e(1370929667, true, new ScreenTransitionContent(navigator, 13), composer);
                    stateHolder.e(key, content, composer, 48);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                c2.n_2 composer = (c2.n_2) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    BackstackNavigator navigator = this.navigator;
                    String key = navigator.instanceId;
                    k2.b_2 content = k2.c_2.e(1370929667, true, new ScreenTransitionContent(navigator, 14), composer);
                    // The call matches every other branch apart from the 14 passed above.
                    stateHolder.e(key, content, composer, 48);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                c2.n_2 composer = (c2.n_2) obj;
                int changed = ((Number) obj2).intValue();
                // With changed = 14: changed & 1 is 0 and 14 & 3 is 2, so the second argument is
                // false.
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    BackstackNavigator navigator = this.navigator;
                    String key = navigator.instanceId;
                    k2.b_2 content = k2.c_2.e(1370929667, true, new ScreenTransitionContent(navigator, 15), composer);
                    stateHolder.e(key, content, composer, 48);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                c2.n_2 composer = (c2.n_2) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    BackstackNavigator navigator = this.navigator;
                    String key = navigator.instanceId;
                    k2.b_2 content = k2.c_2.e(1370929667, true, new ScreenTransitionContent(navigator, 16), composer);
                    stateHolder.e(key, content, composer, 48);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                c2.n_2 composer = (c2.n_2) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    BackstackNavigator navigator = this.navigator;
                    String key = navigator.instanceId;
                    k2.b_2 content = k2.c_2.e(1370929667, true, new ScreenTransitionContent(navigator, 17), composer);
                    // e receives the same key for every section when they share one navigator.
                    stateHolder.e(key, content, composer, 48);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                c2.n_2 composer = (c2.n_2) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    BackstackNavigator navigator = this.navigator;
                    String key = navigator.instanceId;
                    k2.b_2 content = k2.c_2.e(1370929667, true, new ScreenTransitionContent(navigator, 18), composer);
                    stateHolder.e(key, content, composer, 48);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                c2.n_2 composer = (c2.n_2) obj;
                int changed = ((Number) obj2).intValue();
                // Case 19 is the last one that passes its own number.
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    BackstackNavigator navigator = this.navigator;
                    String key = navigator.instanceId;
                    k2.b_2 content = k2.c_2.e(1370929667, true, new ScreenTransitionContent(navigator, 19), composer);
                    stateHolder.e(key, content, composer, 48);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            // Any index outside 0 to 19 lands here, so an index of 20, 25 or -1 all build the same
            // content.
            default: {
                c2.n_2 composer = (c2.n_2) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    BackstackNavigator navigator = this.navigator;
                    String key = navigator.instanceId;
                    // The literal 20 is used here, not index.
                    k2.b_2 content = k2.c_2.e(1370929667, true, new ScreenTransitionContent(navigator, 20), composer);
                    stateHolder.e(key, content, composer, 48);
                } else {
                    composer.W();
                }
                // This path also returns Unit.INSTANCE whether or not T returned true.
                return Unit.INSTANCE;
            }
        }
    }
}
