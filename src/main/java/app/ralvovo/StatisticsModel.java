/*
 * Marker interface for statistics screen models; `StatisticsTab` implements it.
 */
package app.ralvovo;

public interface StatisticsModel {
}
