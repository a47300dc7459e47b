package com.norvabex.baselib.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Passwords are sent as the lower-case hex MD5 of their UTF-8 bytes.
 */
public class EncryptUtilsTest {

    @Test
    public void passwordAsTheLoginSendsIt() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", EncryptUtils.encrypt("123456"));
        assertEquals("00e38e4f763bd8890ce753308be65a70", EncryptUtils.encrypt("巡检a1"));
    }
}
