/*
 * Three constants: LaterDateToPeriod, LaterDateFromPeriod and BeforeDateFromPeriod, with no data.
 */
package app.access;

public enum DatePeriodRelation {
    LaterDateToPeriod,
    LaterDateFromPeriod,
    BeforeDateFromPeriod
}
