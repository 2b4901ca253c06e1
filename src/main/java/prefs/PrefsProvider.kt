package prefs

import android.content.Context
import android.content.SharedPreferences

/** The tracker's preference file; only the main process writes it. */
object PrefsProvider {
    @JvmStatic
    fun getSharedPreferences(context: Context, name: String, mode: Int): SharedPreferences =
        context.getSharedPreferences(name, mode)
}
