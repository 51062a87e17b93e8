/*
 * Supplies one shared, empty EnvironmentBridge for Forge, held in INSTANCE, and the private
 * constructor blocks other instances.
 */
package com.welvevik.torque.layer.forge;

import com.welvevik.torque.layer.platform.environment.EnvironmentBridge;

final class ForgeEnvironmentBridge implements EnvironmentBridge {
    static final ForgeEnvironmentBridge INSTANCE = new ForgeEnvironmentBridge();

    private ForgeEnvironmentBridge() {
    }
}
