// Stand-in loader, Forge's part: finds the mods, constructs them with their mod buses, registers their subscribers and posts the registration events.
package net.eldevia.stubs;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public final class ModLoader {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    /** The mod buses, by mod id. */
    public static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();
    /** The constructed mod instances, by mod id. */
    public static final Map<String, Object> MODS = new LinkedHashMap<>();
    private static boolean loaded;

    private record Found(String className, String modId, boolean modBus) {
    }

    /** Loads every mod once, as Forge does on start, running as a client (with its integrated server). */
    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        try {
            List<String> skipped = mixinPackages();
            List<Found> mods = new ArrayList<>();
            List<Found> subscribers = new ArrayList<>();
            Enumeration<URL> manifests = ModLoader.class.getClassLoader().getResources("META-INF/mods.toml");
            while (manifests.hasMoreElements()) {
                for (byte[] bytes : classesOf(manifests.nextElement())) scan(bytes, skipped, mods, subscribers);
            }
            // Mods are constructed in the order their classes were found on the class path, unlike
            // Forge, which sorts mods by the dependencies their mods.toml declares.
            for (Found mod : mods) {
                IEventBus bus = new EventBus();
                MOD_BUSES.put(mod.modId(), bus);
                ModLoadingContext.get().activeModId = mod.modId();
                FMLJavaModLoadingContext.get().activeBus = bus;
                MODS.put(mod.modId(), Class.forName(mod.className()).getConstructor().newInstance());
                for (Found subscriber : subscribers) {
                    if (subscriber.modId().equals(mod.modId())) {
                        (subscriber.modBus() ? bus : MinecraftForge.EVENT_BUS).register(Class.forName(subscriber.className()));
                    }
                }
            }
            ModLoadingContext.get().activeModId = null;
            FMLJavaModLoadingContext.get().activeBus = null;
            for (var registry : ForgeRegistries.ALL) MOD_BUSES.values().forEach(bus -> bus.post(new RegisterEvent(registry)));
            MOD_BUSES.values().forEach(bus -> bus.post(new EntityRenderersEvent.RegisterRenderers()));
            MOD_BUSES.values().forEach(bus -> bus.post(new RegisterParticleProvidersEvent(Minecraft.m_91087_().f_91061_)));
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("mod loading failed", e);
        }
    }

    /** The packages of the mixin configs, whose classes must never be loaded directly. */
    private static List<String> mixinPackages() throws IOException {
        List<String> packages = new ArrayList<>();
        for (String config : Agent.CONFIGS) {
            try (InputStream in = ModLoader.class.getClassLoader().getResourceAsStream(config)) {
                JsonObject json = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                packages.add(json.get("package").getAsString().replace('.', '/') + "/");
            }
        }
        return packages;
    }

    /** The class files of the mod root holding the given manifest, a folder or a jar. */
    private static List<byte[]> classesOf(URL manifest) throws IOException, URISyntaxException {
        List<byte[]> classes = new ArrayList<>();
        if (manifest.getProtocol().equals("jar")) {
            try (JarFile jar = ((JarURLConnection) manifest.openConnection()).getJarFile()) {
                for (JarEntry entry : jar.stream().toList()) {
                    if (entry.getName().endsWith(".class")) classes.add(jar.getInputStream(entry).readAllBytes());
                }
            }
        } else {
            Path root = Path.of(manifest.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) classes.add(Files.readAllBytes(file));
            }
        }
        return classes;
    }

    private static void scan(byte[] bytes, List<String> skipped, List<Found> mods, List<Found> subscribers) {
        ClassReader reader = new ClassReader(bytes);
        if (skipped.stream().anyMatch(reader.getClassName()::startsWith)) return;
        String className = reader.getClassName().replace('/', '.');
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                if (!descriptor.equals(MOD) && !descriptor.equals(SUBSCRIBER)) return null;
                Map<String, Object> values = new LinkedHashMap<>();
                List<String> sides = new ArrayList<>();
                return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public void visit(String name, Object value) {
                        values.put(name, value);
                    }

                    @Override
                    public void visitEnum(String name, String desc, String value) {
                        values.put(name, value);
                    }

                    @Override
                    public AnnotationVisitor visitArray(String name) {
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            @Override
                            public void visitEnum(String n, String desc, String value) {
                                sides.add(value);
                            }
                        };
                    }

                    @Override
                    public void visitEnd() {
                        if (descriptor.equals(MOD)) {
                            mods.add(new Found(className, (String) values.get("value"), false));
                        } else if (sides.isEmpty() || sides.contains("CLIENT")) {
                            // A subscriber that names no modid gets an empty id here, so it
                            // matches no mod and is never registered, unlike Forge, which falls
                            // back to the id of the mod in its file.
                            subscribers.add(new Found(className, (String) values.getOrDefault("modid", ""), "MOD".equals(values.get("bus"))));
                        }
                    }
                };
            }
        }, ClassReader.SKIP_CODE);
    }
}
