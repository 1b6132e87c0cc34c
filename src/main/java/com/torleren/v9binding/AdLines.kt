/*
 * Wraps one V9MainSection in a data class, so equality and hashing follow that section.
 */
package com.torleren.v9binding

import com.torleren.bean.main.V9MainSection

data class AdLines(val section: V9MainSection) {

}
