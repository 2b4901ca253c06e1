/*
 * Sends protocol 104 events. A Statistics104Builder collects an operation code, a statistics
 * object and a message. upload104 turns the builder into a UserAbDataBean and hands it to
 * StatisticsManager.
 */
package com.sdk.zhbuy.internal.statistics;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.statistic.StatisticsManager;
import com.sdk.statistic.bean.UserAbDataBean;

/**
 * 104协议统计
 */
public class Statistics104Proxy extends BaseStatistic {

    public static final String OPT_CODE_ANALYSIS = "sdk_analysis";

    public static final String OPT_CODE_REQUEST = "sdk_net_request";

    public static final String OPT_CODE_UPLOADSUCCESS = "sdk_up_success";

    public static final String OPT_CODE_USERFROM = "sdk_userFrom";

    public static final String S_OBJ_START = "0";
    public static final String S_OBJ_SUCCESS = "1";
    public static final String S_OBJ_FAIL = "400";

    public static final String S_OBJ_ALL = "all";
    public static final String S_OBJ_TJSDK = "tjsdk";
    public static final String S_OBJ_OAID = "oaid";

    /**
     * 发送协议
     *
     * @param context 当前环境
     * @param builder builder对象
     */
    public static void upload104(Context context, Statistics104Builder builder) {
        // build() is private to the nested builder, but the outer class can call it because Java
        // lets it reach nested private members.
        StatisticsManager.Companion.getInstance().sendBean(builder.build());
    }


    public static class Statistics104Builder {
        /**
         * Any field the caller never sets stays an empty string rather than null.
         */
        private String mOptCode = "";
        private String mStatisticsObj = "";
        private String mMessage = "";

        private UserAbDataBean build() {
            UserAbDataBean statistics = new UserAbDataBean();
            statistics.setOperationCode(mOptCode);
            statistics.setRemark(mMessage);
            statistics.setStatisticObj(mStatisticsObj);
            return statistics;
        }

        public Statistics104Builder setMessage(String message) {
            this.mMessage = message;
            // A null or empty message is replaced with fixed placeholder text saying no metadata
            // exists, so the remark is never empty.
            if (TextUtils.isEmpty(this.mMessage)) {
                this.mMessage = "不存在元数据";
            }
            return this;
        }

        public Statistics104Builder setOptCode(String optCode) {
            this.mOptCode = optCode;
            return this;
        }

        public Statistics104Builder setStatisticsObj(String statisticsObj) {
            this.mStatisticsObj = statisticsObj;
            return this;
        }
    }
}
