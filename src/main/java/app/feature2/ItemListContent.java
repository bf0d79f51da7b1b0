package app.feature2;

import app.task.j_2;
import app.task.n_2;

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
        // Arity 4 matches the four arguments invoke takes: scope, index, composer and changed
        // flags.
        super(4);
        this.kind = i;
        this.items = list;
        this.state = featureIntents;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int i;
        // The three branches differ only in the constant passed to d0 and the FeatureAction kind
        // they build.
        switch (this.kind) {
            case 0:
                d_2 scope = (d_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                n_2 composer = (n_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                // When bits 1-2 (mask 6) are empty, 4 or 2 is chosen from composer.g(scope). With
                // changed = 0 and g true, i becomes 4.
                if ((changed & 6) == 0) {
                    i = (composer.g(scope) ? 4 : 2) | changed;
                } else {
                    i = changed;
                }
                // The index gets the same treatment in bits 5-6. Continuing the example, e(index)
                // true gives 4 | 32 = 36.
                if ((changed & 48) == 0) {
                    i |= composer.e(index) ? 32 : 16;
                }
                // i & 147 equal to 146 leads to the W call instead of building the row. For i =
                // 36, 36 & 147 = 0, so the row is built.
                if (composer.T(i & 1, (i & 147) != 146)) {
                    // An index outside the list throws here, so the caller must keep the index
                    // within items.size().
                    FeatureToggle featureToggle = (FeatureToggle) this.items.get(index);
                    // Each branch uses its own constant here and closes it with q(false) below;
                    // keep the two together.
                    composer.d0(-1244698255);
                    String title = featureToggle.title;
                    String description = featureToggle.description;
                    boolean enabled = featureToggle.enabled;
                    FeatureIntents featureIntents = this.state;
                    boolean inputsChanged = composer.g(featureIntents) | composer.i(featureToggle);
                    Object cached = composer.O();
                    Object onClick = cached;
                    // A new click action is created and stored only when state or item changed, or
                    // the cached slot holds j_2.a. Otherwise the stored one is reused.
                    if (inputsChanged || cached == j_2.a) {
                        FeatureAction featureAction = new FeatureAction(featureIntents, featureToggle, 2);
                        composer.o0(featureAction);
                        onClick = featureAction;
                    }
                    FeatureScreens.ToggleRow(title, enabled, (Function0) onClick, description, composer, 0);
                    composer.q(false);
                } else {
                    composer.W();
                }
                return Unit.a;
            case 1:
                d_2 scope2 = (d_2) scopeArg;
                int index2 = ((Number) indexArg).intValue();
                n_2 composer2 = (n_2) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                if ((changed2 & 6) == 0) {
                    i = (composer2.g(scope2) ? 4 : 2) | changed2;
                } else {
                    i = changed2;
                }
                if ((changed2 & 48) == 0) {
                    i |= composer2.e(index2) ? 32 : 16;
                }
                if (composer2.T(i & 1, (i & 147) != 146)) {
                    FeatureToggle featureToggle2 = (FeatureToggle) this.items.get(index2);
                    composer2.d0(-1560980167);
                    String title2 = featureToggle2.title;
                    String description2 = featureToggle2.description;
                    boolean enabled2 = featureToggle2.enabled;
                    FeatureIntents featureIntents2 = this.state;
                    boolean inputsChanged2 = composer2.g(featureIntents2) | composer2.i(featureToggle2);
                    Object cached2 = composer2.O();
                    Object onClick2 = cached2;
                    if (inputsChanged2 || cached2 == j_2.a) {
                        FeatureAction featureAction2 = new FeatureAction(featureIntents2, featureToggle2, 0);
                        composer2.o0(featureAction2);
                        onClick2 = featureAction2;
                    }
                    FeatureScreens.ToggleRow(title2, enabled2, (Function0) onClick2, description2, composer2, 0);
                    composer2.q(false);
                } else {
                    composer2.W();
                }
                return Unit.a;
            default:
                d_2 scope3 = (d_2) scopeArg;
                int index3 = ((Number) indexArg).intValue();
                n_2 composer3 = (n_2) composerArg;
                int changed3 = ((Number) changedArg).intValue();
                if ((changed3 & 6) == 0) {
                    i = (composer3.g(scope3) ? 4 : 2) | changed3;
                } else {
                    i = changed3;
                }
                if ((changed3 & 48) == 0) {
                    i |= composer3.e(index3) ? 32 : 16;
                }
                if (composer3.T(i & 1, (i & 147) != 146)) {
                    FeatureToggle featureToggle3 = (FeatureToggle) this.items.get(index3);
                    composer3.d0(2006481072);
                    String title3 = featureToggle3.title;
                    String description3 = featureToggle3.description;
                    boolean enabled3 = featureToggle3.enabled;
                    FeatureIntents featureIntents3 = this.state;
                    boolean inputsChanged3 = composer3.g(featureIntents3) | composer3.i(featureToggle3);
                    Object cached3 = composer3.O();
                    Object onClick3 = cached3;
                    if (inputsChanged3 || cached3 == j_2.a) {
                        FeatureAction featureAction3 = new FeatureAction(featureIntents3, featureToggle3, 1);
                        composer3.o0(featureAction3);
                        onClick3 = featureAction3;
                    }
                    FeatureScreens.ToggleRow(title3, enabled3, (Function0) onClick3, description3, composer3, 0);
                    composer3.q(false);
                } else {
                    composer3.W();
                }
                return Unit.a;
        }
    }
}
