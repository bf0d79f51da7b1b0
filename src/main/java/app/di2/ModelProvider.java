/*
 * Builds the two screen objects whose classes come from other packages, each around the scope's
 * shared RegistrationViewModel: selector 0 gives app.screens3.RegistrationFeature and any other
 * value gives settings.navigation.NavigationViewModel.
 */
package app.di2;

import app.screens3.RegistrationFeature;
import kotlin.jvm.functions.Function0;
import settings.navigation.NavigationViewModel;

public final class ModelProvider implements Function0 {
    public final int selector;
    public final RegistrationComponent component;

    public ModelProvider(RegistrationComponent component, int selector) {
        this.selector = selector;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return new RegistrationFeature(component.getRegistrationModel());
            default:
                return new NavigationViewModel(component.getRegistrationModel());
        }
    }
}
