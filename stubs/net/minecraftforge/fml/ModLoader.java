// Stands in for Forge's mod loading: finds @Mod classes and event subscribers in the mod files' class files, constructs the mods and fires their lifecycle events.
package net.minecraftforge.fml;

import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();

    public static Set<String> loadMods(Dist dist) throws Exception {
        List<ScannedClass> subscribers = new ArrayList<>();
        // mods.toml only marks where each mod's classes start; its contents go unread, unlike
        // Forge, which takes mod ids and dependencies from it.
        for (URL modsToml : Collections.list(ClassLoader.getSystemClassLoader().getResources("META-INF/mods.toml"))) {
            URI uri = modsToml.toURI();
            Path root = ("jar".equals(uri.getScheme()) ? FileSystems.newFileSystem(uri, Map.of()).getPath("/META-INF/mods.toml") : Path.of(uri)).getParent().getParent();
            List<ScannedClass> scanned = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                    ScannedClass scannedClass = new ScannedClass();
                    new ClassReader(Files.readAllBytes(file)).accept(scannedClass, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
                    scanned.add(scannedClass);
                }
            }
            String fileModId = null;
            for (ScannedClass scannedClass : scanned) {
                if (scannedClass.modId != null) {
                    IEventBus modBus = new EventBus();
                    new FMLJavaModLoadingContext(modBus);
                    // Mods are built in the order their class files are walked, with no sorting by
                    // dependencies as in Forge.
                    Class.forName(scannedClass.name).getDeclaredConstructor().newInstance();
                    MOD_BUSES.put(scannedClass.modId, modBus);
                    fileModId = scannedClass.modId;
                }
            }
            for (ScannedClass scannedClass : scanned) {
                if (scannedClass.subscriber && (scannedClass.dists.isEmpty() || scannedClass.dists.contains(dist.name()))) {
                    scannedClass.subscriberModId = scannedClass.subscriberModId.isEmpty() ? fileModId : scannedClass.subscriberModId;
                    subscribers.add(scannedClass);
                }
            }
        }
        for (ScannedClass subscriber : subscribers) {
            IEventBus bus = "MOD".equals(subscriber.bus) ? MOD_BUSES.get(subscriber.subscriberModId) : MinecraftForge.EVENT_BUS;
            bus.register(Class.forName(subscriber.name));
        }
        // Only the registry, common-setup and, on the client, renderer events are fired here;
        // Forge's loader fires further lifecycle events, such as client setup and load complete.
        for (IForgeRegistry<?> registry : ForgeRegistries.all()) {
            postModBusEvent(new RegisterEvent(registry));
        }
        postModBusEvent(new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) {
            postModBusEvent(new EntityRenderersEvent.RegisterRenderers());
        }
        return MOD_BUSES.keySet();
    }

    public static void postModBusEvent(Event event) {
        for (IEventBus bus : MOD_BUSES.values()) {
            bus.post(event);
        }
    }

    private static class ScannedClass extends ClassVisitor {
        private String name;
        private String modId;
        private boolean subscriber;
        private String subscriberModId = "";
        private String bus = "FORGE";
        private final Set<String> dists = new HashSet<>();

        ScannedClass() {
            super(Opcodes.ASM9);
        }

        @Override
        public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
            this.name = name.replace('/', '.');
        }

        @Override
        public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
            this.subscriber |= SUBSCRIBER.equals(descriptor);
            if (!MOD.equals(descriptor) && !SUBSCRIBER.equals(descriptor)) {
                return null;
            }
            return new AnnotationVisitor(Opcodes.ASM9) {
                @Override
                public void visit(String key, Object value) {
                    if ("value".equals(key)) {
                        ScannedClass.this.modId = (String) value;
                    } else if ("modid".equals(key)) {
                        ScannedClass.this.subscriberModId = (String) value;
                    }
                }

                @Override
                public void visitEnum(String key, String enumDescriptor, String value) {
                    if ("bus".equals(key)) {
                        ScannedClass.this.bus = value;
                    } else {
                        ScannedClass.this.dists.add(value);
                    }
                }

                @Override
                public AnnotationVisitor visitArray(String key) {
                    return this;
                }
            };
        }
    }
}
