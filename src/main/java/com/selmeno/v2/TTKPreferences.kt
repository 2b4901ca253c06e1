/*
 * Serves two roles in one class: a SharedPreferences facade and a ContentProvider. An instance
 * built with the three-argument constructor keeps a PrefsProvider in mSPImpl and forwards every
 * SharedPreferences call to it. An instance built by the no-argument constructor, as Android does
 * for a declared provider, forwards every ContentProvider call to a delegate that getDelegate
 * creates on first use.
 */
package com.selmeno.v2

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import prefs.PrefsProvider
import prefs.ProviderDelegate
import prefs.SharedPrefsStore

class TTKPreferences : ContentProvider, SharedPreferences {
    @JvmField
    var mSPImpl: SharedPrefsStore? = null
    @JvmField
    var delegate: ProviderDelegate? = null

    /**
     * Runs the no-argument constructor first, then hands this instance to the store as its last
     * argument.
     */
    constructor(context: Context, name: String, mode: Int) : this() {
        mSPImpl = PrefsProvider(context, name, mode, this)
    }

    constructor()

    /**
     * Built lazily because a provider's context exists only once the framework has attached it,
     * which happens before onCreate. Called earlier, getContext() returns null.
     */
    fun getDelegate(): ProviderDelegate {
        if (delegate == null) {
            delegate = PrefsProvider(getContext())
        }
        return delegate!!
    }

    /**
     * Every SharedPreferences method assumes mSPImpl is set and throws NullPointerException on an
     * instance made by the no-argument constructor.
     */
    override fun contains(key: String?): Boolean {
        return mSPImpl!!.contains(key)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return getDelegate().delete(uri, selection, selectionArgs)
    }

    override fun edit(): SharedPreferences.Editor {
        return mSPImpl!!.edit()
    }

    override fun getAll(): MutableMap<String, *> {
        return mSPImpl!!.getAll()
    }

    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return mSPImpl!!.getBoolean(key, defValue)
    }

    override fun getFloat(key: String?, defValue: Float): Float {
        return mSPImpl!!.getFloat(key, defValue)
    }

    override fun getInt(key: String?, defValue: Int): Int {
        return mSPImpl!!.getInt(key, defValue)
    }

    override fun getLong(key: String?, defValue: Long): Long {
        return mSPImpl!!.getLong(key, defValue)
    }

    override fun getString(key: String?, defValue: String?): String? {
        return mSPImpl!!.getString(key, defValue)
    }

    override fun getStringSet(
        key: String?,
        defValues: MutableSet<String>?
    ): MutableSet<String> {
        return mSPImpl!!.getStringSet(key, defValues)
    }

    override fun getType(uri: Uri): String? {
        return getDelegate().getType(uri)
    }

    override fun insert(
        uri: Uri,
        values: ContentValues?
    ): Uri? {
        return getDelegate().insert(uri, values)
    }

    /**
     * The framework's first call after attaching, so the delegate is normally created here.
     */
    override fun onCreate(): Boolean {
        return getDelegate().onCreate()
    }


    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        return getDelegate().query(uri, projection, selection, selectionArgs, sortOrder)
    }


    override fun registerOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener?
    ) {
        mSPImpl!!.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener?
    ) {
        mSPImpl!!.unregisterOnSharedPreferenceChangeListener(listener)
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        return getDelegate().update(uri, values, selection, selectionArgs)
    }
}
