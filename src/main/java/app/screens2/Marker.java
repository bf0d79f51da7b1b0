/*
 * Empty type; ActionDispatcher kind 3 passes it to FavoriteMapFunction.
 */
package app.screens2;

public interface Marker {}
