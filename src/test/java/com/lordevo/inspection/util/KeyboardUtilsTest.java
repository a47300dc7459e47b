/*
 * Checks the input rules and number formats of the helper class case by case, each assertion
 * pinning one accepted or refused value.
 */
package com.lordevo.inspection.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The input checks the login, SMS and password screens run before any request, and
 * the number formats the charts and lists show.
 */
public class KeyboardUtilsTest {

    @Test
    public void phoneNumberIsAnElevenDigitMobileNumber() {
        // A number is accepted only when it has exactly eleven digits with a valid mobile prefix;
        // 128 fails, as do ten and twelve digits, a leading space and null.
        assertTrue(KeyboardUtils.isPhoneNumber("13812345678"));
        assertTrue(KeyboardUtils.isPhoneNumber("19900000000"));
        assertFalse(KeyboardUtils.isPhoneNumber("12812345678"));
        assertFalse(KeyboardUtils.isPhoneNumber("1381234567"));
        assertFalse(KeyboardUtils.isPhoneNumber("138123456789"));
        assertFalse(KeyboardUtils.isPhoneNumber(" 13812345678"));
        assertFalse(KeyboardUtils.isPhoneNumber(null));
    }

    @Test
    public void loginPasswordIsSixToSixteenVisibleCharacters() {
        // Six to sixteen characters, symbols allowed; five or seventeen characters, a space, CJK
        // characters or null are refused.
        assertTrue(KeyboardUtils.isPasswordValid("abcdef"));
        assertTrue(KeyboardUtils.isPasswordValid("Ab1!@#$%^&*()_+-"));
        assertTrue(KeyboardUtils.isPasswordValid("1234567890abcdef"));
        assertFalse(KeyboardUtils.isPasswordValid("12345"));
        assertFalse(KeyboardUtils.isPasswordValid("1234567890abcdefg"));
        assertFalse(KeyboardUtils.isPasswordValid("abc 123"));
        assertFalse(KeyboardUtils.isPasswordValid("密码abc123"));
        assertFalse(KeyboardUtils.isPasswordValid(null));
    }

    @Test
    public void newPasswordAlsoNeedsALetterAndADigit() {
        // Besides the length rule, at least one letter and one digit are needed; "a1" fails on
        // length alone.
        assertTrue(KeyboardUtils.isValidNewPassword("abc123"));
        assertTrue(KeyboardUtils.isValidNewPassword("1a!!!!"));
        assertFalse(KeyboardUtils.isValidNewPassword("abcdef"));
        assertFalse(KeyboardUtils.isValidNewPassword("123456"));
        assertFalse(KeyboardUtils.isValidNewPassword("a1"));
        assertFalse(KeyboardUtils.isValidNewPassword("abc 123"));
    }

    @Test
    public void uploadedFilesAreImagesByTheirExtension() {
        // Decided by the extension after a dot, in any case; the bare word "jpg" and null are not
        // images.
        assertTrue(KeyboardUtils.isImage("http://127.0.0.1/oss/company/ahead/a1.jpg"));
        assertTrue(KeyboardUtils.isImage("b.PNG"));
        assertFalse(KeyboardUtils.isImage("http://127.0.0.1/oss/company/ahead/v.mp4"));
        assertFalse(KeyboardUtils.isImage("jpg"));
        assertFalse(KeyboardUtils.isImage(null));
    }

    @Test
    public void numbersAreShownWithAtMostTwoDecimals() {
        // Rounded to two decimals with trailing zeros dropped: 12.345 gives 12.35, 3.0 gives 3,
        // 0.5 gives 0.5.
        assertEquals("12.35", KeyboardUtils.formatDouble(12.345));
        assertEquals("3", KeyboardUtils.formatDouble(3.0));
        assertEquals("0.5", KeyboardUtils.formatDouble(0.5));
        // 2/3 × 100 = 66.666… is rounded to 66.67 as a number, not text.
        assertEquals(66.67, KeyboardUtils.formatDecimal(2 / 3.0 * 100), 0);
        // A coordinate keeps six decimals: 120.1234567 comes back as 120.123457.
        assertEquals(120.123457, KeyboardUtils.parseDouble(KeyboardUtils.formatCoordinate(120.1234567)), 0);
        // Text that isn't a number parses to 0, while surrounding spaces are ignored.
        assertEquals(0f, KeyboardUtils.parseFloat("--"), 0);
        assertEquals(1.5f, KeyboardUtils.parseFloat(" 1.5"), 0);
    }
}
