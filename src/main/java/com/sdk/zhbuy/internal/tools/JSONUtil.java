/*
 * Turns two tracker response strings into BuyTrackerUserInfo objects, one tagged QL and one tagged
 * AF. Both return null for null or empty input and for JSON they cannot read; the QL form also
 * keeps the raw string on the result.
 */
package com.sdk.zhbuy.internal.tools;

import android.text.TextUtils;

import com.sdk.zhbuy.BuyTrackerUserInfo;
import com.sdk.zhbuy.LogCat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json解析（QL、AF）
 */

public class JSONUtil {

    public static BuyTrackerUserInfo json2Object(String str){

        if (TextUtils.isEmpty(str)){
            return null;
        }
        BuyTrackerUserInfo info = null;

        try {
            JSONObject obj = new JSONObject(str);
            // A missing status counts as 0; only status 1 produces an object, any other value
            // returns null.
            int status = obj.optInt("status",0);
            LogCat.d("解析数据 msg ： "+obj.optString("msg"));
            if (status == 1){
                // userInfo is required: if absent, getJSONObject throws, the catch runs and null
                // is returned; e.g.
                // {"status":1,"userInfo":{"channel":"x","campaign":"y","userFrom":2}} gives
                // channel x, campaign y, userFrom 2.
                JSONObject userInfo = obj.getJSONObject("userInfo");
                info = new BuyTrackerUserInfo(BuyTrackerUserInfo.Tracker.QL);
                info.setOriginData(str);
                info.setChannel(userInfo.optString("channel"));
                info.setCampaign(userInfo.optString("campaign"));
                info.setUserFrom(userInfo.optInt("userFrom"));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    public static BuyTrackerUserInfo jsonStr2AFObject(String str){
        if (TextUtils.isEmpty(str)){
            return null;
        }

        try {
            JSONObject obj = new JSONObject(str);

            BuyTrackerUserInfo info = new BuyTrackerUserInfo(BuyTrackerUserInfo.Tracker.AF);

            // Only the exact value "userbuy" marks a bought user (GABuy); any other value, or a
            // missing key, gives Organic.
            String firstUserType = obj.optString("firstUserType","");
            if (!firstUserType.isEmpty() && firstUserType.equals("userbuy")){
                info.setUserFrom(BuyTrackerUserInfo.UserFrom.GABuy.getValue());
            }else{
                info.setUserFrom(BuyTrackerUserInfo.UserFrom.Organic.getValue());
            }
            // buyChannel is required: a missing key throws JSONException and the method returns
            // null.
            info.setChannel(obj.getString("buyChannel"));
            info.setCampaign(obj.optString("campaign"));

            return info;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }
}
