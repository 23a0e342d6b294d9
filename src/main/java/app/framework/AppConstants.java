/*
 * Holds fixed build metadata as compile-time constants: the library package, the debug flag, the
 * build type and the version.
 */
package app.framework;

public final class AppConstants {
    public static final String LIBRARY_PACKAGE = "com.dordeno.framework";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
