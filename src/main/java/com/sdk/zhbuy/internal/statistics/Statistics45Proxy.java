/*
 * Builds and sends protocol 45 promotion data. A Statistics45Builder collects campaign, raw origin
 * data, a ga string and an oaid. upload45 converts the builder into a PromotionDataBean with
 * packet number 2. The builder can also be written as short-keyed JSON with toJSONString and
 * rebuilt through the String constructor.
 */
package com.sdk.zhbuy.internal.statistics;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.statistic.StatisticsManager;
import com.sdk.statistic.bean.PromotionDataBean;
import com.sdk.zhbuy.BuyTrackerUserInfo;
import com.sdk.zhbuy.LogCat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 45协议代理数据加工类
 */
public class Statistics45Proxy extends BaseStatistic {
    /**
     * 发送协议
     *
     * @param context 当前环境
     * @param builder builder对象
     */
    public static void upload45(Context context, Statistics45Proxy.Statistics45Builder builder) {
        StatisticsManager.Companion.getInstance().sendBean(builder.build());
    }

    public static class Statistics45Builder {
        private String afDetails = "";
        private String afAgency = "";
        private String ga = "";
        private String referrer = "";
        private String oaid = "";

        public Statistics45Builder() {
        }

        private PromotionDataBean build() {
            PromotionDataBean promotionStatistics = new PromotionDataBean();
            // Packet number 2 is the value BaseStatistic's upload listener checks to mark protocol
            // 45 as uploaded.
            promotionStatistics.setPn(2);

            promotionStatistics.setAFAgency(afAgency);
            promotionStatistics.setAFDetails(afDetails);
            promotionStatistics.setGa(ga);
            promotionStatistics.setReferrer(referrer);
            // The oaid is sent in the bean's advertising id field.
            promotionStatistics.setAdvertId(oaid);

            return promotionStatistics;
        }

        public Statistics45Builder setBuyTrackerUserInfo(BuyTrackerUserInfo buyTrackerUserInfo) {
            try {
                // The campaign fills the agency field and the raw origin data fills the details
                // field. Each becomes an empty string when null or empty.
                afAgency = TextUtils.isEmpty(buyTrackerUserInfo.getCampaign()) ? "" : buyTrackerUserInfo.getCampaign();
                referrer = "";
                afDetails = TextUtils.isEmpty(buyTrackerUserInfo.getOriginData()) ? "" : buyTrackerUserInfo.getOriginData();

                // Organic users get the fixed organic string, and GABuy users get the string built
                // from channel and campaign. Any other source keeps the current ga, which starts
                // as an empty string.
                if (buyTrackerUserInfo.getUserFrom() == BuyTrackerUserInfo.UserFrom.Organic.getValue()) {
                    ga = get45AssociatedEmptyOther();
                } else if (buyTrackerUserInfo.getUserFrom() == BuyTrackerUserInfo.UserFrom.GABuy.getValue()) {
                    ga = get45AssociatedObjOther(buyTrackerUserInfo);
                }

                if (ga == null)
                    ga = "";
            } catch (Exception e) {
                // Any exception, such as from a null user info, is only printed. Fields already
                // set stay as they are and the builder is still returned.
                e.printStackTrace();
            }
            return this;
        }

        public Statistics45Builder setOaid(String oaid) {
            this.oaid = oaid;
            return this;
        }


        /**
         * The keys af, aa, ge, re and oaid must match those read back by the String constructor.
         */
        public String toJSONString() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("af", afDetails);
                jsonObject.put("aa", afAgency);
                jsonObject.put("ge", ga);
                jsonObject.put("re", referrer);
                jsonObject.put("oaid", oaid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject.toString();
        }

        /**
         * 格式化输出类
         *
         * @return 字段描述字串
         *
         */
        @Override
        public String toString() {
            return "Statistics45Builder{" +
                    "af='" + afDetails + '\'' +
                    ", aa='" + afAgency + '\'' +
                    ", ge='" + ga + '\'' +
                    ", re='" + referrer + '\'' +
                    ", oaid='" + oaid + '\'' +
                    '}';
        }

        /**
         * 构造方法，从 toJSONString 的结果还原
         *
         * @throws JSONException
         */
        public Statistics45Builder(String original) throws JSONException {
            try {
                JSONObject jsonObject = new JSONObject(original);

                // optString returns an empty string for a missing key, so JSON that lacks a field
                // restores that field as empty.
                afDetails = jsonObject.optString("af");
                afAgency = jsonObject.optString("aa");
                ga = jsonObject.optString("ge");
                referrer = jsonObject.optString("re");
                oaid = jsonObject.optString("oaid");
            } catch (JSONException e) {
                LogCat.e("[Statistics45Builder::] 构造方法解析json 出错了");
                // The exception is rethrown after logging, so the caller learns the input was not
                // valid JSON and gets no half-filled builder.
                throw e;
            }
        }
    }
}
