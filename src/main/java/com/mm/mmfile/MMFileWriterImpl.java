package com.mm.mmfile;

import android.text.TextUtils;

/**
 * Writes a business's content to the file of the strategy registered for it; unregistered
 * businesses are dropped.
 */
public class MMFileWriterImpl implements IMMFileWriter {

    @Override
    public void write(String key, String data) {
        Strategy strategy = MMFileRegister.getStrategy(key);
        if (strategy == null || data == null) {
            return;
        }
        MMFile file = MMFile.find(strategy.getWriteConfig());
        if (file != null) {
            file.write(data);
        }
    }

    /** The parts are written as one line, joined by "|". */
    @Override
    public void writeArgs(String key, String... data) {
        if (data != null) {
            write(key, TextUtils.join("|", data));
        }
    }
}
