/*
 * Two kinds of analysis, Fundamental and Technical, with no fields.
 */
package app.analytics3;

public enum AnalysisType {
    Fundamental,
    Technical
}
