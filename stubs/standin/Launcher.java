// Stand-in host (not the game or Forge): loads the mod as the game and Forge would, and starts a server
package standin;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.structures.JigsawStructure;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistry;

public final class Launcher {
    /**
     * This stub gives every level a fixed seed of 1, unlike the game, which uses a configured or
     * random world seed.
     */
    private static final long SEED = 1L;
    private static Launcher started;

    public final EventBus modBus = new EventBus();
    public final MinecraftServer server = new MinecraftServer();
    public final List<Object> mods = new ArrayList<>();
    public final Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();
    public final Map<EntityType<?>, EntityRendererProvider<?>> renderers = new LinkedHashMap<>();

    private EntityRenderDispatcher entityRenderDispatcher;

    private Launcher() {
    }

    public static void main(String[] args) {
        Launcher launcher = start();
        for (ForgeRegistry<?> registry : ForgeRegistry.all()) {
            System.out.println("registry " + registry.getRegistryName() + ": " + registry.size());
        }
        System.out.println("layer definitions: " + launcher.layers.size() + ", renderers: " + launcher.renderers.size());
        System.out.println("renderers built: " + launcher.entityRenderDispatcher().renderers().size());
        for (ServerLevel level : launcher.server.getAllLevels()) {
            System.out.println("level " + level.m_46472_().m_135782_());
        }
    }

    /** Loads the mod once per run, as the game does at start (client side), and returns the host. */
    public static synchronized Launcher start() {
        if (started == null) {
            Launcher launcher = new Launcher();
            launcher.load();
            started = launcher;
        }
        return started;
    }

    /** The client's renderers, built once from the registered layers and renderers, as the game does on resource load. */
    public synchronized EntityRenderDispatcher entityRenderDispatcher() {
        if (entityRenderDispatcher == null) {
            entityRenderDispatcher = new EntityRenderDispatcher(layers, renderers);
        }
        return entityRenderDispatcher;
    }

    private void load() {
        List<Path> roots = modRoots();
        List<Class<?>> classes = new ArrayList<>();
        for (Path root : roots) {
            classes.addAll(classesUnder(root));
        }
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modBus);
        for (Class<?> cls : classes) {
            if (cls.isAnnotationPresent(Mod.class)) {
                mods.add(context.construct(cls));
            }
        }
        for (Class<?> cls : classes) {
            Mod.EventBusSubscriber sub = cls.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !List.of(sub.value()).contains(Dist.CLIENT)) {
                continue;
            }
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(cls);
        }
        ForgeRegistry.postRegisterEvents(modBus);

        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new HashMap<>();
        modBus.post(new EntityAttributeCreationEvent(attributes));
        attributes.forEach(DefaultAttributes::put);
        modBus.post(new SpawnPlacementRegisterEvent());
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
        modBus.post(new EntityRenderersEvent.RegisterRenderers(renderers));

        Registry<Structure> structures = new Registry<>(Registries.f_256944_);
        // This stub registers only this one built-in structure, whereas the game registers all of
        // its built-in structures.
        structures.register(BuiltinStructures.f_226492_, new JigsawStructure(new Structure.StructureSettings()));
        server.registryAccess().add(structures);
        // Apart from datapack dimensions, the overworld is the only level this stub creates, while
        // the game's server also creates the Nether and the End.
        server.addLevel(new ServerLevel(server, Level.f_46428_, SEED, -64, 384));
        for (Path root : roots) {
            for (ResourceLocation id : dimensionsUnder(root)) {
                ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, id);
                // This stub gives each datapack dimension the overworld's seed, minimum height of
                // -64 and height of 384 without reading its JSON, while the game takes the height
                // range from the dimension type that the file names.
                server.addLevel(new ServerLevel(server, key, SEED, -64, 384));
            }
        }
    }

    /** The class-path roots holding a mods.toml, as the loader finds mods. */
    private static List<Path> modRoots() {
        List<Path> roots = new ArrayList<>();
        try {
            for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                Path toml = toPath(url.toURI());
                roots.add(toml.getParent().getParent());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return roots;
    }

    private static Path toPath(URI uri) throws IOException {
        if ("jar".equals(uri.getScheme())) {
            FileSystem fs;
            try {
                fs = FileSystems.newFileSystem(uri, Map.of());
            } catch (java.nio.file.FileSystemAlreadyExistsException e) {
                fs = FileSystems.getFileSystem(uri);
            }
            return fs.provider().getPath(uri);
        }
        return Path.of(uri);
    }

    private static List<Class<?>> classesUnder(Path root) {
        List<Class<?>> out = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String rel = root.relativize(file).toString().replace('\\', '/');
                // This stub skips nested classes, whose names contain a dollar sign, so it never
                // registers a nested subscriber class, unlike Forge, whose annotation scan also
                // finds nested classes.
                if (!rel.endsWith(".class") || rel.contains("$")) {
                    continue;
                }
                String name = rel.substring(0, rel.length() - ".class".length()).replace('/', '.');
                out.add(Class.forName(name, false, Launcher.class.getClassLoader()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    /** Every data/&lt;ns&gt;/dimension/&lt;name&gt;.json under the root. */
    private static List<ResourceLocation> dimensionsUnder(Path root) {
        List<ResourceLocation> out = new ArrayList<>();
        Path data = root.resolve("data");
        if (!Files.isDirectory(data)) {
            return out;
        }
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path rel = data.relativize(file);
                String name = file.getFileName().toString();
                if (rel.getNameCount() == 3 && rel.getName(1).toString().equals("dimension") && name.endsWith(".json")) {
                    out.add(new ResourceLocation(rel.getName(0).toString(), name.substring(0, name.length() - 5)));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out;
    }
}
