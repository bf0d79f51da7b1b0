/*
 * Holds the calendar filter's initial value and a fixed contest start date for the filter code.
 */
package app.calendar.filter;

import app.dashboard.model.CalendarFilter;

import java.time.LocalDate;

import s70.f0_2;

public abstract class ContestConstants {

public static final CalendarFilter defaultState = new CalendarFilter(true, f0_2.a);

public static final LocalDate contestStartDate = LocalDate.of(2027, 1, 22);
}
