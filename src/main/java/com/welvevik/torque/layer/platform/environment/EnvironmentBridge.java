/*
 * Marker interface with no methods, for which Forge supplies one empty singleton.
 */
package com.welvevik.torque.layer.platform.environment;

public interface EnvironmentBridge {
}
