/*
 * Holds the arguments of one of two composable calls and replays that call when invoked as a
 * Function2 with a composer and a change mask. The constructor used sets classId. The one taking
 * strings sets 0 and leads invoke to ButtonKt.SettingsRow; the other sets 1 and falls to the
 * default branch, ButtonKt.Button. Several Object fields are shared by both shapes, so their
 * runtime type depends on classId, and the casts in invoke only succeed for the constructor that
 * built the instance.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    /**
     * Set only by the constructor; it picks the branch in invoke.
     */
    public final int classId;
    /**
     * first, second, variant, icon, decoration and action are typed Object because each holds a
     * different type per classId; for example, icon is an Integer for SettingsRow and a q1.d_2 for
     * Button.
     */
    public final Object first;
    public final Object second;
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final boolean highlighted;
    public final Enum variant;
    public final Object icon;
    public final Object decoration;
    public final Object action;
    public final slots.ComposableContent content;
    /**
     * changed and changed1 are masks kept from construction; invoke ORs bit 0 into changed only,
     * not changed1, before both go through updateChangedFlags.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ButtonLambda(ZalmeVikSettings zalmeVikSettings, AccessibilityCompat accessibilityCompat, Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, boolean highlighted, LogFileReader logFileReader, q1.d_2 shapeType, i1.d1_2 paddingValues, Function2 action, slots.ComposableContent composableContent, int changed, int changed1, int defaults) {
        this.classId = 1;
        this.first = zalmeVikSettings;
        this.second = accessibilityCompat;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.highlighted = highlighted;
        this.variant = logFileReader;
        this.icon = shapeType;
        this.decoration = paddingValues;
        this.action = action;
        this.content = composableContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                String title = (String) this.first;
                String subtitle = (String) this.second;
                AnimatedValueNode animatedValueNode = (AnimatedValueNode) this.variant;
                Integer iconRes = (Integer) this.icon;
                a3.b_2 painter = (a3.b_2) this.decoration;
                Function0 onAction = (Function0) this.action;
                c2.n_2 composer = (c2.n_2) composerArg;
                ((Number) changedArg).intValue();
                // Example: a stored changed of 6 becomes 7 here, while changed1 on the next line
                // is passed without that extra bit.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changedFlags1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                // The arguments mirror the parameter order of the classId 0 constructor, so adding
                // or moving a parameter means changing both in step.
                ButtonKt.SettingsRow(title, subtitle, animatedValueNode, this.modifier, this.enabled, this.highlighted, iconRes, painter, this.onClick, onAction, this.content, composer, changedFlags, changedFlags1, this.defaults);
                return Unit.INSTANCE;
            default:
                ZalmeVikSettings zalmeVikSettings = (ZalmeVikSettings) this.first;
                AccessibilityCompat accessibilityCompat = (AccessibilityCompat) this.second;
                LogFileReader logFileReader = (LogFileReader) this.variant;
                q1.d_2 shapeType = (q1.d_2) this.icon;
                i1.d1_2 paddingValues = (i1.d1_2) this.decoration;
                Function2 buttonContent = (Function2) this.action;
                c2.n_2 composer2 = (c2.n_2) composerArg;
                ((Number) changedArg).intValue();
                // Same flag handling as the SettingsRow branch, written inline in the call.
                ButtonKt.Button(zalmeVikSettings, accessibilityCompat, this.onClick, this.modifier, this.enabled, this.highlighted, logFileReader, shapeType, paddingValues, buttonContent, this.content, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * Second constructor shape, setting classId 0; its order differs from the classId 1
     * constructor, e.g. onClick arrives after painter rather than third.
     */
    public ButtonLambda(String title, String subtitle, AnimatedValueNode animatedValueNode, androidx.compose.ui.Modifier modifier, boolean enabled, boolean highlighted, Integer iconRes, a3.b_2 painter, Function0 onClick, Function0 action, slots.ComposableContent composableContent, int changed, int changed1, int defaults) {
        this.classId = 0;
        this.first = title;
        this.second = subtitle;
        this.variant = animatedValueNode;
        this.modifier = modifier;
        this.enabled = enabled;
        this.highlighted = highlighted;
        this.icon = iconRes;
        this.decoration = painter;
        this.onClick = onClick;
        this.action = action;
        this.content = composableContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }
}
