package com.valsaro.api;

public enum SohuPlayerError {
    UNKNOWN, // unknown error
    INTERNAL, // internal player error
    NETWORK, // player network error
    NOTSURPORT; // 不支持
}
