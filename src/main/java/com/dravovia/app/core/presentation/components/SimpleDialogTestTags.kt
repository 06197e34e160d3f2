/*
 * Holds the tag strings that SimpleDialog puts on its title, text and two buttons.
 */
package com.dravovia.app.core.presentation.components

object SimpleDialogTestTags {
    const val titleTestTag = "TitleTestTag"
    const val textTestTag = "TextTestTag"
    const val negativeButtonTestTag = "NegativeButtonTestTag"
    const val positiveButtonTestTag = "PositiveButtonTestTag"
}
