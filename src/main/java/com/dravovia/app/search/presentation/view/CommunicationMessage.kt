/*
 * Composable that shows a centered logo above a justified body-text message, inside a column that
 * scrolls vertically. A private preview renders it with placeholder text inside the app theme.
 */
package com.dravovia.app.search.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.dravovia.app.R
import com.dravovia.app.core.presentation.theme.Dimens
import com.dravovia.app.core.presentation.theme.DravoviaTheme

@Composable
fun CommunicationMessage(message: String) {
    // verticalScroll with rememberScrollState keeps the scroll position across recompositions, and
    // without it a message taller than the screen would be cut off.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentDescription is null, so accessibility services treat the logo as decorative and
        // skip it.
        Image(
            painter = painterResource(id = R.drawable.img_logo_splash_screen),
            contentDescription = null,
            modifier = Modifier
                .size(Dimens.thirtyGridUnit)
                .align(Alignment.CenterHorizontally)
        )

        // The testTag lets UI tests find the message text, and the side padding keeps justified
        // lines away from the screen edges.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Dimens.fiveGridUnit,
                    end = Dimens.fiveGridUnit,
                    bottom = Dimens.threeGridUnit
                )
                .testTag("CommunicationMessageText"),
            textAlign = TextAlign.Justify,
            style = DravoviaTheme.typography.bodyMedium,
            text = message
        )

    }
}

@Preview
@Composable
private fun CommunicationMessagePreview() {

    DravoviaTheme {

        CommunicationMessage(stringResource(id = R.string.lorem_ipsum_one_paragraf))
    }
}
