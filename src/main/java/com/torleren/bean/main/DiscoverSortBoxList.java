/*
 * Pairs a catebox list of SortBox and a special list of Flash, with Lombok accessors.
 */
package com.torleren.bean.main;

import com.torleren.bean.SortBox;

import java.util.List;

import lombok.Data;

@Data
public class DiscoverSortBoxList{
	private List<SortBox>catebox;
	private List<Flash>special;
}
