/*
 * Runs one phone number through formatting in an EditText, normalizing back to digits and
 * validation, for the +86 and +1 country codes.
 */
package com.pelrotia.zhiqiu.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Phone input of the login screens: shown as "138 1234 5678", sent as digits, checked per country.
 */
@RunWith(RobolectricTestRunner.class)
public class InputUtilsTest {

    @Test
    public void phoneIsFormattedNormalizedAndChecked() {
        EditText input = new EditText(RuntimeEnvironment.getApplication());
        // 14 digits, more than a +86 mobile number holds.
        input.setText("13812345678999");
        // The text is cut to 11 digits and grouped 3-4-4 with spaces, giving 13 characters, and
        // the selection ends after the last one.
        InputUtils.formatPhoneInput(input, "+86", input.getText(), 13);
        assertEquals("138 1234 5678", input.getText().toString());
        assertEquals(13, input.getSelectionEnd());

        String phone = InputUtils.normalizePhoneNumber("+86", input.getText().toString());
        // Normalizing drops the spaces: "138 1234 5678" becomes the 11 digits "13812345678".
        assertEquals("13812345678", phone);
        assertTrue(InputUtils.isValidPhoneNumber("+86", phone));
        // Ten digits starting with 2 are refused for +86, while a ten-digit number is accepted for
        // +1 on the next line.
        assertFalse(InputUtils.isValidPhoneNumber("+86", "2381234567"));
        assertTrue(InputUtils.isValidPhoneNumber("+1", "4155550100"));
    }
}
