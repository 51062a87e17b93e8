// Stand-in for Forge 47's server start: constructs each named @Mod class, then runs the server once.
package net.minecraftforge.fml.loading;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class ServerLauncher {
    private ServerLauncher() {
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        for (String name : args) {
            Class<?> type = Class.forName(name);
            if (!type.isAnnotationPresent(Mod.class)) {
                throw new IllegalArgumentException(name + " is not a @Mod class");
            }
            type.getConstructor().newInstance();
        }
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(new CommandDispatcher<>()));
        // Only one END-phase server tick is posted, while a real Forge server posts both START and
        // END phases on every tick.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent());
    }
}
