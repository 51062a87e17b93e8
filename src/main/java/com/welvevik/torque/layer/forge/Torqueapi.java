/*
 * Entry class the loader constructs for this mod id: its constructor builds a ForgePlatform with
 * the class's logger and version strings, passes it to TorqueLayer.init, then logs through the
 * installed platform.
 */
package com.welvevik.torque.layer.forge;

import com.mojang.logging.LogUtils;
import com.welvevik.torque.layer.TorqueLayer;
import com.welvevik.torque.layer.TorqueVersion;

import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

@Mod(Torqueapi.MODID)
public class Torqueapi {
    public static final String MODID = "torqueapi";
    public static final String MC_VERSION = "1.20.1";
    /**
     * Worked out from this class during static initialization, before the constructor runs.
     */
    public static final String API_VERSION = TorqueVersion.detect(Torqueapi.class);
    private static final Logger LOGGER = LogUtils.getLogger();

    public Torqueapi() {
        TorqueLayer.init(new ForgePlatform(LOGGER, MC_VERSION, API_VERSION));
        TorqueLayer.platform().info("TorqueAPI Forge layer initialized");
    }
}
