// Stand-in for the bytedance (Pangle/CSJ) ad SDK, not served here: it shows no ad and answers every load with an error.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    public static final class Builder {
        private final AdSlot slot = new AdSlot();

        /**
         * Setters drop their argument; the library's builder stores it.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
