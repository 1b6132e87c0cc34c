/*
 * Adds nothing to the AndroidX FileProvider; only the class name differs.
 */
package com.torleren.socialSdk

class FileProvider : androidx.core.content.FileProvider() {

}
