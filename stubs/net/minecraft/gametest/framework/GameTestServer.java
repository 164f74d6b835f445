// Stand-in for Forge's game test server.
package net.minecraft.gametest.framework;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.gametest.GameTestHolder;
import net.minecraftforge.registries.RegisterEvent;

import tc4revival.config.TCConfig;
import tc4revival.content.TCItems;

public class GameTestServer {
    private static final ClassLoader LOADER = GameTestServer.class.getClassLoader();
    private static final List<Method> TESTS = new ArrayList<>();
    private final ServerLevel level = new ServerLevel(this);
    private ResourceManager resources;

    public ResourceManager m_177941_() { return resources; }

    public static List<Method> tests() { return TESTS; }

    /** Starts on the world folder given first (default "run") and runs every game test; exits 1 when any failed. */
    public static void main(String[] args) throws Exception {
        var server = start(Path.of(args.length > 0 ? args[0] : "run"));
        int passed = 0;
        for (var test : TESTS) {
            var failure = server.run(test);
            System.out.println(test.getName() + (failure == null ? ": passed" : ": failed: " + failure));
            if (failure == null) passed++;
        }
        System.out.println(passed + " passed, " + (TESTS.size() - passed) + " failed");
        if (passed < TESTS.size()) System.exit(1);
    }

    /** Constructs the mods once per process, then loads the world's server configs and data. */
    public static GameTestServer start(Path world) throws Exception {
        // Mods are built once per process, detected by an empty mod list, and later starts only
        // reload configs and data; Minecraft's game test server is a full server started once.
        if (ModList.get().mods.isEmpty()) loadMods();
        for (var config : ModLoadingContext.CONFIGS.entrySet())
            config.getValue().load(world.resolve("serverconfig").resolve(config.getKey() + "-server.toml"));
        var roots = new ArrayList<Path>();
        // Only classpath data folders on disk are read; data inside jars is skipped here, while
        // Minecraft's pack repository reads both.
        for (var url : Collections.list(LOADER.getResources("data")))
            if (url.getProtocol().equals("file")) roots.add(Path.of(url.toURI()).getParent());
        if (Files.isDirectory(world.resolve("datapacks")))
            try (var packs = Files.list(world.resolve("datapacks"))) {
                packs.filter(pack -> Files.isDirectory(pack.resolve("data"))).sorted().forEach(roots::add);
            }
        var server = new GameTestServer();
        server.resources = new ResourceManager(roots);
        var event = new AddReloadListenerEvent();
        MinecraftForge.EVENT_BUS.post(event);
        for (var listener : event.getListeners()) listener.reload(server.resources);
        return server;
    }

    /** Each mods.toml names mods whose @Mod class and subscribers are found among the classes beside it. */
    private static void loadMods() throws Exception {
        var buses = new HashMap<String, IEventBus>();
        for (var url : Collections.list(LOADER.getResources("META-INF/mods.toml"))) {
            var root = Path.of(url.toURI()).getParent().getParent();
            var classes = new ArrayList<Class<?>>();
            try (var files = Files.walk(root)) {
                for (var file : files.filter(file -> file.toString().endsWith(".class")).toList()) {
                    var name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, LOADER));
                }
            }
            for (Config mod : new TomlParser().parse(url).<List<Config>>get("mods")) {
                String id = mod.get("modId");
                ModList.get().mods.add(id);
                ModLoadingContext.activeMod = id;
                buses.put(id, ModLoadingContext.activeBus = new IEventBus());
                for (var type : classes)
                    if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(id)) type.getConstructor().newInstance();
            }
            for (var type : classes) {
                var subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null)
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? buses.get(subscriber.modid()) : MinecraftForge.EVENT_BUS).register(type);
                if (type.isAnnotationPresent(GameTestHolder.class))
                    for (var method : type.getMethods()) if (method.isAnnotationPresent(GameTest.class)) TESTS.add(method);
            }
        }
        // The host's own items, enchantments and server config come before the mods' registries are filled.
        for (var host : List.of(Items.class, Enchantments.class, TCItems.class)) Class.forName(host.getName());
        ModLoadingContext.CONFIGS.put("thaumcraft", TCConfig.SPEC);
        // One RegisterEvent per mod bus with no registry key; Forge fires it once for each
        // registry.
        for (var bus : buses.values()) bus.post(new RegisterEvent());
        for (var bus : buses.values()) bus.post(new FMLCommonSetupEvent());
    }

    /** Null when the test succeeded, else why it failed. */
    public String run(Method test) throws IllegalAccessException {
        var helper = new GameTestHelper(level, new BlockPos(0, 64, 0));
        try {
            // The test method runs once, at once, and must call succeed before returning;
            // Minecraft runs game tests over ticks until success, failure or timeout.
            test.invoke(null, helper);
            return helper.succeeded ? null : "did not succeed";
        } catch (InvocationTargetException failure) {
            return Objects.toString(failure.getCause().getMessage(), failure.getCause().toString());
        }
    }
}
