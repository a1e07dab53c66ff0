/*
 * Serializable record for one station, filled field by field by StationParser: a name, a stream
 * URL, three ad-network ids and a web value. A field stays null unless its element was seen; an
 * element without text sets an empty string. Being Serializable lets it travel in an Intent or
 * Bundle.
 */
package com.galbelia.series;

import java.io.Serializable;

public class StationInfo implements Serializable {
    private String stationName;
    private String streamUrl;
    private String  leadboltId;
    private String  admobId;
    private String  startappId;
    private String webUrl;

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String web) {
        this.webUrl = web;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public String getLeadboltId() {
        return leadboltId;
    }

    public void setLeadboltId(String leadboltId) {
        this.leadboltId = leadboltId;
    }

    public String getAdmobId() {
        return admobId;
    }

    public void setAdmobId(String admobId) {
        this.admobId = admobId;
    }

    public String getStartappId() {
        return startappId;
    }

    public void setStartappId(String startappId) {
        this.startappId = startappId;
    }
}
