// Stand-in for the mbridge SDK's campaign record g, as the dao k stores it: campaign id, its fca
// and fcb values, two counts (set by a(int) and d(int)) and the time it was made. Each setter is
// named as OperateRunnable calls it; a() and d() read back what the dao needs.
package com.mbridge.msdk.foundation.entity;

public final class g {
    private String campaignId;
    private int fca;
    private int fcb;
    private int countA;
    private int countD;
    private long time;

    public String a() {
        return campaignId;
    }

    public void a(String campaignId) {
        this.campaignId = campaignId;
    }

    public void b(int fca) {
        this.fca = fca;
    }

    public void c(int fcb) {
        this.fcb = fcb;
    }

    public void a(int count) {
        this.countA = count;
    }

    public int d() {
        return countD;
    }

    public void d(int count) {
        this.countD = count;
    }

    public void a(long time) {
        this.time = time;
    }
}
