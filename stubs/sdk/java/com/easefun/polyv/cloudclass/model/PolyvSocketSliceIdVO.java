// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.cloudclass.model;

public class PolyvSocketSliceIdVO {
    public DataBean data;

    public static class DataBean {
        public int isCamClosed;
        public String sessionId;
    }
}
