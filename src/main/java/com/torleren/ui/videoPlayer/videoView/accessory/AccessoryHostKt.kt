/*
 * Reified shortcuts over findAccessory(Class): the class comes from the type argument, and
 * withAccessory runs its block only on a non-null result.
 */
package com.torleren.ui.videoPlayer.videoView.accessory

/**
 * 查找视频画面呈现组件[T]类型的子组件。
 */
inline fun <reified T> AccessoryHost.findAccessory(): T? {
    return findAccessory(T::class.java)
}

/**
 * [AccessoryHost]的扩展方法：找到[T]类型的子组件时对其调用[block]。
 * @param block 闭包，只在找到的子组件非null时才做调用。
 */
inline fun <reified T> AccessoryHost.withAccessory(crossinline block: T.() -> Unit) {
    findAccessory<T>()?.run(block)
}
