package com.garlavel.config.model;

import com.garlavel.ads.util.AdsChannel;

/**
 * One channel's weight for an ad type. Sorting puts the heaviest channel first.
 */
public class WeightInfo implements Comparable<WeightInfo> {
    private AdsChannel channel;
    private int channelWeight;

    public AdsChannel getChannel() {
        return channel;
    }

    public void setChannel(AdsChannel channel) {
        this.channel = channel;
    }

    public void setChannelWeight(int channelWeight) {
        this.channelWeight = channelWeight;
    }

    @Override
    public int compareTo(WeightInfo other) {
        return Integer.compare(other.channelWeight, channelWeight);
    }
}
