package com.norvabex.baselib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;

/**
 * J1/J4: the session (token info, company) is kept as objects and read back on the next launch;
 * login flags are put and read under the same keys with the different method names.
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

    @Test
    public void valuesPutUnderOneNameReadUnderAnother() {
        SpUtils.putBoolean(context, "ISAUTOLOGIN", false);
        assertFalse(SpUtils.get(context, "ISAUTOLOGIN", true));
        SpUtils.putValue(context, "TOKEN", "abc");
        assertEquals("abc", SpUtils.get(context, "TOKEN", ""));
        SpUtils.put(context, "SYS_STATUS", 2);
        assertEquals(2, SpUtils.get(context, "SYS_STATUS", -1));
    }
}
