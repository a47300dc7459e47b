package com.norvabex.baselib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;

/**
 * The session (token info, company) is kept as objects and read back on the next launch.
 */
@RunWith(RobolectricTestRunner.class)
public class SpUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    static class Member implements Serializable {
        String id;
        int type;
    }

    @Test
    public void objectRoundTripAndRemove() {
        Member member = new Member();
        member.id = "u1";
        member.type = 4;
        SpUtils.putObject(context, "MEMBER", member);
        Member read = (Member) SpUtils.getObject(context, "MEMBER");
        assertEquals("u1", read.id);
        assertEquals(4, read.type);

        SpUtils.remove(context, "MEMBER");
        assertNull(SpUtils.getObject(context, "MEMBER"));
        // an object that cannot be serialised is not stored
        SpUtils.putObject(context, "COMPANY", new Object());
        assertNull(SpUtils.getObject(context, "COMPANY"));
    }
}
