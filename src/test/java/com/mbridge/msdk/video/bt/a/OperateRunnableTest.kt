/*
 * Runs OperateRunnable once on a new campaign, checking that the campaign's id is found afterwards
 * though not before. It also checks that the same campaign object is then returned under its unit
 * id, "unit-7".
 */
package com.mbridge.msdk.video.bt.a

import com.mbridge.msdk.foundation.controller.c
import com.mbridge.msdk.foundation.db.h
import com.mbridge.msdk.foundation.db.k
import com.mbridge.msdk.foundation.entity.CampaignEx
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 23: the campaign is recorded through the SDK's dao, then handed to the enclosing object. */
@RunWith(RobolectricTestRunner::class)
class OperateRunnableTest {

    @Test
    fun theCampaignIsRecordedThenHandedOnUnderItsUnitId() {
        // System.nanoTime makes the id one that no earlier run could have recorded, which the
        // assertFalse below depends on.
        val campaign = CampaignEx().apply { id = "campaign-${System.nanoTime()}"; campaignUnitId = "unit-7"; fca = 3; fcb = 5 }
        val dao = k.a(h.a(c.m().c()))
        val outer = a()
        assertFalse(dao.b(campaign.id))

        OperateRunnable(outer, campaign).run()

        assertTrue(dao.b(campaign.id))
        // assertSame requires the very campaign object that was passed in.
        assertSame(campaign, outer.a("unit-7"))
    }
}
