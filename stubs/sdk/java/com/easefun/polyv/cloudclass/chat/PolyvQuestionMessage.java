// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.cloudclass.chat;

public class PolyvQuestionMessage {
    private final String questionMessage;
    private transient Object[] objects;

    public PolyvQuestionMessage(String questionMessage) { this.questionMessage = questionMessage; }

    public String getQuestionMessage() { return questionMessage; }

    public Object[] getObjects() { return objects; }

    public void setObjects(Object... objects) { this.objects = objects; }
}
