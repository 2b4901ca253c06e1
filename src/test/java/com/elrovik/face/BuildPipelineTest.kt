/*
 * Inflates the main layout through its generated binding and checks that the bound views carry
 * their layout ids. It also checks that app_name has the same id under both R references and
 * resolves to the app's name.
 */
package com.elrovik.face

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.animalface.camera.R
import com.elrovik.face.databinding.ActivityMainBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuildPipelineTest {
    @Test
    fun mainLayoutBindsAndPinnedStringKeepsItsId() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The nav host's graph starts the splash; this test checks the binding alone.
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            // Every fragment class the layout names becomes a plain Fragment, so no app screen
            // code runs.
            override fun instantiate(classLoader: ClassLoader, className: String) = Fragment()
        }
        val binding = ActivityMainBinding.inflate(activity.layoutInflater)
        assertEquals(R.id.bt_log, binding.btLog.id)
        assertEquals(R.id.nav_host_fragment, binding.navHostFragment.id)
        // Both references must resolve to the same resource id.
        assertEquals(`R$string`.app_name, R.string.app_name)
        assertEquals("Animal Face", activity.getString(`R$string`.app_name))
    }
}
