package com.smart.watch.app.developer.bt.notifier

import android.graphics.Bitmap
import android.graphics.Canvas
import com.smart.watch.app.developer.bt.notifier.message_service.UIHelperOfSmartWatch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start: App and MainActivity through the manifest's launcher, on a phone-sized screen
 * (`phone`) or a watch-sized one (`watch`), each given before App is created. Prints the screen
 * reached after the splash and saves a picture of it under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun phone() = start("phone")

    @Test
    @Config(qualifiers = AppHarness.WATCH)
    fun watch() = start("watch")

    private fun start(screen: String) {
        val activity = AppHarness.start().get()
        AppHarness.idle(5)
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start-$screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val notification = shadowOf(AppHarness.service.get()).lastForegroundNotification
        println("Screen: ${activity.navController.currentDestination?.displayName} (watch: ${UIHelperOfSmartWatch.isWatch})")
        println("Service notification posted: ${notification != null}; picture: ${file.absolutePath}")
    }
}
