package com.torleren.ui.main

/**
 * 主Activity底部Tab Bar的常数：ViewBinding的Tag
 */
const val BINDING_TAG = "KW_MainBottomBarBinding"
