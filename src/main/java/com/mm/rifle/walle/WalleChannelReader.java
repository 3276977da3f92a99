/*
 * Finds the channel JSON by walking the APK's ZIP layout from the end. It locates the
 * end-of-central-directory record, reads the central directory offset, checks the signing block
 * footer just before that offset, and then scans the block's id-value pairs. getChannelInfoMap
 * turns the JSON it finds into a string map and turns any error into null.
 */
package com.mm.rifle.walle;

import android.content.Context;

import com.mm.rifle.CrashLog;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the channel info a packer wrote into the APK signing block (entry id 0x71777777, a JSON
 * object of strings).
 */
public class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    /** Null when the APK has no channel info or cannot be read. */
    public static Map<String, String> getChannelInfoMap(Context context) {
        try {
            String json = readChannelBlock(context.getApplicationInfo().sourceDir);
            if (json == null) {
                return null;
            }
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
            return map;
        } catch (Throwable e) {
            CrashLog.logThrowable(e);
            return null;
        }
    }

    private static String readChannelBlock(String apkPath) throws Exception {
        if (apkPath == null) {
            return null;
        }
        try (RandomAccessFile apk = new RandomAccessFile(apkPath, "r")) {
            long length = apk.length();
            // End of central directory: signature 0x06054b50, followed by a comment of at most 64 KB.
            long eocd = -1;
            // The record is at least 22 bytes long, so the search starts 22 bytes from the end and
            // steps back over at most the 65535-byte comment length.
            for (long pos = length - 22; pos >= Math.max(0, length - 22 - 0xffff); pos--) {
                apk.seek(pos);
                // ZIP fields are little-endian, but RandomAccessFile reads big-endian, so the
                // bytes are reversed.
                if (Integer.reverseBytes(apk.readInt()) == 0x06054b50) {
                    eocd = pos;
                    break;
                }
            }
            if (eocd < 0) {
                return null;
            }
            apk.seek(eocd + 16);
            // The offset is 16 bytes into the record; the mask keeps values above 2 GB from
            // turning negative.
            long cdOffset = Integer.reverseBytes(apk.readInt()) & 0xffffffffL;
            if (cdOffset < 32) {
                return null;
            }
            // The footer is the last 24 bytes before the central directory: an 8-byte size, then
            // the 16-byte magic.
            ByteBuffer footer = read(apk, cdOffset - 24, 24);
            long blockSize = footer.getLong();
            if (footer.getLong() != APK_SIG_BLOCK_MAGIC_LO || footer.getLong() != APK_SIG_BLOCK_MAGIC_HI) {
                return null;
            }
            // The size field counts everything after the leading 8-byte size, pairs plus footer.
            // With blockSize 1000 and cdOffset 5000, the block starts at 3992, and the pairs run
            // from 4000 for 976 bytes up to the footer at 4976.
            long blockStart = cdOffset - blockSize - 8;
            ByteBuffer pairs = read(apk, blockStart + 8, (int) (blockSize - 24));
            while (pairs.remaining() >= 12) {
                long pairLength = pairs.getLong();
                int id = pairs.getInt();
                // Each pair starts with an 8-byte length that covers the 4-byte id and the value,
                // so the value takes length minus 4 bytes.
                byte[] value = new byte[(int) pairLength - 4];
                pairs.get(value);
                if (id == CHANNEL_BLOCK_ID) {
                    return new String(value, "UTF-8");
                }
            }
            return null;
        }
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws Exception {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
