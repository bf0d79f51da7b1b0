/*
 * Member-free marker interface that the plain UI state classes here implement.
 */
package app.zalmevik.state;

public interface UiState {
}
