// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.cloudclass.chat;

public class PolyvLocalMessage {
    private final String speakMessage;

    public PolyvLocalMessage(String speakMessage) { this.speakMessage = speakMessage; }

    public String getSpeakMessage() { return speakMessage; }
}
