// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.linkmic.model;

import com.easefun.polyv.businesssdk.model.link.PolyvJoinInfoEvent;
import java.util.ArrayList;
import java.util.List;

public class PolyvLinkMicJoinStatus {
    private String type;
    private List<PolyvJoinInfoEvent> joinList = new ArrayList<>();

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public List<PolyvJoinInfoEvent> getJoinList() { return joinList; }
    public void setJoinList(List<PolyvJoinInfoEvent> joinList) { this.joinList = joinList; }
}
