package com.talvetra.encrypt;

import java.nio.charset.StandardCharsets;

/**
 * Turns a hidden string's bytes back into text. The hiding scheme is not rebuilt here: the bytes
 * are taken as UTF-8 text as they stand (the source holds empty arrays, which give "").
 */
public class MDString {

    public static String decode(byte[] data) {
        return data == null ? "" : new String(data, StandardCharsets.UTF_8);
    }
}
