/*
 * Reads the implementation version from the package manifest of the given class, and returns "dev"
 * when the manifest sets none.
 */
package com.welvevik.torque.layer;

public final class TorqueVersion {
    private TorqueVersion() {
    }

    public static String detect(Class<?> type) {
        String version = type.getPackage().getImplementationVersion();
        return version == null ? "dev" : version;
    }
}
