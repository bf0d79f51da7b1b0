/*
 * Dispatches on a stored index across two kinds of two-argument callbacks. State updaters return a
 * copy of a state object with one value taken from the second argument. Content lambdas take a
 * composer and a change mask and either skip their group or draw at most one icon, placeholder or
 * loader. Cases 18 to 22 instead read a text style from the theme inside a startGroup and endGroup
 * pair and return it. DashboardScreen uses indices 0 and 1 as the write side of its two ViewState
 * bindings; the other cases work on state types from other packages.
 */
package app.actions;

import accounts.AccountsFormState;

import compose.ComposeScope;

import app.cabinet.copying.CopyingViewState;

import forms.FormState;

import icons.IconComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import loading.LoadState;
import loading.LoadStateDisabled;
import loading.LoadStateEnabled;

import modifier.EmptyModifier;
import modifier.UiModifier;

import mellenix.MelleNixState;

import resources.Painters;

import settings.SettingSwitchState;

import strings.StringResources;

import switches.SwitchScreenState;

import text.TextStyleSpec;

import app.ui.theme.ThemeColors;
import theme.ThemeColorsLocal;
import app.ui.theme.ThemeTypography;
import theme.ThemeTypographyLocal;

import debug.tokens.ModifierHelpers;

import widgets.Loaders;
import widgets.Placeholders;

// Shared Function2 implementation; the index selects which behaviour runs.
public final class DashboardFunction2 implements Function2 {
    /**
     * Fixed at construction; the two arguments passed to invoke must match the types the chosen
     * case casts them to.
     */
    public final int index;

