/*
 * Stand-in for the CSJ ad SDK's ad request (AdSlot and its Builder): the code id, user id and
 * orientation; the other settings are taken and ignored.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String mCodeId;
    String mUserId;

    public static class Builder {
        private final AdSlot mSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            mSlot.mCodeId = codeId;
            return this;
        }

        public Builder setUserID(String userId) {
            mSlot.mUserId = userId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return mSlot;
        }
    }
}
