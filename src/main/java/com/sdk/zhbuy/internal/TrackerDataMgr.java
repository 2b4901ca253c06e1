/*
 * Persists the server's buy-channel response as one string in a private preferences file, and
 * remembers whether the 45 upload has happened. The constructor registers a preference listener,
 * so writing a new cached response triggers notifyBuyChannelUpdate. That method reads user info
 * through TrackerManager and pushes its channel to every registered listener. Registration,
 * removal and the listener snapshot all synchronize on mLocker. getUserInfo parses the cached
 * string again on every call.
 */
package com.sdk.zhbuy.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.sdk.zhbuy.BuyTrackerInitBuilder;
import com.sdk.zhbuy.BuyTrackerUserInfo;
import com.sdk.zhbuy.LogCat;
import com.sdk.zhbuy.internal.mp.ISPImpl;
import com.sdk.zhbuy.internal.net.TrackerInfoRequestMgr;

import java.util.ArrayList;

public class TrackerDataMgr {


    private static final String FILE_NAME = "sdk_buychannel";
    private static final String KEY_BUYCHANNEL_SERVERDATA = "buychannel";

    private static TrackerDataMgr sInstance;

    private final Context mContext;
    private SharedPreferences mSp;
    private SharedPreferences.OnSharedPreferenceChangeListener mSpListener;

    /**
     * Creates one instance lazily and binds it to the application context, so holding it does not
     * keep an Activity alive.
     */
    public static TrackerDataMgr getInstance(Context context) {
        if (sInstance == null) {
            synchronized (TrackerDataMgr.class) {
                if (sInstance == null) {
                    sInstance = new TrackerDataMgr(
                            context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    // 更新buy_channel的回调列表
    private ArrayList<BuyTrackerInitBuilder.IUpdateListener> mListeners = new ArrayList<>(
            2);

    /**
     * 通知Buychannel更新回调
     */
    private void notifyBuyChannelUpdate() {
        // Copying the list under the lock lets callbacks register or unregister listeners without
        // a ConcurrentModificationException. It also keeps foreign code from running while the
        // lock is held.
        ArrayList<BuyTrackerInitBuilder.IUpdateListener> tempList;
        synchronized (mLocker) {
            tempList = (ArrayList<BuyTrackerInitBuilder.IUpdateListener>) mListeners
                    .clone();
        }
        BuyTrackerUserInfo buyTrackerUserInfo = TrackerManager.getInstance(mContext).getUserInfo();
        // With no parsed user info, no listener is called at all.
        if (buyTrackerUserInfo == null) {
            LogCat.i("BuyTrackerUserInfo is null 不进行用户身份更新");
            return;
        }
        String currBuyChannel = buyTrackerUserInfo.getChannel();
        for (BuyTrackerInitBuilder.IUpdateListener listener : tempList) {
            if (listener != null)
                listener.onBuyChannelUpdate(currBuyChannel);
        }
    }

    /**
     * Zero-length array used only as the monitor that guards mListeners.
     */
    private byte[] mLocker = new byte[0];

    /**
     * 注册更新用户身份回调
     */
    public void registerBuyChannelListener(BuyTrackerInitBuilder.IUpdateListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (mLocker) {
            // A listener that is already present is ignored. A new one is told the current channel
            // at once, still inside the lock.
            if (!mListeners.contains(listener)) {
                mListeners.add(listener);
                BuyTrackerUserInfo buyTrackerUserInfo = TrackerManager.getInstance(mContext).getUserInfo();
                if (buyTrackerUserInfo == null) {
                    LogCat.i("BuyTrackerUserInfo is null" + "不进行用户身份更新");
                    // The listener stays registered here, but it gets no initial channel.
                    return;
                }
                String currBuyChannel = buyTrackerUserInfo.getChannel();
                listener.onBuyChannelUpdate(currBuyChannel);
            }
        }
    }

    /**
     * 取消注册更新用户身份回调
     */
    public void unregisterBuyChannelListener(
            BuyTrackerInitBuilder.IUpdateListener listener) {
        if (listener == null)
            return;
        synchronized (mLocker) {
            mListeners.remove(listener);
        }
    }


    private static final String KEY_UPLOADED_45 = "sdk_uploaded_45";
    public boolean isUpload45;

    /**
     * Loads the persisted flag into the public field. If the read throws, the field keeps its
     * previous value.
     */
    public boolean initUpload45() {
        try {
            isUpload45 = mSp.getBoolean(KEY_UPLOADED_45, false);
        } catch (Exception e) {

        }
        return isUpload45;
    }

    public void uploaded45() {
        try {
            // The field is set before the write, so it reads true in memory even if commit throws.
            // commit writes synchronously.
            isUpload45 = true;
            mSp.edit().putBoolean(KEY_UPLOADED_45, isUpload45).commit();
        } catch (Exception e) {

        }
    }


    private TrackerDataMgr(final Context context) {
        this.mContext = context;
        mSp = ISPImpl.getSharedPreferences(context, FILE_NAME, Context.MODE_PRIVATE);
        // Kept in a field because SharedPreferences holds registered listeners only weakly. A
        // listener that is not referenced elsewhere could be collected and stop firing.
        mSpListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                // Only changes to the cached server response notify listeners. The upload flag key
                // does not.
                if (KEY_BUYCHANNEL_SERVERDATA.equals(key))
                    notifyBuyChannelUpdate();
            }
        };
        mSp.registerOnSharedPreferenceChangeListener(mSpListener);
    }

    public void cacheServerData(String serverData) {
        try {
            // A changed value here fires mSpListener, which then notifies the buy-channel
            // listeners.
            mSp.edit().putString(KEY_BUYCHANNEL_SERVERDATA, serverData).commit();
            LogCat.i("[TrackerDataMgr::saveAPIChannelBean] 保存本地 【BuyChannelBean: " + serverData + "】");
        } catch (Exception e) {
            LogCat.e("[TrackerDataMgr::saveAPIChannelBean] 异常："
                    + e.getLocalizedMessage());
        }
    }


    /**
     * 获取缓存Buytracker用户信息
     */
    public String getCacheServerData() {
        // Returns an empty string when nothing has been cached yet.
        String buyCacheStr = mSp.getString(KEY_BUYCHANNEL_SERVERDATA, "");
        return buyCacheStr;
    }

    public SharedPreferences getSharedPreferences() {
        if (mSp != null)
            return mSp;
        else
            return mSp = ISPImpl.getSharedPreferences(mContext, FILE_NAME, Context.MODE_PRIVATE);
    }


    public BuyTrackerUserInfo getUserInfo() {
        String cacheServerData = TrackerDataMgr
                .getInstance(mContext).getCacheServerData();
        // The cached string is parsed on every call. Callers that need caching go through
        // TrackerManager instead.
        return TrackerInfoRequestMgr.Analysis.analysis(cacheServerData);
    }

}
