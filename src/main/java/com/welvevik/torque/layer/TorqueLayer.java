/*
 * Holds one process-wide Platform: init stores it and platform() returns it, giving null until
 * init runs.
 */
package com.welvevik.torque.layer;

import com.welvevik.torque.layer.platform.Platform;

public final class TorqueLayer {
    private static Platform platform;

    private TorqueLayer() {
    }

    public static void init(Platform platform) {
        TorqueLayer.platform = platform;
    }

    public static Platform platform() {
        return platform;
    }
}
