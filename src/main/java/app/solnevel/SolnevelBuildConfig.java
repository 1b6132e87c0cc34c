/*
 * Release build constants for this library module, with debugging off and a package name, build
 * type and flags that stay fixed after compilation.
 */
package app.solnevel;

public final class SolnevelBuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.torleren.lib_solnevel";
  public static final String BUILD_TYPE = "release";
  public static final boolean FLAVOR = false;
  public static final boolean VERSION_CODE = true;
  public static final boolean IS_LIBRARY = false;
}
