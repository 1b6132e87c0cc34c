/*
 * Declares an empty class with no members, fields or behavior.
 */
package com.torleren.base.activity

class ActivityUtils {
}
