/*
 * Replays a call to ChatComposablesKt.InfoBanner with seven captured arguments when invoked with a
 * composer and an Integer, and returns Unit.
 */
package app.chat.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ItemFunction implements Function2 {
    public final kd0.b_2 $viewModel;
    public final String $title;
    public final String $typography;
    public final String $textStyle;
    public final String $icon;
    public final String $text;
    public final Modifier $state;
    /**
     * It is used only as the base of the flags word passed to InfoBanner.
     */
    public final int $requiredAmount;

    public ItemFunction(kd0.b_2 viewModel, String title, String typography, String textStyle, String icon, String text,
            Modifier state, int requiredAmount) {
        this.$viewModel = viewModel;
        this.$title = title;
        this.$typography = typography;
        this.$textStyle = textStyle;
        this.$icon = icon;
        this.$text = text;
        this.$state = state;
        this.$requiredAmount = requiredAmount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c2.n_2 composer = (c2.n_2) obj;
        ((Integer) obj2).getClass();
        // The captured int gets bit 0 forced on before updateChangedFlags, so 6 becomes 7 and 7
        // stays 7. The Integer argument is only cast, and its value is never read.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$requiredAmount | 1);
        ChatComposablesKt.InfoBanner(this.$viewModel, this.$title, this.$typography, this.$textStyle, this.$icon,
                this.$text, this.$state, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
