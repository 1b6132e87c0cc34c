/*
 * Marks an API interface with the server it belongs to; runtime retention lets the tag be read by
 * reflection, and it applies only to types.
 */
package com.torleren.retrofitUtil;

import androidx.annotation.NonNull;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

//标注接口所属的服务器
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServerInfo {
    @NonNull
    ServerType serverInfo();
}
