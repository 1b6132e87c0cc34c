/*
 * Holds a header ad's page and image, both nullable and mutable.
 */
package com.torleren.bean.video

data class HeaderAd(var page:String?=null,var img:String?=null)
