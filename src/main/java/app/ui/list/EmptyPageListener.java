/*
 * Overrides all three page callbacks with empty bodies, so scroll, scroll-state and selection
 * events are ignored.
 */
package app.ui.list;

public final class EmptyPageListener extends PageChangeListener {
  @Override
  public final void onPageScrollStateChanged(int i) {
  }

  @Override
  public final void onPageScrolled(int i, float f, int i2) {
  }

  @Override
  public final void onPageSelected(int i) {
  }
}
