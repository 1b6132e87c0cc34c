/*
 * Release build constants for the markdown module, with debugging off and a package name, version
 * code and version name that stay fixed after compilation.
 */
package app.markdown;

public final class MarkdownBuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.zzhoujay.markdown";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 18;
  public static final String VERSION_NAME = "1.0.5";
}
