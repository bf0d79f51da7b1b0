/*
 * Fixes reduce to return Unit.INSTANCE whatever the state and form, so both emit methods and the
 * retry action always publish Unit.
 */
package app.details;

import app.form3.Form;

import kotlin.Unit;

import app.politics.PoliticalExposureViewModel;

public abstract class NoOpViewModel extends BaseViewModel {
    public NoOpViewModel(PoliticalExposureViewModel politicalExposureViewModel) {
        super(politicalExposureViewModel);
    }

    @Override // app.details.BaseViewModel
    public final Object reduce(Object state, Form event) {
        return Unit.INSTANCE;
    }
}
