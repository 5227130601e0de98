// Stand-in loader, Forge's part: a -javaagent that boots Mixin on a plain JVM and weaves the mod's mixins as classes load.
package net.eldevia.stubs;

import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.Manifest;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Agent implements ClassFileTransformer {
    /** The configs named by the MixinConfigs manifest attribute, as Forge reads them. */
    public static final List<String> CONFIGS = new ArrayList<>();
    /** Classes that failed to weave: the JVM would load them unwoven, so they are kept here to be seen. */
    public static final List<String> FAILURES = new ArrayList<>();
    static IMixinTransformer transformer;
    private static Method defineClass;
    private static final Set<String> GENERATED = new HashSet<>();

    public static void premain(String args, Instrumentation inst) throws Exception {
        // Generated inner classes of mixins are defined in the loader that asks for their outer class.
        inst.redefineModule(ClassLoader.class.getModule(), Set.of(), Map.of(), Map.of("java.lang", Set.of(Agent.class.getModule())), Set.of(), Map.of());
        defineClass = ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class, int.class);
        defineClass.setAccessible(true);

        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Enumeration<URL> manifests = Agent.class.getClassLoader().getResources("META-INF/MANIFEST.MF");
        while (manifests.hasMoreElements()) {
            try (InputStream in = manifests.nextElement().openStream()) {
                String configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                if (configs != null) {
                    for (String config : configs.split(",")) {
                        if (!CONFIGS.contains(config.trim())) CONFIGS.add(config.trim());
                    }
                }
            }
        }
        CONFIGS.forEach(Mixins::addConfiguration);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        // The private gotoPhase is called directly, so INIT and DEFAULT begin here at once, before
        // any game class loads, rather than when a launcher reaches them.
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        transformer = (IMixinTransformer) MixinService.factory.createTransformer();
        MixinExtrasBootstrap.init();
        inst.addTransformer(new Agent());
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (name == null || loader == null || name.startsWith("java/") || name.startsWith("jdk/") || name.startsWith("sun/")
                || name.startsWith("org/spongepowered/") || name.startsWith("org/objectweb/")) {
            return null;
        }
        try {
            String className = name.replace('/', '.');
            byte[] result = transformer.transformClassBytes(className, className, bytes);
            if (result != bytes) defineGenerated(loader, result);
            return result;
        } catch (Throwable t) {
            t.printStackTrace();
            FAILURES.add(name);
            return null;
        }
    }

    /** Defines the classes Mixin generates for a woven class (a mixin's anonymous classes), which no file holds. */
    private static void defineGenerated(ClassLoader loader, byte[] bytes) {
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, ClassReader.SKIP_FRAMES);
        for (MethodNode method : node.methods) {
            for (AbstractInsnNode insn : method.instructions) {
                String owner = insn instanceof TypeInsnNode type ? type.desc : insn instanceof MethodInsnNode call ? call.owner : null;
                if (owner == null || owner.startsWith("[") || loader.getResource(owner + ".class") != null || !GENERATED.add(owner)) continue;
                try {
                    byte[] generated = transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), owner.replace('/', '.'));
                    if (generated != null) defineClass.invoke(loader, owner.replace('/', '.'), generated, 0, generated.length);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot define " + owner, e);
                }
            }
        }
    }

    static byte[] readClass(String name) throws IOException {
        try (InputStream in = Agent.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) return null;
            return in.readAllBytes();
        }
    }
}
