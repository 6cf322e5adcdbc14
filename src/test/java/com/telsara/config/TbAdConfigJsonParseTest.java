/*
 * Plain JUnit checks of TbAdConfigJsonParse with no Android runtime. A valid object must map to a
 * TbAdConfig with boxed Integer fields, and bad bodies must come back as null instead of throwing.
 */
package com.telsara.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TbAdConfigJsonParseTest {

    @Test
    public void parsesTbAdConfig() {
        TbAdConfigJsonParse.TbAdConfig config = (TbAdConfigJsonParse.TbAdConfig) new TbAdConfigJsonParse()
                .parseJson("{\"gameId\":7,\"cityShield\":\"北京市\",\"timingSwitch\":1,\"ttInsertWeight\":80}").getBean();
        assertEquals(Integer.valueOf(7), config.getGameId());
        assertEquals("北京市", config.getCityShield());
        assertEquals(Integer.valueOf(1), config.getTimingSwitch());
        assertEquals(Integer.valueOf(80), config.getTtInsertWeight());
    }

    @Test
    public void bodyThatIsNoConfigObjectGivesNull() {
        assertNull(new TbAdConfigJsonParse().parseJson("[1,2]"));
        assertNull(new TbAdConfigJsonParse().parseJson("{\"gameId\":"));
        // Covers each null path of parseJson. An array is not an object, truncated text is a
        // syntax error, and a string where the Integer gameId is expected fails Gson's mapping
        // with a JsonParseException.
        assertNull(new TbAdConfigJsonParse().parseJson("{\"gameId\":\"seven\"}"));
    }
}
