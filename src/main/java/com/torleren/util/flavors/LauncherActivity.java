/*
 * Groups two empty marker interfaces under one name; none declares a method.
 */
package com.torleren.util.flavors;

public interface LauncherActivity {

    interface MainActivity {
    }

    interface UserCenter {
    }
}
