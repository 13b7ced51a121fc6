/*
 * Stand-in for TopOn's (AnyThink) ATMediationRequestInfo: the request info an app hands to TopOn
 * so that it can load a network's adapter by default (e.g. for a splash). Only what the project's
 * HyRequestInfo overrides is here; TopOn itself (the host) is not rebuilt.
 */
package com.anythink.core.api;

import java.util.Map;

public abstract class ATMediationRequestInfo {
    public abstract Map<String, Object> getRequestParamMap();

    public abstract void setFormat(String format);
}
