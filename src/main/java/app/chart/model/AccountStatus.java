/*
 * Declares a single read-only query that trade permission types inherit.
 */
package app.chart.model;

public interface AccountStatus {
    boolean isReadonly();
}
