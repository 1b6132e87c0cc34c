/*
 * Push item fields, with Lombok-generated accessors and Parceler marking the class for parcel
 * wrapping.
 */
package com.torleren.bean;

import lombok.Data;

import org.parceler.Parcel;

@Data
@Parcel
public class PushDetail{
	int id;
	int uid;
	int live;
	String title;
	String summary;
	String cover;
	long start_time;
	long end_time;
	String url;
}
