package com.dravovia.app.common.presentation.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.dravovia.app.R

@Composable
fun FullHorizontalDivider(
    modifier: Modifier = Modifier,
) {
    // Fills the available width at 1.dp high. The color comes from the fullHorizontalDividerColor
    // resource, not from DravoviaTheme colors.
    HorizontalDivider(
        modifier
            .fillMaxWidth()
            .height(1.dp),
        color = colorResource(id = R.color.fullHorizontalDividerColor),
    )
}
