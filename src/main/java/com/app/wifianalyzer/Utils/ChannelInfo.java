/*
 * Mutable holder pairing a channel number with a level kept as text; they stay zero and null until
 * the setters run.
 */
package com.app.wifianalyzer.Utils;

public class ChannelInfo {
    int channelNumber = 0;
    String channelLevel= null;

    public String getChannelLevel() {
        return channelLevel;
    }

    public int getChannelNumber() {
        return channelNumber;
    }

    public void setChannelLevel(String channelLevel) {
        this.channelLevel = channelLevel;
    }

    public void setChannelNumber(int channelNumber) {
        this.channelNumber = channelNumber;
    }
}
