// Stand-in for the CSJ ad SDK, which can't be had here: only the members that the library calls.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private String appId;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
