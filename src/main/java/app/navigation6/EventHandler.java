/*
 * One Function1 class serves two callbacks of NavigationViewModel's state machine, chosen by mode.
 * Mode 0 takes a BasicRegistrationResult, wraps its session in RegistrationFinished and hands it
 * to the owner's e(). Any other mode checks for EuCountriesNotAvailableError and passes the shared
 * country alert to q(). Both return Unit.
 */
package app.navigation6;

import app.feedback2.InfoComposable;

import com.garmetor.common.domain.entity.error.EuCountriesNotAvailableError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import progress.BasicRegistrationResult;

public final class EventHandler implements Function1 {
    public final int mode;
    public final NavigationViewModel owner;

    public EventHandler(NavigationViewModel navigationViewModel, int i) {
        this.mode = i;
        this.owner = navigationViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                {
                    // Mode 0 must only receive registration results; anything else throws
                    // ClassCastException here.
                    BasicRegistrationResult result = (BasicRegistrationResult) obj;
                    RegistrationFinished finished = new RegistrationFinished(result.session);
                    this.owner.e(finished);
                    return Unit.INSTANCE;
                }
            default:
                // Errors of any other type are dropped with no alert.
                if (obj instanceof EuCountriesNotAvailableError) {
                    InfoComposable countryNotAvailableAlert = CountryUnavailableAlert.countryNotAvailableAlert;
                    this.owner.q(countryNotAvailableAlert);
                }
                return Unit.INSTANCE;
        }
    }
}
