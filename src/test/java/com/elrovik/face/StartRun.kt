package com.elrovik.face

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (./start.sh): launches the manifest's launcher activity under Robolectric,
 * agrees to the user agreement, lets the splash run through, then prints the visible texts and
 * saves a screenshot. Not named *Test, so the test run skips it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {
    @Test
    fun start() {
        server.BackendServer.start()
        val activity = launch()
        val pager = runSplash(activity)
        val root = activity.window.decorView
        println("== screen: ${if (pager != null) "home" else "splash"} (${activity.javaClass.name})")
        visibleTexts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File(System.getProperty("start.png") ?: "target/start-screen.png").absoluteFile
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: $out")
    }

    companion object {
        /** The launcher activity from the manifest, started as the system would start it. */
        fun launch(): FragmentActivity {
            val app = RuntimeEnvironment.getApplication()
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(cls, intent).setup().get() as FragmentActivity
        }

        /** Runs the main looper (and real time for background work) until the home pager shows. */
        fun runSplash(activity: FragmentActivity, agree: Boolean = true, seconds: Int = 20): View? {
            val res = activity.resources
            val id = { name: String -> res.getIdentifier(name, "id", activity.packageName) }
            repeat(seconds * 10) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                if (agree) dialogButton(activity, id("btn_agree"))?.performClick()
                val pager = activity.findViewById<View>(id("viewPager"))
                if (pager != null && pager.isShown) return pager
                if (activity.isFinishing) return null
            }
            return null
        }

        /** A button of the topmost dialog fragment that is showing, found through the fragment tree. */
        fun dialogButton(activity: FragmentActivity, buttonId: Int): View? =
            fragments(activity.supportFragmentManager.fragments).filterIsInstance<DialogFragment>()
                .mapNotNull { f -> f.view?.findViewById<View>(buttonId)?.takeIf { f.dialog?.isShowing == true } }.lastOrNull()

        private fun fragments(list: List<Fragment>): List<Fragment> =
            list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

        fun visibleTexts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            else -> emptyList()
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(StartRun::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
