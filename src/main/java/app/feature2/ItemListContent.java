/*
 * Four-argument lambda that draws one row of a lazy feature list. It reads the FeatureToggle at
 * the given index and renders it with FeatureScreens.ToggleRow. The click handler it builds
 * dispatches the row's feature through the shared FeatureIntents. Change bits from the scope and
 * index decide whether the row is composed or skipped. The remembered slot keeps one FeatureAction
 * per row until the intents holder or the item instance changes. All three kinds follow the same
 * steps and differ only in their replace-group key and in the kind given to FeatureAction.
 */
package app.feature2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function4;

import java.util.List;

import k1.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemListContent extends Lambda implements m_2 {
    public final int kind;
    public final List items;
    public final FeatureIntents state;

    public ItemListContent(List list, FeatureIntents featureIntents, int i) {
        // Arity 4 matches invoke, which receives scope, index, composer and change flags in that
        // order.
        super(4);
        this.kind = i;
        this.items = list;
        this.state = featureIntents;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int i;
        switch (this.kind) {
            case 0:
                d_2 scope = (d_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // When bits 1-2 (mask 6) are empty, 4 or 2 is chosen from composer.changed(scope). With
                // changed = 0 and g true, i becomes 4.
                if ((changed & 6) == 0) {
                    i = (composer.changed(scope) ? 4 : 2) | changed;
                } else {
                    i = changed;
                }
                // The index adds 32 when composer.changed(index) is true and 16 otherwise, but
                // only when bits 16 and 32 of changed are both clear.
                if ((changed & 48) == 0) {
                    i |= composer.changed(index) ? 32 : 16;
                }
                // The first argument is false only when i & 147 equals 146. With changed = 0 and
                // both composer.changed calls false, i = 2 | 16 = 18, and 18 & 147 = 18, so the
                // argument is true. A caller passing 146 keeps i at 146, which makes it false.
                if (composer.shouldExecute((i & 147) != 146, i & 1)) {
                    // An index outside items throws IndexOutOfBoundsException before any group
                    // starts, so the start and end calls stay balanced.
                    FeatureToggle featureToggle = (FeatureToggle) this.items.get(index);
                    composer.startReplaceGroup(-1244698255);
                    String title = featureToggle.title;
                    String description = featureToggle.description;
                    boolean enabled = featureToggle.isEnabled;
                    FeatureIntents featureIntents = this.state;
                    // Both checks are combined with the non-short-circuit |, so each one always
                    // runs and records its input with the composer, even when the first returns
                    // true.
                    boolean inputsChanged = composer.changed(featureIntents) | composer.changedInstance(featureToggle);
                    Object cached = composer.rememberedValue();
                    Object onClick = cached;
                    // A new click action is created and stored only when state or item changed, or
                    // the cached slot holds androidx.compose.runtime.Composer.Companion.getEmpty(). Otherwise the stored one is reused.
                    if (inputsChanged || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        FeatureAction featureAction = new FeatureAction(featureIntents, featureToggle, 2);
                        composer.updateRememberedValue(featureAction);
                        onClick = featureAction;
                    }
                    // The last argument passes 0 change flags to ToggleRow, so it checks its own
                    // inputs.
                    FeatureScreens.ToggleRow(title, enabled, (Function0) onClick, description, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    // Without this skip, a branch that does not execute would leave the composer
                    // out of step with the stored group.
                    composer.skipToGroupEnd();
                }
                return Unit.a;
            // Same as case 0 apart from group key -1560980167 and FeatureAction kind 0.
            // FeatureAction treats every kind the same, so clicks behave alike.
            case 1:
                d_2 scope2 = (d_2) scopeArg;
                int index2 = ((Number) indexArg).intValue();
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                if ((changed2 & 6) == 0) {
                    i = (composer2.changed(scope2) ? 4 : 2) | changed2;
                } else {
                    i = changed2;
                }
                if ((changed2 & 48) == 0) {
                    i |= composer2.changed(index2) ? 32 : 16;
                }
                if (composer2.shouldExecute((i & 147) != 146, i & 1)) {
                    FeatureToggle featureToggle2 = (FeatureToggle) this.items.get(index2);
                    composer2.startReplaceGroup(-1560980167);
                    String title2 = featureToggle2.title;
                    String description2 = featureToggle2.description;
                    boolean enabled2 = featureToggle2.isEnabled;
                    FeatureIntents featureIntents2 = this.state;
                    boolean inputsChanged2 = composer2.changed(featureIntents2) | composer2.changedInstance(featureToggle2);
                    Object cached2 = composer2.rememberedValue();
                    Object onClick2 = cached2;
                    if (inputsChanged2 || cached2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        FeatureAction featureAction2 = new FeatureAction(featureIntents2, featureToggle2, 0);
                        composer2.updateRememberedValue(featureAction2);
                        onClick2 = featureAction2;
                    }
                    FeatureScreens.ToggleRow(title2, enabled2, (Function0) onClick2, description2, composer2, 0);
                    composer2.endReplaceGroup();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.a;
            // Every other kind, including 2, uses group key 2006481072 and FeatureAction kind 1.
            // Otherwise it matches case 0 step for step.
            default:
                d_2 scope3 = (d_2) scopeArg;
                int index3 = ((Number) indexArg).intValue();
                Composer composer3 = (Composer) composerArg;
                int changed3 = ((Number) changedArg).intValue();
                if ((changed3 & 6) == 0) {
                    i = (composer3.changed(scope3) ? 4 : 2) | changed3;
                } else {
                    i = changed3;
                }
                if ((changed3 & 48) == 0) {
                    i |= composer3.changed(index3) ? 32 : 16;
                }
                if (composer3.shouldExecute((i & 147) != 146, i & 1)) {
                    FeatureToggle featureToggle3 = (FeatureToggle) this.items.get(index3);
                    composer3.startReplaceGroup(2006481072);
                    String title3 = featureToggle3.title;
                    String description3 = featureToggle3.description;
                    boolean enabled3 = featureToggle3.isEnabled;
                    FeatureIntents featureIntents3 = this.state;
                    boolean inputsChanged3 = composer3.changed(featureIntents3) | composer3.changedInstance(featureToggle3);
                    Object cached3 = composer3.rememberedValue();
                    Object onClick3 = cached3;
                    if (inputsChanged3 || cached3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        FeatureAction featureAction3 = new FeatureAction(featureIntents3, featureToggle3, 1);
                        composer3.updateRememberedValue(featureAction3);
                        onClick3 = featureAction3;
                    }
                    FeatureScreens.ToggleRow(title3, enabled3, (Function0) onClick3, description3, composer3, 0);
                    composer3.endReplaceGroup();
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.a;
        }
    }
}
