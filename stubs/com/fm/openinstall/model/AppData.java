/*
 * Stand-in for the OpenInstall SDK (com.fm.openinstall.model.AppData): the install or wake-up
 * parameters, channel and data.
 */
package com.fm.openinstall.model;

public class AppData {
    public String channel = "";
    public String data = "";

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AppData{channel='" + channel + "', data='" + data + "'}";
    }
}
