/*
 * Two arrow placements; ArrowPathFunction branches on their ordinals, so constant order matters.
 */
package app.steps;

public enum Placement { Above, Below }
