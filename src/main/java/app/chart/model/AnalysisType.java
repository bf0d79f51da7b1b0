/*
 * Enumerates two analysis kinds, Fundamental and Technical, with no state.
 */
package app.chart.model;

public enum AnalysisType {
    Fundamental,
    Technical;

    AnalysisType() {
    }
}
