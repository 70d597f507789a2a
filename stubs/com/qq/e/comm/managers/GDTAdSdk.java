// Stand-in for the GDT SDK's manager: a fresh buyer id for each bid request.
package com.qq.e.comm.managers;

import java.util.Map;
import java.util.UUID;

public class GDTAdSdk {
    public static GDTAdSdk getGDTAdManger() {
        return new GDTAdSdk();
    }

    /**
     * Ignores params and returns a new random UUID, unlike the GDT SDK, which generates its own
     * buyer id.
     */
    public String getBuyerId(Map<String, Object> params) {
        return UUID.randomUUID().toString();
    }
}
