// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which no registry serves: the members the app calls only. No message arrives unless a test hands one to the receiver.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {
    private String messageId;
    private String content;
    private String title;
    private String description;

    public String getMessageId() { return messageId; }
    public void setMessageId(String messageId) { this.messageId = messageId; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }

    @Override
    public String toString() {
        return "MiPushMessage{messageId=" + messageId + ", title=" + title + ", content=" + content + "}";
    }
}
