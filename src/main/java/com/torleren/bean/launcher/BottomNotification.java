/*
 * Holds one string field, live, with Lombok-generated accessors, equals and toString.
 */
package com.torleren.bean.launcher;

import lombok.Data;

@Data
public class BottomNotification{
	private String live;
}
