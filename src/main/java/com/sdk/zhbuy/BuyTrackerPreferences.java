/*
 * One class with two roles that share no state. Created by the platform as a ContentProvider, it
 * forwards every provider call to an ISPImpl built lazily from getContext(). Created directly with
 * a context, name and mode, it acts as SharedPreferences and forwards every preference call to an
 * ISPImpl made from those values. Each instance therefore uses only the half that matches the
 * constructor that created it.
 */
package com.sdk.zhbuy;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import com.sdk.zhbuy.internal.mp.IContentProvider;
import com.sdk.zhbuy.internal.mp.ISPImpl;
import com.sdk.zhbuy.internal.mp.ISharedPreferences;

import java.util.Map;
import java.util.Set;

public class BuyTrackerPreferences extends ContentProvider implements SharedPreferences{
    private ISharedPreferences mSPImpl;
    private IContentProvider mCPImpl;

    /**
     * Lazy so the delegate is built only after the platform attaches a context; the second check
     * inside the class-wide lock keeps racing callers from creating two.
     */
    private IContentProvider getCPImpl() {
        if (mCPImpl == null) {
            synchronized (BuyTrackerPreferences.class) {
                if (mCPImpl == null) {
                    mCPImpl = new ISPImpl(getContext());
                }
            }
        }
        return mCPImpl;
    }

    /**
     * The platform instantiates providers through a public no-argument constructor; instances made
     * this way leave mSPImpl null, so preference methods must not be called on them.
     */
    @Deprecated
    public BuyTrackerPreferences() {

    }

    /**
     * Hands this instance to the delegate along with the name and mode.
     */
    public BuyTrackerPreferences(Context context, String in, int mode) {
        mSPImpl = new ISPImpl(context, in, mode, this);
    }

    @Override
    public boolean contains(String key) {
        return mSPImpl.contains(key);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return getCPImpl().delete(uri, selection, selectionArgs);
    }

    @Override
    public Editor edit() {
        return mSPImpl.edit();
    }

    @Override
    public Map<String, ?> getAll() {
        return mSPImpl.getAll();
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return mSPImpl.getBoolean(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return mSPImpl.getFloat(key, defValue);
    }

    @Override
    public int getInt(String key, int defValue) {
        return mSPImpl.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return mSPImpl.getLong(key, defValue);
    }

    /**
     * The second argument is the default value, per the SharedPreferences contract.
     */
    @Override
    public String getString(String key, String in) {
        return mSPImpl.getString(key, in);
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> in) {
        return mSPImpl.getStringSet(key, in);
    }

    @Override
    public String getType(Uri uri) {
        return getCPImpl().getType(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return getCPImpl().insert(uri, values);
    }

    /**
     * Creates the delegate here, where getContext() is already valid, and always reports success
     * to the platform.
     */
    @Override
    public boolean onCreate() {
        getCPImpl().onCreate();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        return getCPImpl().query(uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        mSPImpl.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        mSPImpl.unregisterOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return getCPImpl().update(uri, values, selection, selectionArgs);
    }

}
