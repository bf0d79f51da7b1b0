/*
 * Builds a UniversalAuth from title, subtitle and enabled, then composes an OtpModule through
 * provider with a once-stored FlowActionMapper as the action. Both are handed to
 * ScreenSupport.ScreenHost inside one replace group, and the two kind paths differ only in group
 * key and mapper argument.
 */
package app.screen;

import app.auth.keys.UniversalAuth;
import app.di4.OtpModule;
import app.util3.ScreenSupport;
import app.state2.DelegatingStore;
import app.task.ComposeContext;
import app.ui.compose2.FlowActionMapper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThemedItemContent implements Function2 {
    /**
     * 0 takes the code after the switch (key 1953881459, FlowActionMapper(6)); any other value,
     * such as 3, takes the default branch (key -635163631, FlowActionMapper(8)).
     */
    public final int kind;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final DelegatingStore provider;

    public ThemedItemContent(String string, String string2, boolean bl, DelegatingStore delegatingStore, int n) {
        this.kind = n;
        this.title = string;
        this.subtitle = string2;
        this.enabled = bl;
        this.provider = delegatingStore;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (kind) {
            default: {
                ComposeContext $composer = (ComposeContext) object;
                $composer.startReplaceGroup(-635163631);
                UniversalAuth universalParams = new UniversalAuth(title, subtitle, enabled);
                Object rememberedAction = $composer.rememberedValue();
                if (rememberedAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    // Created only while the slot is empty, so later invocations reuse this
                    // mapper.
                    rememberedAction = new FlowActionMapper(8);
                    $composer.updateRememberedValue(rememberedAction);
                }
                Function1 onAction = (Function1) rememberedAction;
                // The provider's result is cast to OtpModule; any other type throws
                // ClassCastException.
                OtpModule provided = (OtpModule) provider.compose(onAction, $composer, 6);
                ScreenSupport.ScreenHost(universalParams, provided, $composer);
                // Closes the group opened by startReplaceGroup; the two calls must stay paired on
                // each path.
                $composer.endGroup(false);
                // Returns null, not Unit, and object2 is never read.
                return null;
            }
            // Case 0 has no body and drops out of the switch to the code below.
            case 0:
        }
        ComposeContext $composer = (ComposeContext) object;
        $composer.startReplaceGroup(1953881459);
        UniversalAuth universalParams = new UniversalAuth(title, subtitle, enabled);
        Object rememberedAction = $composer.rememberedValue();
        if (rememberedAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            rememberedAction = new FlowActionMapper(6);
            $composer.updateRememberedValue(rememberedAction);
        }
        Function1 onAction = (Function1) rememberedAction;
        OtpModule provided = (OtpModule) provider.compose(onAction, $composer, 6);
        ScreenSupport.ScreenHost(universalParams, provided, $composer);
        $composer.endGroup(false);
        return null;
    }
}
