// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: the members the app calls only. It loads no ad.
package com.bytedance.sdk.openadsdk;

public class TTLocation {
    private final double latitude;
    private final double longitude;

    public TTLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }
}
