// Stand-in for the mbridge SDK's object a that OperateRunnable hands its campaign to, after the
// campaign is recorded: a(unitId, campaign) keeps the latest campaign per unit id.
package com.mbridge.msdk.video.bt.a;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.HashMap;
import java.util.Map;

public class a {
    private final Map<String, CampaignEx> campaigns = new HashMap<>();

    public synchronized void a(String unitId, CampaignEx campaign) {
        campaigns.put(unitId, campaign);
    }

    public synchronized CampaignEx a(String unitId) {
        return campaigns.get(unitId);
    }
}
