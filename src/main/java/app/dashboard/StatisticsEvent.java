package app.dashboard;

/**
 * Marker type for dashboard statistics events; StatisticsTabSelected implements it.
 */
public interface StatisticsEvent {}
