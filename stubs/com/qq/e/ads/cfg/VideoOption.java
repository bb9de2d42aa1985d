// Stand-in for the YLH ad SDK, which can't be had here: only the members that the library calls.
package com.qq.e.ads.cfg;

public class VideoOption {
    /**
     * 0: auto-play on Wi-Fi only, the builder's own policy.
     */
    private int autoPlayPolicy = 0;
    private boolean autoPlayMuted = true;

    public int getAutoPlayPolicy() {
        return autoPlayPolicy;
    }

    public static class Builder {
        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayMuted(boolean muted) {
            option.autoPlayMuted = muted;
            return this;
        }

        public VideoOption build() {
            return option;
        }
    }
}
