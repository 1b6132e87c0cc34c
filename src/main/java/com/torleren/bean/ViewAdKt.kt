/*
 * These reified wrappers pass the type argument's Class to castToNativeData. In the list form,
 * null entries map to null, so positions are kept.
 */
package com.torleren.bean

inline fun <reified NativeType> ViewAd.castToNativeData(): NativeType? {
    return this.castToNativeData(NativeType::class.java)
}

inline fun <reified NativeType> List<ViewAd?>.castToNativeData(): List<NativeType?> {
    return map { it?.castToNativeData<NativeType>() }
}
