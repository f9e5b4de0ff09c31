/*
 * Builds the FileProvider authority from the runtime package name, so it follows the application
 * id of the installed build.
 */
package com.meldatra.tmyl.utils;

import com.meldatra.tmyl.comm.DialogHolder;

/**
 * The authority of the app's FileProvider, as the manifest declares it:
 * "<package name>.fileprovider".
 */
public class FileProviderConfig {

    public static String getFileProviderAuthority() {
        return DialogHolder.getAppContext().getPackageName() + ".fileprovider";
    }
}
