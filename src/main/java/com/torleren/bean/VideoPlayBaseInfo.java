/*
 * Holds a single url string, with Lombok-generated accessors, equals and toString.
 */
package com.torleren.bean;

import lombok.Data;

@Data
public class VideoPlayBaseInfo{
	private String url;
}
