// Stand-in for the mbridge SDK's campaign dao k: keeps the records (g) it is given, in memory,
// keyed by campaign id. b(id) says whether one is kept; a(id) counts one more for a kept record.
package com.mbridge.msdk.foundation.db;

import com.mbridge.msdk.foundation.entity.g;

import java.util.HashMap;
import java.util.Map;

public final class k {
    private static final k instance = new k();
    private final Map<String, g> records = new HashMap<>();

    private k() {
    }

    public static k a(h helper) {
        return instance;
    }

    public synchronized boolean b(String campaignId) {
        return records.containsKey(campaignId);
    }

    public synchronized void a(g record) {
        records.put(record.a(), record);
    }

    public synchronized void a(String campaignId) {
        g record = records.get(campaignId);
        if (record != null) {
            record.d(record.d() + 1);
        }
    }
}
