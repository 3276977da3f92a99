/*
 * Mutable record for one native library: its full path, its file name and a uuid. It is filled by
 * the native getUUID and passed to and from the symbol check and upload calls.
 */
package com.mm.rifle.symbols;

public class Symbols {
    public String uuid;
    public String libName;
    public String simpleLibName;

    public int type; // 2 marks a system library

    public String getLibName() {
        return libName;
    }

    public String getSimpleLibName() {
        return simpleLibName;
    }

    public int getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setLibName(String libName) {
        this.libName = libName;
    }

    public void setSimpleLibName(String simpleLibName) {
        this.simpleLibName = simpleLibName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }


    /**
     * type is left out of the text form.
     */
    @Override
    public String toString() {
        return "Symbols{" +
                "uuid='" + uuid + '\'' +
                ", libName='" + libName + '\'' +
                ", simpleLibName='" + simpleLibName + '\'' +
                '}';
    }
}
