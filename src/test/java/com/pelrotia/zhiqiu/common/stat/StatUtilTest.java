/*
 * Starts the server, empties the list where the statistic endpoint records each event's form
 * fields, and sends two events. It waits until both have arrived, then checks their fields in the
 * order they were sent.
 */
package com.pelrotia.zhiqiu.common.stat;

import static org.junit.Assert.assertEquals;

import com.pelrotia.zhiqiu.common.http.HttpTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

import stubs.server.CommonEndpoints;

/**
 * A stat event reaches v2/app/index/statistic with its page, event, type and data.
 */
@RunWith(RobolectricTestRunner.class)
public class StatUtilTest {

    @Test
    public void reportReachesServer() throws Exception {
        HttpTestSupport.startServer();
        // stats is shared through a static field and may hold entries from earlier tests. Clearing
        // it makes the size check count only these two events.
        CommonEndpoints.stats.clear();
        StatUtil.reportWithParams("msg", "p2p", EventType.MC, Collections.singletonMap("remoteId", "42"));
        StatUtil.report("discover", "", EventType.MC);
        // await runs the main looper up to 500 times with 10 ms sleeps, so the test fails after
        // about five seconds.
        HttpTestSupport.await(() -> CommonEndpoints.stats.size() == 2);

        Map<String, String> first = CommonEndpoints.stats.get(0);
        assertEquals("msg", first.get("pageId"));
        assertEquals("p2p", first.get("eventId"));
        // EventType.MC is sent as the lowercase text "mc".
        assertEquals("mc", first.get("eventType"));
        // The params map travels as JSON text in the data field.
        assertEquals("{\"remoteId\":\"42\"}", first.get("data"));
        // No params: data is left out.
        assertEquals(null, CommonEndpoints.stats.get(1).get("data"));
    }
}
