/*
 * Parcelable record of how a user was attributed: a numeric source code, channel and campaign
 * strings, raw origin data and the tracker that produced it. Fields start as Organic (-1) and
 * empty strings, and the tracker comes from the constructor. writeToParcel and the Parcel
 * constructor must handle the same five values in the same order.
 */
package com.sdk.zhbuy;

import android.os.Parcel;
import android.os.Parcelable;

public class BuyTrackerUserInfo implements Parcelable {

    /**
     * getValue maps a constant to the int that userFrom holds; the codes are not contiguous, so 5
     * matches no constant.
     */
    public enum UserFrom {
        Organic(-1),
        GABuy(1),
        FBAUTO(2),

        FB(3),
        ADWORDSAUTO(4),
        ADWORDS(6)

        ;


        private int mValue;

        public int getValue() {
            return mValue;
        }

        UserFrom(int value) {
            this.mValue = value;
        }

    }

    public enum Tracker{
        AF,
        QL
    }

    /**
     * Stored as a plain int, so setUserFrom accepts values that match no UserFrom constant.
     */
    private int userFrom = UserFrom.Organic.getValue();
    private String channel = "";
    private String campaign = "";
    private String originData="";
    private Tracker mTracker;

    public int describeContents() {
        return 0;
    }

    public String getCampaign() {
        return campaign;
    }

    public String getChannel() {
        return channel;
    }

    public String getOriginData() {
        return originData;
    }

    public Tracker getTracker() {
        return mTracker;
    }

    public int getUserFrom() {
        return userFrom;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setOriginData(String originData) {
        this.originData = originData;
    }

    public void setTracker(Tracker tracker) {
        mTracker = tracker;
    }

    public void setUserFrom(int userFrom) {
        this.userFrom = userFrom;
    }

    @Override
    public String toString() {
        return "BuyTrackerUserInfo{" +
                "userFrom=" + userFrom +
                ", channel='" + channel + '\'' +
                ", campaign='" + campaign + '\'' +
                ", originData='" + originData + '\'' +
                ", mTracker=" + mTracker +
                '}';
    }

    public BuyTrackerUserInfo(Tracker tracker) {
        mTracker = tracker;
    }
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userFrom);
        dest.writeString(channel);
        dest.writeString(campaign);
        dest.writeString(originData);
        // The tracker is written as its ordinal, with -1 for null: with AF=0 and QL=1, a QL
        // tracker writes 1. Reordering the Tracker constants changes what a written value means.
        dest.writeInt(mTracker == null ? -1 : mTracker.ordinal());
    }

    public BuyTrackerUserInfo(Parcel in) {
        userFrom = in.readInt();
        channel = in.readString();
        campaign = in.readString();
        originData = in.readString();
        int tmpMTracker = in.readInt();
        // Reverses the encoding above, with -1 restoring null.
        mTracker = tmpMTracker == -1 ? null : Tracker.values()[tmpMTracker];
    }

    public static final Creator<BuyTrackerUserInfo> CREATOR = new Creator<BuyTrackerUserInfo>() {
        @Override
        public BuyTrackerUserInfo createFromParcel(Parcel source) {
            return new BuyTrackerUserInfo(source);
        }

        @Override
        public BuyTrackerUserInfo[] newArray(int size) {
            return new BuyTrackerUserInfo[size];
        }
    };
}
