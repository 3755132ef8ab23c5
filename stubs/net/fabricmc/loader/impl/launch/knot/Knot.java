// Stand-in for Fabric Loader's launcher (Knot) and its Mixin service: boots Mixin with the mod's mixin
// configs, loads game and mod classes through Mixin's transformer and starts the stand-in client.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonElement;

import net.fabricmc.loader.api.FabricLoader;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.ReEntranceLock;

import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Path;
import java.util.*;
import java.util.regex.Pattern;

public class Knot implements IMixinService, IGlobalPropertyService, IClassProvider, IClassBytecodeProvider {
    private static final Pattern GAME = Pattern.compile("(net\\.(minecraft|fabricmc\\.(api|fabric))|com\\.(mojang|terraformersmc)|dev\\.isxander|me\\.zhai)\\..*");
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    private static final ReEntranceLock LOCK = new ReEntranceLock(1);
    private static IMixinTransformerFactory factory;
    private static IMixinTransformer transformer;

    /**
     * This stub ignores the arguments and uses the working directory as the game directory.
     * Fabric's Knot takes both the game directory and the game arguments from the command line.
     */
    public static void main(String[] args) throws Exception { launch(Path.of("")); }

    /** Starts the client with gameDir as game directory; Mixin is booted once per JVM. */
    public static void launch(Path gameDir) throws Exception {
        ClassLoader game = new ClassLoader("game", Knot.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (!GAME.matcher(name).matches()) return super.loadClass(name, resolve);
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded != null) return loaded;
                    byte[] bytes = transformer.transformClassBytes(name, name, bytes(name));
                    return defineClass(name, bytes, 0, bytes.length);
                }
            }
        };
        FabricLoader loader = new FabricLoader(gameDir, game);
        if (transformer == null) {
            MixinBootstrap.init();
            for (JsonElement config : loader.mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, Phase.DEFAULT);
            transformer = factory.createTransformer();
        }
        game.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
    }

    private static byte[] bytes(String name) throws ClassNotFoundException {
        try (InputStream in = Knot.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            return in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    public String getName() { return "Knot stand-in"; }
    public boolean isValid() { return true; }
    public void prepare() {}
    public Phase getInitialPhase() { return Phase.PREINIT; }
    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory offered) factory = offered;
    }
    public void init() {}
    public void beginPhase() {}
    public void checkEnv(Object bootSource) {}
    public ReEntranceLock getReEntranceLock() { return LOCK; }
    public IClassProvider getClassProvider() { return this; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public Collection<IContainerHandle> getMixinContainers() { return List.of(); }
    public InputStream getResourceAsStream(String name) { return Knot.class.getClassLoader().getResourceAsStream(name); }
    public String getSideName() { return "CLIENT"; }
    public CompatibilityLevel getMinCompatibilityLevel() { return null; }
    public CompatibilityLevel getMaxCompatibilityLevel() { return null; }
    /**
     * Mixin's messages go straight to the console in this stub, whereas Fabric Loader routes them
     * through its own log.
     */
    public ILogger getLogger(String name) { return new LoggerAdapterConsole(name); }
    public URL[] getClassPath() { return new URL[0]; }
    public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
    public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
        return Class.forName(name, initialize, Knot.class.getClassLoader());
    }
    public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
        return findClass(name, initialize);
    }

    public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true); }
    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException {
        return getClassNode(name, runTransformers, 0);
    }
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException {
        ClassNode node = new ClassNode();
        new ClassReader(bytes(name)).accept(node, readerFlags);
        return node;
    }

    private record Key(String name) implements IPropertyKey {}
    public IPropertyKey resolveKey(String name) { return new Key(name); }
    @SuppressWarnings("unchecked") public <T> T getProperty(IPropertyKey key) { return (T) PROPERTIES.get(key); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    @SuppressWarnings("unchecked") public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
    public String getPropertyString(IPropertyKey key, String defaultValue) {
        Object value = PROPERTIES.get(key);
        return value == null ? defaultValue : value.toString();
    }
}
