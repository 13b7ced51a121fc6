package com.lanvadex.toponadapter;

import com.anythink.core.api.ATMediationRequestInfo;

import java.util.HashMap;
import java.util.Map;

public class HyRequestInfo extends ATMediationRequestInfo {
    HashMap<String, Object> map;

    /**
     * The keys written here are the ones the adapters read back, "adslot" and "mediaId"; appid and
     * appkey are stored but the adapters shown never read them.
     */
    public HyRequestInfo(String appid,String appkey,String adslot,String mediaId) {
        map = new HashMap<>();
        map.put("appid", appid);
        map.put("appkey", appkey);
        map.put("adslot", adslot);
        map.put("mediaId",mediaId);
    }

    @Override
    public Map<String, Object> getRequestParamMap() {
        return map;
    }

    @Override
    public void setFormat(String format) {

        // A null format throws NullPointerException in the string switch; only "4" (splash) is
        // matched, and names the adapter that TopOn loads for it.
        switch (format) {
            case "4":
                className = HyCustomSplashAdapter.class.getName();
                break;

        }
    }
}
