// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.cloudclass.model;

public class PolyvLiveClassDetailVO {
    public DataBean data;

    public static class DataBean {
        public String watchStatus;
    }
}
