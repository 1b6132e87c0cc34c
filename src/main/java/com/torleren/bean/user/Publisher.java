package com.torleren.bean.user;

import org.parceler.Parcel;

import lombok.Data;

@Parcel
@Data
public class Publisher {

    /**
     * id : 3
     * source_name : Google Play
     * summary : 您从 Google Play 下载您当前正在使用的精品录播课。
     * is_show : 1
     * create_time : 1466056204
     */

    int id;
    /**
     * These fields are package-private so Publisher$$Parcelable can read and write them directly.
     */
    String source_name;
    String summary;
    String icon;
    int is_show;
    String create_time;

}
