package com.anythink.core.api;

/**
 * Stand-in for AnyThink's ad error (an ad service, not rebuilt here): a code, a description and the
 * ad platform's message.
 */
public class AdError {
    private final String code;
    private final String desc;
    private final String platformMSG;

    public AdError(String code, String desc, String platformMSG) {
        this.code = code;
        this.desc = desc;
        this.platformMSG = platformMSG;
    }

    public String getDesc() {
        return desc;
    }

    public String getPlatformMSG() {
        return platformMSG;
    }

    public String getFullErrorInfo() {
        return "code[" + code + "], desc[" + desc + "], platformMSG[" + platformMSG + "]";
    }
}
