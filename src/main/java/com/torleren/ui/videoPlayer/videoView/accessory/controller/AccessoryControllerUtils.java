/*
 * Declares a final class with no members.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.controller;

public final class AccessoryControllerUtils {
}
