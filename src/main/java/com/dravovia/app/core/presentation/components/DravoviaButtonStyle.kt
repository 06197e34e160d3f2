/*
 * Lists the two visual styles a Dravovia button can take.
 */
package com.dravovia.app.core.presentation.components

enum class DravoviaButtonStyle {
    Primary,
    Secondary
}
