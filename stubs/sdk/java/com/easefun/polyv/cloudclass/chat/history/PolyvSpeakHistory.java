// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.cloudclass.chat.history;

/** One speak message of a channel's chat history, as parsed from the history JSON. */
public class PolyvSpeakHistory {
    private String content;
    private long time;
    private UserBean user;
    private QuoteBean quote;
    private transient Object[] objects;

    public String getContent() { return content; }
    public long getTime() { return time; }
    public UserBean getUser() { return user; }
    public QuoteBean getQuote() { return quote; }
    public Object[] getObjects() { return objects; }
    public void setObjects(Object... objects) { this.objects = objects; }

    @Override
    public String toString() {
        return "PolyvSpeakHistory{content='" + content + "', time=" + time + ", user=" + user + '}';
    }

    public static class UserBean {
        private String userId;
        private String nick;
        private String pic;

        public String getUserId() { return userId; }
        public String getNick() { return nick; }
        public String getPic() { return pic; }

        @Override
        public String toString() {
            return "UserBean{userId='" + userId + "', nick='" + nick + "'}";
        }
    }

    /** The message this one quotes: text, or an image. */
    public static class QuoteBean {
        private String content;
        private Object image;
        public transient Object objects;

        public String getContent() { return content; }
        public Object getImage() { return image; }
    }
}
