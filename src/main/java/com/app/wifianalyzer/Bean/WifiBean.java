/*
 * Models one scanned Wi-Fi network as text fields plus its raw ScanResult, so it can be sorted and
 * passed between components in a Parcel. The level is stored as a String, but compareTo parses it
 * as an int, so sorting needs every bean's level to hold a numeric string. writeToParcel and
 * CREATOR must write and read the fields in the same order.
 */
package com.app.wifianalyzer.Bean;

import android.net.wifi.ScanResult;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 自定义WIFI数据模型
 */
public class WifiBean implements Comparable<WifiBean>, Parcelable {

    /**
     * WIFI名称
     */
    private String wifiName;

    /**
     * 信号强度
     */
    private String level;

    /**
     * WIFI连接状态
     */
    private String state;

    /**
     * WIFI加密方式
     */
    private String capabilities;

    /**
     * 扫描WIFI点
     */
    private ScanResult scanResult;

    @Override
    public int compareTo(WifiBean wifiBean) {
        // Throws NumberFormatException if either level is null or not an integer string.
        int oldLevel = Integer.parseInt(getLevel());
        int newLevel = Integer.parseInt(wifiBean.getLevel());
        // The arguments are swapped to sort the strongest signal first: with this level -70 and
        // the other -40, compare(-40, -70) is positive, so this bean sorts after.
        return Integer.compare(newLevel,oldLevel);
    }

    @Override
    public String toString() {
        return "自定义WifiBean{" +
                "wifiName='" + wifiName + '\'' +
                ", level='" + level + '\'' +
                ", state='" + state + '\'' +
                ", capabilities='" + capabilities + '\'' +
                ",\n 扫描点scanResult=" + scanResult +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(wifiName);
        parcel.writeString(level);
        parcel.writeString(state);
        parcel.writeString(capabilities);
        // ScanResult is Parcelable, so writeValue records its type along with it, and readValue in
        // CREATOR can rebuild it.
        parcel.writeValue(scanResult);//对象写成值
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WifiBean> CREATOR = new Creator<WifiBean>() {
        @Override
        public WifiBean createFromParcel(Parcel source) {
            //按照先进先出的顺序
            WifiBean wifiBean = new WifiBean();
            // Swapping any two reads would silently load values into the wrong fields, since the
            // parcel carries no field names.
            wifiBean.wifiName = source.readString();
            wifiBean.level = source.readString();
            wifiBean.state = source.readString();
            wifiBean.capabilities = source.readString();
            // The class loader lets readValue find the ScanResult class named in the parcel.
            wifiBean.scanResult = (ScanResult) source.readValue(ScanResult.class.getClassLoader());//值写成对象
            return wifiBean;
        }

        @Override
        public WifiBean[] newArray(int size) {
            return new WifiBean[size];
        }
    };


    public String getCapabilities() {
        return capabilities;
    }

    public String getLevel() {
        return level;
    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    public String getState() {
        return state;
    }

    public String getWifiName() {
        return wifiName;
    }


    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setScanResult(ScanResult scanResult) {
        this.scanResult = scanResult;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }
}
