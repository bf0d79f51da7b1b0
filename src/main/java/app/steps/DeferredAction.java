/*
 * Packs one of three deferred actions into a Function0, chosen by kind. Kind 0 increments e1_2's
 * value or replaces StepsViewModel state. Kind 1 forwards a banner's target to
 * QuestionnaireUiIntents. Any other kind builds an r8.c_2. state and second hold that kind's two
 * inputs, and index selects the step or banner.
 */
package app.steps;

import banners.BannerItem;

import app.task.e1_2;

import jb0.z1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.questionnaire2.QuestionnaireUiIntents;
import app.questionnaire2.TraderSettingsViewState;

import s70.o0_2;

public final class DeferredAction implements Function0 {
    public final int index;
    public final int kind;
    public final Object second;
    public final Object state;

    /**
     * This constructor always gives kind 0. The other constructor takes kind from the caller, who
     * must pass inputs of the types that kind casts to.
     */
    public DeferredAction(int index, StepsViewModel state, e1_2 second) {
        this.kind = 0;
        this.index = index;
        this.state = state;
        this.second = second;
    }

    public DeferredAction(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.state = obj;
        this.second = obj2;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                StepsViewModel stepsViewModel = (StepsViewModel) this.state;
                e1_2 retryCounter = (e1_2) this.second;
                // On the last step the steps are cleared, otherwise the counter moves on
                if (retryCounter.g() == this.index) {
                    z1_2 mutableStateFlow = stepsViewModel.state;
                    // Each pass re-reads the current value and the loop repeats until n(value,
                    // copy) returns true, so the copy is always built from the latest StepsState.
                    while (true) {
                        Object value = mutableStateFlow.getValue();
                        if (mutableStateFlow.n(value, StepsState.copy((StepsState) value, o0_2.b(), false, 8))) {
                            break;
                        }
                    }
                } else {
                    retryCounter.h(retryCounter.g() + 1);
                }
                return Unit.a;
            case 1:
                QuestionnaireUiIntents questionnaireUiIntents = (QuestionnaireUiIntents) this.state;
                TraderSettingsViewState traderSettingsViewState = (TraderSettingsViewState) this.second;
                // index must be a valid position in banners, or List.get throws
                // IndexOutOfBoundsException.
                questionnaireUiIntents.navigateFromBannerIntent.b(((BannerItem) traderSettingsViewState.banners.get(this.index)).target);
                return Unit.a;
            // Every kind other than 0 and 1 lands here, so state must be a String and second an
            // r8.g_2.
            default:
                String str = (String) this.state;
                r8.g_2 provider = (r8.g_2) this.second;
                return new r8.c_2(str, provider.f(), this.index);
        }
    }
}
