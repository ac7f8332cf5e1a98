/*
 * Four orderings that the history top bar cycles through.
 */
package com.ralnolor.mentalmath.presentation.component.history

enum class SortMode {
  TIME_ASCENDING,
  TIME_DESCENDING,
  ALPHA_ASCENDING,
  ALPHA_DESCENDING
}
