// Stand-in for Qiniu PLDroidPlayer's AVOptions (not served by any registry): keeps the options it was given.
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {
    private final Map<String, Integer> integers = new HashMap<>();

    public void setInteger(String key, int value) { integers.put(key, value); }

    public int getInteger(String key, int defaultValue) {
        Integer v = integers.get(key);
        return v == null ? defaultValue : v;
    }
}
