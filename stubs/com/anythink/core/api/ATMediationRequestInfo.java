/*
 * Stand-in for TopOn's (AnyThink) ATMediationRequestInfo: the request info an app hands to TopOn
 * so that it can load a network's adapter by default (e.g. for a splash): setFormat names that
 * adapter's class in className. Only what the project's HyRequestInfo uses is here; TopOn itself
 * (the host) is not rebuilt.
 */
package com.anythink.core.api;

import java.util.Map;

public abstract class ATMediationRequestInfo {
    protected String className;

    public String getClassName() {
        return className;
    }

    public abstract Map<String, Object> getRequestParamMap();

    public abstract void setFormat(String format);
}
