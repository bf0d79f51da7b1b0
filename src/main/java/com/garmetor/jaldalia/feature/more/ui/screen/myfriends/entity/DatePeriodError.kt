/*
 * Declares three fixed error values that carry no data or behaviour of their own.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends.entity

enum class DatePeriodError {
  LaterDateToPeriod,
  LaterDateFromPeriod,
  BeforeDateFromPeriod,
}
