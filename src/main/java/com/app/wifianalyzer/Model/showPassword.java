/*
 * An unchangeable record of one saved network: its name, its password, and the date and time
 * strings stored with it. AdapterPassword displays all four and deletes by name and password. It
 * has no equals override, so two instances compare by identity.
 */
package com.app.wifianalyzer.Model;

/**
 * One saved network as read from MyDatabaseHelper's show_password table.
 */
public class showPassword {
    private final String ssid;
    private final String password;
    private final String date;
    private final String time;

    public showPassword(String ssid, String password, String date, String time) {
        this.ssid = ssid;
        this.password = password;
        this.date = date;
        this.time = time;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
