// Stand-in for Pangle's AdSlot (com.bytedance.sdk.openadsdk): an ad request, accepted and unused.
package com.bytedance.sdk.openadsdk;

/**
 * Setters ignore their values here, unlike Pangle's builder, which stores them.
 */
public class AdSlot {

    public static class Builder {
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
