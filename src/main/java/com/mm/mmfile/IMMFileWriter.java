/*
 * Contract for writing data under a key, either as one string or as several.
 */
package com.mm.mmfile;

public interface IMMFileWriter {

    void write(String key, String data);

    void writeArgs(String key, String... data);
}
