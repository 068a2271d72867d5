/*
 * Holds shared string constants: an Intent extra key and three Wi-Fi connection-state labels.
 */
package com.app.wifianalyzer.App;

/**
 * 程序中统一用到的常量
 */
public class AppConstants {

    /**
     * Intent传递WIFIBean
     */
    public static final String EXTRA_WIFI_BEAN = "wifi_bean";

    /**
     * WIFI未连接
     */
    public static final String WIFI_STATE_UNCONNECTED = "not connected";

    /**
     * WIFI连接状态
     */
    public static final String WIFI_STATE_CONNECT = "connected";


    /**
     * Label for a connection still in progress.
     */
    public static final String WIFI_STATE_ON_CONNECTING = "connecting";


}
