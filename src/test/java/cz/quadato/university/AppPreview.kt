package cz.quadato.university

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.StandInServers

/**
 * Not a unit test (surefire runs only *Test classes): starts the stand-in servers, points the app
 * at them and launches the app's launcher activity under Robolectric, prints the visible screen's
 * texts and saves a screenshot (target/preview.png). Run: mvn -B test-compile exec:exec@preview
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class AppPreview {
    @Test
    fun preview() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // As a device does before the app: the manifest's startup provider starts WorkManager.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activityClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        // setup() takes the activity to resumed, and visible() attaches its window so the views
        // get a size for the screenshot.
        var activity: Activity = Robolectric.buildActivity(activityClass, launch).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        // A launcher that finishes at once (no university chosen yet) hands on to the screen it opened.
        val next = shadowOf(app).nextStartedActivity
        // Only one hand-off is followed.
        if (activity.isFinishing && next != null) {
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
                .setup().visible().get()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val root = activity.window.decorView
        println("Showing ${activity.javaClass.name}")
        dump(root, 0)
        // Width and height are 0 if layout has not run, and createBitmap throws then.
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        // The preview.out system property overrides the path.
        val out = File(System.getProperty("preview.out", "target/preview.png"))
        // PNG is lossless, so the quality value 100 has no effect.
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot ${root.width}x${root.height} -> ${out.absolutePath}")
    }

    private fun dump(v: View, depth: Int) {
        // Views that are not visible are skipped, along with everything inside them.
        if (v.visibility != View.VISIBLE) return
        // Only non-empty texts are printed, in quotes.
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val servers = StandInServers()
            // The property is set before JUnitCore runs the class, so the app built there reaches
            // these servers.
            System.setProperty("university.server", servers.url)
            println("Stand-in servers at ${servers.url}")
            val result = JUnitCore.runClasses(AppPreview::class.java)
            result.failures.forEach { println(it.trace) }
            servers.stop()
            // Exits with 1 on any failure. exitProcess ends the JVM even if threads are left
            // running.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
