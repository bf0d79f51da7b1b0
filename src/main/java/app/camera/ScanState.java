/*
 * The scan phases that decide the border color in OverlayDrawer.
 */
package app.camera;

public enum ScanState {
   IDLE,
   SCANNING,
   COMPLETED,
   PREPARING;
}
