/*
 * Callback interface the host app implements to configure the SDK. init creates an empty
 * SDKInitParams and passes it to config, which fills in keys, channel data, the debug flag and
 * optional callback objects that travel with the params into TrackerManager.setup.
 */
package com.sdk.zhbuy;

public interface BuyTrackerInitBuilder {

    /**
     * Called synchronously from init with a freshly created params object; anything left unset
     * stays null, except isDebug, which defaults to false.
     */
    void config(SDKInitParams params);

    class SDKInitParams{
        private String prodKey;
        private String AccessKey;
        private String channelNum;
        private String channelName;
        /**
         * A public field rather than a setter; init forwards it to LogCat.setDebug, so leaving it
         * false turns logging off.
         */
        public boolean isDebug = false;

        private IUpdateListener mIUpdateListener;

        private IProtocalHandler mIProtocalHandler;

        public IProtocalHandler getIProtocalHandler() {
            return mIProtocalHandler;
        }

        public void setIProtocalHandler(IProtocalHandler IProtocalHandler) {
            mIProtocalHandler = IProtocalHandler;
        }

        public SDKInitParams() {
        }

        public String getAccessKey() {
            return AccessKey;
        }

        public void setAccessKey(String accessKey) {
            AccessKey = accessKey;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getChannelNum() {
            return channelNum;
        }

        public void setChannelNum(String channelNum) {
            this.channelNum = channelNum;
        }

        public IUpdateListener getIUpdateListener() {
            return mIUpdateListener;
        }

        public void setIUpdateListener(IUpdateListener IUpdateListener) {
            mIUpdateListener = IUpdateListener;
        }

        public String getProdKey() {
            return prodKey;
        }

        public void setProdKey(String prodKey) {
            this.prodKey = prodKey;
        }


    }

    public interface IUpdateListener{
        void onBuyChannelUpdate(String buyChannel);
    }

    public interface IProtocalHandler{
        void uploadProtocal19();
        void uploadProtocal45(String campaignUrl);
    }

}
