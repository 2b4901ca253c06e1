/*
 * Checks the generated resources. One test finds every compiled view binding class on the test
 * classpath and inflates each one through reflection. The other inflates each navigation graph,
 * checks its start destination and checks one argument default.
 */
package com.elrovik.face

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import com.animalface.camera.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun everyBuiltBindingInflates() {
        // The activity is only created, not started, because the tests use just its layout
        // inflater and fragment manager.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        // Set before inflating, so theme attributes in the layouts resolve against the app theme.
        activity.setTheme(R.style.Theme_AnimalFace)
        // Nav hosts name NavHostFragment; their graphs and start screens are checked elsewhere.
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String) = Fragment()
        }
        // toURI must name a directory on disk, so this works when the classes are unpacked, not
        // when they sit in a jar; the !! fails if the package is not found.
        val dir = File(javaClass.getResource("/com/elrovik/face/databinding")!!.toURI())
        // Turns file names such as ActivityMainBinding.class into fully qualified class names.
        val bindings = dir.list()!!.filter { it.endsWith("Binding.class") }.map { "com.elrovik.face.databinding." + it.removeSuffix(".class") }
        for (name in bindings.sorted()) {
            // Picks the static inflate that takes an inflater, a parent and an attach flag, and
            // skips any class without it.
            val inflate = Class.forName(name).methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 } ?: continue
            try {
                // The null receiver calls the static method, and a null parent with attach false
                // inflates the layout detached.
                inflate.invoke(null, activity.layoutInflater, null as ViewGroup?, false)
            } catch (e: InvocationTargetException) {
                // Unwraps the reflection wrapper, so the failure names the binding and the real
                // inflation error.
                throw AssertionError("$name: ${e.targetException}", e.targetException)
            }
        }
    }

    @Test
    fun navGraphsInflate() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        // Registers only the graph and fragment navigators, so a graph that uses any other
        // destination type fails to inflate.
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, R.id.nav_host_fragment))
        }
        // Maps each graph resource to the destination id it must start at.
        val graphs = mapOf(R.navigation.nav_graph_pet to R.id.petStartDestinationFragment,
            R.navigation.nav_graph_main_activity to R.id.splashFragment,
            R.navigation.nav_graph_selected to R.id.selectedFragment,
            R.navigation.nav_graph_camera to R.id.cameraFragment,
            R.navigation.nav_graph_analyse to R.id.analyseFragment,
            R.navigation.nav_graph_guide to R.id.imitateCameraFragment,
            R.navigation.nav_graph_wallpaper to R.id.selectWallPaperFragment,
            R.navigation.nav_graph_home_view_pager to R.id.homeViewPagerFragment,
            R.navigation.nav_graph_tutorial_animal to R.id.qAnimalFragment)
        for ((res, start) in graphs) {
            val graph = NavInflater(activity, provider).inflate(res)
            // The resource name is the assertion message, so a failure names the graph.
            assertEquals(activity.resources.getResourceName(res), start, graph.startDestinationId)
        }
        val pet = NavInflater(activity, provider).inflate(R.navigation.nav_graph_pet)
        // petId must default to -1L, and the !! fail the test if the node or the argument is
        // missing.
        assertEquals(-1L, pet.findNode(R.id.petFragment)!!.arguments["petId"]!!.defaultValue)
    }
}
