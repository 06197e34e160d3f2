/*
 * Three composable lambdas render EmptyStateScreen with fixed drawable and string resources,
 * varying which nullable arguments are set. The first has text and no button, the second has text
 * and a button, and the third has neither.
 */
package com.dravovia.app.common.presentation.compose

import androidx.compose.runtime.Composable
import com.dravovia.app.R

internal object ComposableSingletonsEmptyStateScreenKt {
    val lambda1: @Composable () -> Unit = {
        EmptyStateScreen(
            imageRes = R.drawable.vector_ic_star_outlined,
            textRes = R.string.favorites_empty_state,
            buttonTextRes = null
        )
    }

    val lambda2: @Composable () -> Unit = {
        EmptyStateScreen(
            imageRes = R.drawable.img_no_search_results,
            textRes = R.string.favorites_empty_state,
            buttonTextRes = R.string.login_menu_text
        )
    }

    /**
     * Both textRes and buttonTextRes are null, so only the image argument carries a value.
     */
    val lambda3: @Composable () -> Unit = {
        EmptyStateScreen(
            imageRes = R.drawable.img_logo_call_to_action,
            textRes = null,
            buttonTextRes = null
        )
    }
}
