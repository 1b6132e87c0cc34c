/*
 * Holds required, read-only strings for two variants, FD and LD, each paired with a _size and a
 * _w_h value.
 */
package com.torleren.bean.launcher

data class AdHcVideoUrlBean(
        val FD_w_h: String,
        val LD_w_h: String,
        val LD: String,
        val LD_size: String,
        val FD_size: String,
        val FD: String
)
