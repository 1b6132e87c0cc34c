/*
 * Mutable JavaScript call name and data, carried as a sticky event on StickyEventBus.
 */
package com.torleren.base.fragment

import com.torleren.util.StickyEventBus

class JsCallPayload(var jsName: String, var jsData: String) : StickyEventBus.StickyEvent