    public DashboardFunction2(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.index) {
            // Write side of DashboardScreen's intentFlow binding. The incoming LoadState is placed
            // at a later argument position of ViewState.copy than in case 1, so the two bindings
            // update different slots of the same state.
            case 0:
                return ViewState.copy((ViewState) o, null, null, null, false, null, (LoadState) o1, false, 191);
            // Write side of the resultFlow binding; here the LoadState is the first field argument
            // of copy.
            case 1:
                return ViewState.copy((ViewState) o, (LoadState) o1, null, null, false, null, null, false, 253);
            case 2:
                {
                    ComposeScope composer = (ComposeScope) o;
                    int changed = (Integer) o1;
                    // Change-mask check shared by the content cases. For changed = 3 it passes 1
                    // and true, and for changed = 2 it passes 0 and false. When shouldRender
                    // returns false, the group is skipped and nothing is drawn.
                    if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                        // The content description comes from the cancel string resource, while
                        // cases 3, 8, 27 and 28 pass fixed literal text instead.
                        IconComposables.drawIcon(Painters.load(com.litefinance.cabinet.R.drawable.ic_close_24, 0, composer),
                                StringResources.get(com.litefinance.cabinet.R.string.cancel, composer), null,
                                ((ThemeColors) composer.read(ThemeColorsLocal.current)).iconColor, composer, 0, 4);
                    } else {
                        composer.skipGroup();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ComposeScope composer = (ComposeScope) o;
                    int changed = (Integer) o1;
                    if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                        // Differs from case 2 in the icon, the literal description and the 48
                        // passed in place of 0.
                        IconComposables.drawIcon(Painters.load(com.litefinance.cabinet.R.drawable.ic_more_vertical_24, 0, composer), "menu", null,
                                ((ThemeColors) composer.read(ThemeColorsLocal.current)).iconColor, composer, 48, 4);
                    } else {
                        composer.skipGroup();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                // Replaces only the Boolean slot with o1; a non-Boolean o1 throws
                // ClassCastException.
                return FormState.copy((FormState) o, null, (Boolean) o1, 5);
            case 5:
                // The Boolean is mapped to one of two singletons: true to LoadStateEnabled and
                // false to LoadStateDisabled. A null o1 would throw on unboxing.
                return SwitchScreenState.copy((SwitchScreenState) o, null, ((Boolean) o1).booleanValue() ? LoadStateEnabled.INSTANCE : LoadStateDisabled.INSTANCE, 1);
            case 6:
                return SwitchScreenState.copy((SwitchScreenState) o, (LoadState) o1, null, 2);
            case 7:
                {
                    ComposeScope composer = (ComposeScope) o;
                    int changed = (Integer) o1;
                    // Only the skip path exists here, so this content draws nothing when rendering
                    // is due; case 23 is the same.
                    if (!composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                        composer.skipGroup();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    ComposeScope composer = (ComposeScope) o;
                    int changed = (Integer) o1;
                    if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                        // The modifier comes from applying d_2.l to EmptyModifier.INSTANCE with
                        // 24, and the tint uses deleteIconColor rather than iconColor.
                        UiModifier modifier = androidx.compose.foundation.layout.d_2.l(EmptyModifier.INSTANCE, 24);
                        IconComposables.drawIcon(Painters.load(com.litefinance.cabinet.R.drawable.ic_trash_24, 0, composer), "trash icon", modifier,
                                ((ThemeColors) composer.read(ThemeColorsLocal.current)).deleteIconColor, composer, 432, 0);
                    } else {
                        composer.skipGroup();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    SettingSwitchState state = (SettingSwitchState) o;
                    LoadState loadState = (LoadState) o1;
                    boolean enabled = state.enabled;
                    // Builds a new SettingSwitchState instead of calling copy, keeping enabled and
                    // replacing the load state.
                    return new SettingSwitchState(loadState, enabled);
                }
            case 10:
                {
                    AccountsFormState state = (AccountsFormState) o;
                    boolean value = (Boolean) o1;
                    // The stored flag is true only when the current loadState is LoadStateDisabled
                    // and o1 is true. For example, o1 = true with a LoadStateEnabled state stores
                    // false.
                    return AccountsFormState.copy(state, null, state.loadState instanceof LoadStateDisabled && value, false, null, false, null, null,
                            null, false, null, 1021);
                }
            case 11:
                {
                    AccountsFormState state = (AccountsFormState) o;
                    boolean value = (Boolean) o1;
                    // Cases 11, 12 and 14 are identical: the same guarded flag goes one argument
                    // further along than in case 10, with 1019 instead of 1021 passed to copy.
                    return AccountsFormState.copy(state, null, false, state.loadState instanceof LoadStateDisabled && value, null, false, null, null,
                            null, false, null, 1019);
                }
            case 12:
                {
                    AccountsFormState state = (AccountsFormState) o;
                    boolean value = (Boolean) o1;
                    return AccountsFormState.copy(state, null, false, state.loadState instanceof LoadStateDisabled && value, null, false, null, null,
                            null, false, null, 1019);
                }
            case 13:
                // Sets the LoadState argument directly with no guard, passing 991 to copy.
                return AccountsFormState.copy((AccountsFormState) o, null, false, false, null, false, (LoadState) o1, null, null, false, null,
                        991);
            case 14:
                {
                    AccountsFormState state = (AccountsFormState) o;
                    boolean value = (Boolean) o1;
                    return AccountsFormState.copy(state, null, false, state.loadState instanceof LoadStateDisabled && value, null, false, null, null,
                            null, false, null, 1019);
                }
            case 15:
                // Returns the first argument unchanged and ignores o1.
                return (CopyingViewState) o;
            case 16:
                // Writes the Boolean into the CopyingViewState argument that follows nine nulls,
                // and passes 14335 to copy with it.
                return CopyingViewState.copy((CopyingViewState) o, null, null, null, null, null, null, null, null, null, (Boolean) o1,
                        false, null, 14335);
            case 17:
                // Writes the Boolean into the fourth field argument of MelleNixState.copy.
                return MelleNixState.copy((MelleNixState) o, null, null, false, (Boolean) o1, false, null, 55);
            case 18:
                {
                    ComposeScope composer = (ComposeScope) o;
                    // Cases 18 to 22 each wrap one theme read in startGroup and endGroup with a
                    // distinct integer key, so cases 19 and 20 read the same bodyStyle under
                    // different keys. Each startGroup is matched by endGroup before the style is
                    // returned.
                    composer.startGroup(-1100407446);
                    TextStyleSpec style = ((ThemeTypography) composer.read(ThemeTypographyLocal.current)).captionStyle;
                    composer.endGroup(false);
                    return style;
                }
            case 19:
                {
                    ComposeScope composer = (ComposeScope) o;
                    composer.startGroup(-1795736735);
                    TextStyleSpec style = ((ThemeTypography) composer.read(ThemeTypographyLocal.current)).bodyStyle;
                    composer.endGroup(false);
                    return style;
                }
            case 20:
                {
                    ComposeScope composer = (ComposeScope) o;
                    composer.startGroup(-509254430);
                    TextStyleSpec style = ((ThemeTypography) composer.read(ThemeTypographyLocal.current)).bodyStyle;
                    composer.endGroup(false);
                    return style;
                }
            case 21:
                {
                    ComposeScope composer = (ComposeScope) o;
                    composer.startGroup(777227875);
                    TextStyleSpec style = ((ThemeTypography) composer.read(ThemeTypographyLocal.current)).subtitleStyle;
                    composer.endGroup(false);
                    return style;
                }
            case 22:
                {
                    ComposeScope composer = (ComposeScope) o;
                    composer.startGroup(2063710180);
                    TextStyleSpec style = ((ThemeTypography) composer.read(ThemeTypographyLocal.current)).headlineStyle;
                    composer.endGroup(false);
                    return style;
                }
            case 23:
                {
                    ComposeScope composer = (ComposeScope) o;
                    int changed = (Integer) o1;
                    if (!composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                        composer.skipGroup();
                    }
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    ComposeScope composer = (ComposeScope) o;
                    int changed = (Integer) o1;
                    if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                        // Cases 24 and 25 are identical and render the default placeholder with
                        // the value 6.
                        Placeholders.DEFAULT.render(6, composer);
                    } else {
                        composer.skipGroup();
                    }
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    ComposeScope composer = (ComposeScope) o;
                    int changed = (Integer) o1;
                    if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                        Placeholders.DEFAULT.render(6, composer);
                    } else {
                        composer.skipGroup();
                    }
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    ComposeScope composer = (ComposeScope) o;
                    int changed = (Integer) o1;
                    if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                        // Draws a progress indicator with a null first argument and 0L;
                        // change-mask handling matches the other content cases.
                        Loaders.progressIndicator(null, 0L, composer, 0);
                    } else {
                        composer.skipGroup();
                    }
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    ComposeScope composer = (ComposeScope) o;
                    int changed = (Integer) o1;
                    if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                        // Same shape as case 3, with the fingerprint icon and its own description.
                        IconComposables.drawIcon(Painters.load(com.litefinance.cabinet.R.drawable.ic_fingerprint_24, 0, composer),
                                "fingerprint icon", null, ((ThemeColors) composer.read(ThemeColorsLocal.current)).iconColor, composer, 48, 4);
                    } else {
                        composer.skipGroup();
                    }
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    ComposeScope composer = (ComposeScope) o;
                    int changed = (Integer) o1;
                    if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                        // The modifier comes from ModifierHelpers.clearButton and the tint from
                        // clearIconColor, and 0 is passed last instead of 4.
                        UiModifier modifier = ModifierHelpers.clearButton(composer);
                        IconComposables.drawIcon(Painters.load(com.litefinance.cabinet.R.drawable.ic_clear_button_24, 0, composer), "clear icon", modifier,
                                ((ThemeColors) composer.read(ThemeColorsLocal.current)).clearIconColor, composer, 48, 0);
                    } else {
                        composer.skipGroup();
                    }
                    return Unit.INSTANCE;
                }
            // Reached for index 29 and for any unmatched value, so a wrong index here renders the
            // empty-state content instead of failing.
            default:
                {
                    ComposeScope composer = (ComposeScope) o;
                    int changed = (Integer) o1;
                    if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                        Loaders.emptyState(0, composer);
                    } else {
                        composer.skipGroup();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
