/*
 * Holds helpers shared by the statistics proxies. They build the 'others' string used as the 45
 * protocol's ga value, register one upload listener with StatisticsManager, and send base data
 * once. The listener acts on each successful upload by packet number. For pn 1 it calls the
 * caller's protocol handler, and for pn 2 it marks 45 as uploaded in TrackerDataMgr. After any
 * other upload, it re-sends 45 from cached server data while 45 is still not marked.
 */
package com.sdk.zhbuy.internal.statistics;

import android.content.Context;

import com.sdk.statistic.StatisticsListener;
import com.sdk.statistic.StatisticsManager;
import com.sdk.statistic.bean.AbsDataBean;
import com.sdk.zhbuy.BuyTrackerInitBuilder;
import com.sdk.zhbuy.BuyTrackerUserInfo;
import com.sdk.zhbuy.LogCat;
import com.sdk.zhbuy.internal.TrackerDataMgr;
import com.sdk.zhbuy.internal.TrackerReport;
import com.sdk.zhbuy.internal.net.TrackerInfoRequestMgr;

/**
 * 统计基类
 */
public abstract class BaseStatistic {

    /**
     * This listener is created only once. Later calls keep the first listener together with the
     * Context and handler it captured.
     */
    private static StatisticsListener listener;

    /**
     * 获取 45 协议关联 others字段
     *
     * @return 45 协议关联 others字段
     */
    public static String get45AssociatedEmptyOther(){
        // This fixed value is used for organic users and has the same key=value& shape as
        // get45AssociatedObjOther.
        String others = "utm_source=google-play&utm_medium=organic";
        return others;
    }

    /**
     * 获取 45 协议关联 others字段
     *
     * @return 45 协议关联 others字段
     */
    public static String get45AssociatedObjOther(BuyTrackerUserInfo userInfo){
        // For example, channel "fb" and campaign "c1" give
        // utm_source=fb&utm_medium=banner&utm_campaign=c1&tkey_click_id=&ckey_channel=. A null
        // channel or campaign is appended as the text "null".
        StringBuilder others = new StringBuilder();
        others.append("utm_source=");
        others.append(userInfo.getChannel());

        others.append("&utm_medium=");
        others.append("banner");

        others.append("&utm_campaign=");
        others.append(userInfo.getCampaign());

        others.append("&tkey_click_id=");
        others.append("");

        others.append("&ckey_channel=");
        others.append("");
        return others.toString();
    }

    /**
     * 设置 统计内部发送成功回调
     */
    public static void setUploadStatisticListener(final Context mContext, final BuyTrackerInitBuilder.IProtocalHandler protocalHandler) {
        if (listener == null) {
            listener = new StatisticsListener() {
                @Override
                public void onUploadStatisticDataStart(AbsDataBean uploadingData) {

                }

                @Override
                public void onUploadStatisticDataSuccess(AbsDataBean absDataBean) {
                    LogCat.d("UploadStatisticDataSuccess pn = " + absDataBean.getPn());
                    if (absDataBean.getPn() == 1) {
                        LogCat.d("UploadStatisticDataSuccess 19协议上传成功");
                        if (protocalHandler != null)
                            protocalHandler.uploadProtocal19();
                    } else if (absDataBean.getPn() == 2) {
                        LogCat.d("UploadStatisticDataSuccess 45协议上传成功");
                        TrackerDataMgr.getInstance(mContext).uploaded45();
                    }

                    // This point is reached only for packets other than 1 and 2. Once isUpload45
                    // is set, no back-fill is tried.
                    if(absDataBean.getPn() == 1 || absDataBean.getPn() == 2 || TrackerDataMgr.getInstance(mContext).isUpload45)
                        return;

                    // The user info is rebuilt from the cached server response; if parsing gives
                    // null, nothing is re-sent.
                    String serverData = TrackerDataMgr.getInstance(mContext).getCacheServerData();
                    BuyTrackerUserInfo userInfo = TrackerInfoRequestMgr.Analysis.analysis(serverData);
                    if(userInfo != null) {
                        LogCat.d("检测到没有上传过45协议，补充45协议统计, 强制上传");
                        TrackerReport.getInstance(mContext).report2Server(userInfo, false, null);
                    }
                }

                @Override
                public void onUploadStatisticDataFailed(AbsDataBean absDataBean) {
                    LogCat.d("UploadStatisticDataFailed pn = " + absDataBean.getPn());
                }
            };
        }

        StatisticsManager.Companion.getInstance().addListener(listener);
    }

    public static void updataBase() {
        // Base data is sent only while StatisticsManager reports it has not yet been uploaded, so
        // repeated calls do not re-send it.
        if (!StatisticsManager.Companion.getInstance().isBaseDataUploaded()) {
            StatisticsManager.Companion.getInstance().sendBaseData();
        }
    }
}
