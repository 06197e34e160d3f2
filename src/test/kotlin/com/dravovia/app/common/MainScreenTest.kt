package com.dravovia.app.common

import android.os.Looper
import com.dravovia.app.common.presentation.view.activity.MainActivity
import com.dravovia.app.common.presentation.view.activity.SplashActivity
import com.dravovia.app.featured.presentation.view.FeaturedFragment
import com.dravovia.app.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class MainScreenTest {

    @Test
    fun splashHandsOverToMainWithFeaturedShown() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next = shadowOf(splash).nextStartedActivity
        repeat(200) { if (next == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); next = shadowOf(splash).nextStartedActivity } }
        assertEquals(MainActivity::class.java.name, next.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertTrue(main.supportFragmentManager.findFragmentByTag("FEATURED") is FeaturedFragment)
    }
}
