/*
 * Declares the configure screen's eight named intents, each named after its field: four are made
 * by j as jd0.m_2, and four by k as jd0.n_2.
 */
package app.widget.state;

public final class ConfigureIntentFactory extends de.l {
    public final jd0.m_2 navigateBack = j("navigateBack");
    public final jd0.n_2 selectTab = k("selectTab");
    public final jd0.n_2 changeSearchQuery = k("changeSearchQuery");
    public final jd0.n_2 selectInstrument = k("selectInstrument");
    public final jd0.m_2 addWidget = j("addWidget");
    public final jd0.m_2 openCalendarPeriodSheet = j("openCalendarPeriodSheet");
    public final jd0.m_2 dismissCalendarPeriodSheet = j("dismissCalendarPeriodSheet");
    public final jd0.n_2 selectCalendarPeriod = k("selectCalendarPeriod");

    public ConfigureIntentFactory() {
        // Field initializers run after this super call returns.
        super(1, false);
    }
}
