package com.dravovia.app.start

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import com.dravovia.app.R
import com.dravovia.app.testing.AppTestRunner
import com.dravovia.app.testing.TestApp
import com.dravovia.app.testing.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app the way Android would, with Robolectric as the host (no test; not part of `mvn test`):
 * `mvn -B test -Dtest=AppStart`. The backend stand-in runs on a free loopback port and is stored as the
 * app's selected environment; the manifest's launcher activity starts, hands over to the main screen,
 * and what that screen shows is printed and saved to target/app-start.png.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val backend = TestApp.startBackend()
        try {
            val launcher = TestApp.app.packageManager.getLaunchIntentForPackage(TestApp.app.packageName)!!
            val main = TestApp.launchMain(launcher)
            val header = TestApp.app.getString(R.string.title_prime_day_offers)
            waitUntil { compose.onAllNodesWithText(header).fetchSemanticsNodes().isNotEmpty() }
            println("First screen (${main.javaClass.simpleName}, section ${main.supportFragmentManager.fragments.first { it.isVisible }.tag}):")
            compose.onRoot(useUnmergedTree = true).fetchSemanticsNode().let { root ->
                generateSequence(listOf(root)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }.flatten()
                    .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") }
                    .forEach { println("  $it") }
            }
            val view = main.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File("target/app-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: target/app-start.png")
        } finally {
            backend.stop()
        }
    }
}
