package config

/**
 * State of the libraries' one-time setup.
 */
object SdkConfig {

    /** Set once the download library has been set up for this process. */
    @JvmStatic
    @Volatile
    var initialized: Boolean = false
}
