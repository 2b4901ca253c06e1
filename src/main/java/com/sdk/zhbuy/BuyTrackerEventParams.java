/*
 * Value object passed to trackEvent. Builder collects an EventType and five free-form string
 * attributes, and build copies them into a new instance through the private constructor.
 */
package com.sdk.zhbuy;

public class BuyTrackerEventParams {

    /**
     * Public and non-final, so holders can still change a built instance; mEventType is null when
     * the builder never set it.
     */
    public EventType mEventType;
    public String attribute1;
    public String attribute2;
    public String attribute3;

    public String attribute4;
    public String attribute5;

    @Override
    public String toString() {
        return "BuyTrackerEventParams{" +
                "mEventType=" + mEventType +
                ", attribute1='" + attribute1 + '\'' +
                ", attribute2='" + attribute2 + '\'' +
                ", attribute3='" + attribute3 + '\'' +
                ", attribute4='" + attribute4 + '\'' +
                ", attribute5='" + attribute5 + '\'' +
                '}';
    }

    /**
     * Private, so instances come only from Builder.build.
     */
    private BuyTrackerEventParams(EventType eventType, String attribute1, String attribute2, String attribute3,String attribute4,String attribute5) {
        this.mEventType = eventType;
        this.attribute1 = attribute1;
        this.attribute2 = attribute2;
        this.attribute3 = attribute3;
        this.attribute4 = attribute4;
        this.attribute5 = attribute5;
    }


    /**
     * For every constant shown, the value string equals the constant's name, so getValue and
     * name() return the same text.
     */
    public enum EventType {
        subscribe("subscribe"),
        day2Retention("day2Retention"),
        realDay2Retention("realDay2Retention"),
        day3Retention("day3Retention"),
        day4Retention("day4Retention"),
        day5Retention("day5Retention"),
        day6Retention("day6Retention"),
        day7Retention("day7Retention"),
        keyAction("keyAction")
        ;

        private String value;

        EventType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public static class Builder {
        private EventType mEventType;
        /**
         * Attributes default to "" and stay non-null unless a setter is given null; the event type
         * has no default.
         */
        private String attribute1 = "";
        private String attribute2 = "";
        private String attribute3 = "";
        private String attribute4 = "";
        private String attribute5 = "";

        public Builder() {
        }


        /**
         * Can be called repeatedly; each call snapshots the builder's current values into a new
         * object.
         */
        public BuyTrackerEventParams build() {
            return new BuyTrackerEventParams(mEventType, attribute1, attribute2, attribute3,attribute4,attribute5);
        }

        /**
         * Each setter returns this for chaining and accepts any value, null included.
         */
        public Builder setAttribute1(String attribute1) {
            this.attribute1 = attribute1;
            return this;
        }

        public Builder setAttribute2(String attribute2) {
            this.attribute2 = attribute2;
            return this;
        }

        public Builder setAttribute3(String attribute3) {
            this.attribute3 = attribute3;
            return this;
        }

        public Builder setAttribute4(String attribute4) {
            this.attribute4 = attribute4;
            return this;
        }

        public Builder setAttribute5(String attribute5) {
            this.attribute5 = attribute5;
            return this;
        }
        public Builder setEventType(EventType mEventType) {
            this.mEventType = mEventType;
            return this;
        }
    }

}
