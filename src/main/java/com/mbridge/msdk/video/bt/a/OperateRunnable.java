/*
 * Writes campaign data through dao and then passes the campaign, with its unit ID, to outer. Any
 * Throwable from either step is caught and handed to ad.a with the tag OperateViews instead of
 * propagating.
 */
package com.mbridge.msdk.video.bt.a;

import com.mbridge.msdk.foundation.db.h;
import com.mbridge.msdk.foundation.db.k;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.g;
import com.mbridge.msdk.foundation.tools.ad;

final class OperateRunnable implements Runnable {
    final a outer;
    final CampaignEx campaign;

    OperateRunnable(a outer, CampaignEx campaign) {
        this.outer = outer;
        this.campaign = campaign;
    }

    @Override
    public final void run() {
        try {
            // A null dao skips the database step, but the hand-off below still runs.
            k dao = k.a(h.a(com.mbridge.msdk.foundation.controller.c.m().c()));
            if (dao != null) {
                // When dao.b returns false for this ID, a new g is filled from the campaign's ID,
                // fca and fcb, the constants 0 and 1 and the current time, then passed to dao.a.
                // Otherwise dao.a receives only the ID.
                if (!(dao.b(this.campaign.getId()))) {
                    g record = new g();
                    record.a(this.campaign.getId());
                    record.b(this.campaign.getFca());
                    record.c(this.campaign.getFcb());
                    record.a(0);
                    record.d(1);
                    record.a(System.currentTimeMillis());
                    dao.a(record);
                } else {
                    dao.a(this.campaign.getId());
                }
            }
            outer.a(this.campaign.getCampaignUnitId(), this.campaign);
        } catch (Throwable e) {
            ad.a("OperateViews", e.getMessage(), e);
        }
    }
}
