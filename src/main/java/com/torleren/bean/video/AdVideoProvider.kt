/*
 * Contract for types that expose an optional front ad as a Flash.
 */
package com.torleren.bean.video

import com.torleren.bean.main.Flash

interface AdVideoProvider {
    val frontAd: Flash?
}
