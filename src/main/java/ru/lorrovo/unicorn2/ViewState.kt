/*
 * Closed set of screens: loading, error text, or title-and-subtitle content.
 */
package ru.lorrovo.unicorn2

sealed class ViewState {
  object Loading : ViewState()
  data class Error(val text: String) : ViewState()
  data class Content(val title: String, val subtitle: String) : ViewState()
}
