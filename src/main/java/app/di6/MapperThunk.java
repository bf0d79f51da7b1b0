/*
 * Builds a screen or feature model from one argument: invoke casts the argument to the type its
 * classId case expects and combines it with models pulled from the shared AppComponent2. Each
 * instance is a one-argument factory whose kind is fixed when it is constructed.
 */
package app.di6;

import app.analytics3.Analytics;

import instrument.InstrumentDetailsViewModel;

import analytics5.InstrumentsScreenModel;

import kotlin.jvm.functions.Function1;

import app.limits.CalculatorViewModel;
import app.limits.LimitsConfigParams;

import markets.AnalyticsTab;

import analytics4.SettingsFeature;

/**
 * Parameterised factory used by {@link AppComponent2}; {@code classId} selects which model is built.
 */
public final class MapperThunk implements Function1 {
    public final int classId;
    public final AppComponent2 component;

    public MapperThunk(AppComponent2 component, int classId) {
        this.classId = classId;
        this.component = component;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids 0, 1 and 2 expect LimitsConfigParams, Analytics and AnalyticsTab; any other id
        // expects a Boolean, and an argument of the wrong type throws ClassCastException at the
        // cast.
        switch (classId) {
            case 0:
                {
                    LimitsConfigParams params = (LimitsConfigParams) obj;
                    AppComponent2 component = this.component;
                    // The accounts model comes from component.core, not from an AppComponent2
                    // accessor like the trade model.
                    return new CalculatorViewModel(params, component.tradeModel(), component.core.accountsModel());
                }
            case 1:
                {
                    Analytics analytics = (Analytics) obj;
                    AppComponent2 component = this.component;
                    return new InstrumentDetailsViewModel(analytics, component.marketModel(), component.feedbackModel());
                }
            case 2:
                {
                    AnalyticsTab tab = (AnalyticsTab) obj;
                    return new SettingsFeature(this.component.marketModel(), tab);
                }
            default:
                {
                    // Unboxing throws NullPointerException when obj is null, so this case needs a
                    // non-null Boolean.
                    boolean booleanValue = ((Boolean) obj).booleanValue();
                    AppComponent2 component = this.component;
                    return new InstrumentsScreenModel(component.marketModel(), component.tradeModel(),
                            component.core.provider.container.getFeatureManager(), booleanValue);
                }
        }
    }
}
