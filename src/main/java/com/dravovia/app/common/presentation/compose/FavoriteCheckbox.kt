/*
 * Draws a star icon that works as a favorite checkbox: the checked flag picks both the filled or
 * outlined drawable and the theme tint. Clicks report the inverted flag to the caller. Two
 * light/dark previews render each state.
 */
package com.dravovia.app.common.presentation.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.dravovia.app.R
import com.dravovia.app.core.presentation.theme.DravoviaTheme

@Composable
fun FavoriteCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val painter = when {
        checked -> painterResource(R.drawable.vector_ic_star_filled)
        else -> painterResource(R.drawable.vector_ic_star_outlined)
    }
    val filter = when {
        checked -> ColorFilter.tint(DravoviaTheme.colors.primary)
        else -> ColorFilter.tint(DravoviaTheme.colors.textSecondary)
    }
    // No state is kept here. A click with checked = true calls onCheckedChange(false), and the
    // star changes only once the caller passes the new value back. Screen readers get the checkbox
    // role and selected state from selectable, since contentDescription is null.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier.selectable(
            selected = checked,
            role = Role.Checkbox,
            onClick = { onCheckedChange.invoke(!checked) }
        ),
        colorFilter = filter
    )
}

@PreviewLightDark
@Composable
fun FavoriteCheckboxCheckedPreview() {
    // Wrapped in DravoviaTheme because the tint reads DravoviaTheme.colors.
    DravoviaTheme {
        FavoriteCheckbox(checked = true, onCheckedChange = {})
    }
}

@PreviewLightDark
@Composable
fun FavoriteCheckboxUncheckedPreview() {
    DravoviaTheme {
        FavoriteCheckbox(checked = false, onCheckedChange = {})
    }
}
