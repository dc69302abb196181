// Stand-in for the mbridge SDK's CampaignEx: a campaign's id, unit id and its fca/fcb values
// (the setters are how a test makes one; no SDK serves campaigns here).
package com.mbridge.msdk.foundation.entity;

public class CampaignEx {
    private String id;
    private String campaignUnitId;
    private int fca;
    private int fcb;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCampaignUnitId() {
        return campaignUnitId;
    }

    public void setCampaignUnitId(String campaignUnitId) {
        this.campaignUnitId = campaignUnitId;
    }

    public int getFca() {
        return fca;
    }

    public void setFca(int fca) {
        this.fca = fca;
    }

    public int getFcb() {
        return fcb;
    }

    public void setFcb(int fcb) {
        this.fcb = fcb;
    }
}
