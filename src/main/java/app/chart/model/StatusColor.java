/*
 * Enumerates three status colors, with Default as the last constant.
 */
package app.chart.model;

public enum StatusColor {
    Green,
    Red,
    Default;

    StatusColor() {
    }
}
