package com.dalraria.queen.data;

/**
 * The JSON the game passes to JSBridge.initBUADRewardVideoAd, read with Gson.
 */
public class JsonBridgeData {
    /**
     * Gson fills the fields by their names, "adid" and "userid". A missing key leaves the field
     * null.
     */
    private String adid;
    private String userid;

    public String getAdid() {
        return adid;
    }

    public String getUserid() {
        return userid;
    }
}
