/*
 * Tests three structures the way the host runs them. Each test generates a start at a chunk, lays
 * flat ground under its box, then post-processes each covered chunk with a chunk-sized box. It
 * checks the centred box, landmark blocks, container loot tables, spawned mobs, where blocks and
 * entities are written, and save and load of the single piece. kinds() supplies each structure
 * with its expected types, landmark, loot counts and mob counts. start, post and reload carry the
 * shared path, while snapshot and mobs read the level afterwards. Every test spaces its structures
 * ten chunks apart in x on its own z row (5, 40, 80) of the one level.
 */
package com.jaltafen.worldgen;

import static com.jaltafen.TestWorld.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaltafen.TestWorld;
import com.jaltafen.dimension.ModDimensions;
import com.jaltafen.registry.ModBlocks;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistry;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** J27: the three structures started at a chunk and post-processed chunk by chunk, as the host does. */
@ExtendWith(TestWorld.class)
class StructureJobsTest {
    /**
     * The start must place its box bottom at SURFACE - 1 - 2, which is 67.
     */
    private static final int SURFACE = 70; // first free y of the flat ground; the top block is at 69

    /**
     * This field shadows the level from the static import, so every call here uses the
     * FROZEN_REALM level.
     */
    private final ServerLevel level = server.m_129880_(ModDimensions.FROZEN_REALM);
    private final ChunkGenerator generator = new ChunkGenerator(SURFACE);

    /** A structure, its registered types, a landmark block (offset from the centre at box bottom), loot and mobs. */
    private record Kind(Structure structure, StructureType<?> type, StructurePieceType pieceType,
                        int[] landmark, Block landmarkBlock, Map<String, Integer> loot, Map<String, Integer> mobs) {
    }

    /**
     * Builds fresh structure instances on each call, all sharing one default settings object.
     */
    private static List<Kind> kinds() {
        Structure.StructureSettings settings = new Structure.StructureSettings();
        return List.of(
                new Kind(new FrozenHamletStructure(settings), ModStructures.FROZEN_HAMLET.get(),
                        ModStructures.FROZEN_HAMLET_PIECE.get(), new int[] {0, 2, 0}, Blocks.f_50568_,
                        Map.of("jaltafen:chests/frozen_hamlet", 4, "jaltafen:chests/frozen_hamlet_barrel", 6),
                        Map.of("Stray", 3, "FrostWraithEntity", 2, "BlizzardWolfEntity", 2)),
                new Kind(new FrostOutpostStructure(settings), ModStructures.FROST_OUTPOST.get(),
                        ModStructures.FROST_OUTPOST_PIECE.get(), new int[] {-3, 2, -3}, ModBlocks.FROSTWOOD_LOG.get(),
                        Map.of("jaltafen:chests/frost_outpost", 2, "jaltafen:chests/frost_outpost_camp", 4),
                        Map.of("FrostArcherEntity", 3, "FrostPenguinEntity", 2, "FrostAxemanEntity", 2)),
                new Kind(new IceGiantCitadelStructure(settings), ModStructures.ICE_GIANT_CITADEL.get(),
                        ModStructures.ICE_GIANT_CITADEL_PIECE.get(), new int[] {0, 3, 0}, Blocks.f_50568_,
                        Map.of(), Map.of("IceGiantEntity", 1)));
    }

    @Test
    void eachStructureStartsAtTheChunkCentreAndBuildsChunkByChunk() throws IOException {
        int i = 0;
        for (Kind kind : kinds()) {
            // Uses chunk x 0, 10 and 20 at z 5.
            ChunkPos chunk = new ChunkPos(10 * i++, 5);
            assertSame(kind.type, kind.structure.m_213658_());
            StructureStart start = start(kind, chunk);
            BoundingBox box = start.getBoundingBox();
            // The sum of min and max equals twice the chunk's m_151390_ x. If that x is c and minX
            // is c - r, maxX must be c + r, so the box is centred there.
            assertEquals(chunk.m_151390_() * 2, box.m_162395_() + box.m_162399_());
            assertEquals(chunk.m_151393_() * 2, box.m_162398_() + box.m_162401_());
            assertEquals(SURFACE - 1 - 2, box.m_162396_());
            // Ground is laid only after the start exists, because it needs the box.
            ground(box);
            BlockPos centre = new BlockPos(chunk.m_151390_(), box.m_162396_(), chunk.m_151393_());
            boolean citadel = kind.structure instanceof IceGiantCitadelStructure;
            if (citadel) {
                level.m_7731_(centre, Blocks.f_50125_.m_49966_(), 18); // one layer: no collision, so buried
            }
            for (ChunkPos c : chunksOf(box)) {
                post(start, c);
            }
            if (citadel) {
                // The snow layer left at the centre must be replaced by GLACIAL_STONE once the
                // citadel is built.
                assertTrue(level.m_8055_(centre).m_60713_(ModBlocks.GLACIAL_STONE.get()));
            }
            int[] l = kind.landmark;
            assertTrue(level.m_8055_(centre.m_7918_(l[0], l[1], l[2])).m_60713_(kind.landmarkBlock));

            Map<String, Integer> loot = new TreeMap<>();
            // Scans the snapshot region, which is the box grown by 2, from y 62 to maxY + 2, and
            // tallies each container's table.
            for (BlockPos p : snapshot(box).keySet()) {
                if (level.m_7702_(p) instanceof RandomizableContainerBlockEntity c) {
                    loot.merge(c.getLootTable().toString(), 1, Integer::sum);
                    assertItemsRegistered(c.getLootTable());
                }
            }
            // TreeMap equality ignores order. The citadel expects no containers at all.
            assertEquals(new TreeMap<>(kind.loot), loot);

            // Mobs are counted by simple class name inside the box.
            assertEquals(new TreeMap<>(kind.mobs), mobs(box));
            for (Mob mob : level.m_6443_(Mob.class, aabb(box), m -> true)) {
                assertTrue(mob.isPersistenceRequired());
                BlockPos feet = mob.m_20183_();
                assertFalse(level.m_8055_(feet).m_60804_(level, feet), "mob stands free");
                assertFalse(level.m_8055_(feet.m_7495_()).m_60812_(level, feet.m_7495_()).m_83281_(), "mob stands on ground");
            }
        }
    }

    @Test
    void aPieceWritesNothingOutsideTheChunkBoxItIsGiven() {
        int i = 0;
        for (Kind kind : kinds()) {
            ChunkPos middle = new ChunkPos(10 * i++, 40);
            StructureStart start = start(kind, middle);
            BoundingBox box = start.getBoundingBox();
            ground(box);
            // Posts the middle chunk and its diagonal neighbour (x-1, z+1) in turn.
            for (ChunkPos c : List.of(middle, new ChunkPos(middle.x - 1, middle.z + 1))) {
                Map<BlockPos, BlockState> before = snapshot(box);
                int entities = level.getEntities().size();
                BoundingBox chunkBox = post(start, c);
                Map<BlockPos, BlockState> after = snapshot(box);
                int changed = 0;
                for (Map.Entry<BlockPos, BlockState> e : before.entrySet()) {
                    // States are compared by reference, and any change must lie inside the chunk
                    // box just posted.
                    if (after.get(e.getKey()) != e.getValue()) {
                        assertTrue(chunkBox.m_71051_(e.getKey()), kind.structure + " wrote at " + e.getKey());
                        changed++;
                    }
                }
                // Each of the two chunks must hold part of the structure.
                assertTrue(changed > 0);
                // The entities listed past the earlier size are taken as those this post added.
                for (Entity e : level.getEntities().subList(entities, level.getEntities().size())) {
                    assertTrue(chunkBox.m_71051_(e.m_20183_()));
                }
            }
        }
    }

    @Test
    void mobsAreSpawnedOnceAcrossChunksAndAfterThePieceIsSavedAndLoaded() {
        int i = 0;
        for (Kind kind : kinds()) {
            StructureStart start = start(kind, new ChunkPos(10 * i++, 80));
            BoundingBox box = start.getBoundingBox();
            ground(box);
            List<ChunkPos> chunks = chunksOf(box);
            // Seeds the shuffle with i, already incremented, so the order is repeatable per kind.
            Collections.shuffle(chunks, new java.util.Random(i));
            // Half the chunks are built before saving. All chunks are then built again on the
            // loaded piece, so the mob count only holds if the saved piece remembers its spawns.
            for (ChunkPos c : chunks.subList(0, chunks.size() / 2)) {
                post(start, c);
            }
            StructureStart loaded = reload(kind, start);
            assertEquals(box, loaded.getBoundingBox());
            for (ChunkPos c : chunks) {
                post(loaded, c);
            }
            assertEquals(new TreeMap<>(kind.mobs), mobs(box));
            // A second save and load, followed by posting every chunk once more, must still add no
            // mobs.
            StructureStart again = reload(kind, loaded);
            for (ChunkPos c : chunks) {
                post(again, c);
            }
            assertEquals(new TreeMap<>(kind.mobs), mobs(box));
        }
    }

    private StructureStart start(Kind kind, ChunkPos chunk) {
        StructureStart start = kind.structure.generate(
                new Structure.GenerationContext(generator, new RandomState(), chunk, level));
        // reload relies on exactly one piece, read as get(0).
        assertTrue(start.m_73603_());
        assertEquals(1, start.getPieces().size());
        return start;
    }

    /** Saves the piece, checks its type id is the registered one, and loads it through that type. */
    private StructureStart reload(Kind kind, StructureStart start) {
        StructurePiece piece = start.getPieces().get(0);
        StructurePieceSerializationContext context = new StructurePieceSerializationContext();
        // The piece is saved with createTag and loaded back through its registered type.
        StructurePiece loaded = kind.pieceType.load(context, piece.createTag(context));
        assertNotSame(piece, loaded);
        assertSame(kind.pieceType, loaded.getType());
        return new StructureStart(kind.structure, List.of(loaded));
    }

    private BoundingBox post(StructureStart start, ChunkPos c) {
        // The chunk box covers the 16 by 16 columns over the level's full height, up to one below
        // m_151558_.
        BoundingBox chunkBox = new BoundingBox(c.x * 16, level.m_141937_(), c.z * 16,
                c.x * 16 + 15, level.m_151558_() - 1, c.z * 16 + 15);
        // Seeding with the chunk's hash makes each chunk's post repeatable.
        start.placeInChunk(level, level.m_215010_(), generator, RandomSource.create(c.hashCode()), chunkBox, c);
        return chunkBox;
    }

    private static List<ChunkPos> chunksOf(BoundingBox box) {
        List<ChunkPos> chunks = new ArrayList<>();
        // Shifting by 4 rounds toward negative infinity, so -1 maps to chunk -1, not 0.
        for (int x = box.m_162395_() >> 4; x <= box.m_162399_() >> 4; x++) {
            for (int z = box.m_162398_() >> 4; z <= box.m_162401_() >> 4; z++) {
                chunks.add(new ChunkPos(x, z));
            }
        }
        return chunks;
    }

    /** Flat ground under and around the box, as the generator describes it: stone with grass on top. */
    private void ground(BoundingBox box) {
        // Covers the box plus 2 on each side, from y 65 to 69, with f_50440_ only at 69.
        for (int x = box.m_162395_() - 2; x <= box.m_162399_() + 2; x++) {
            for (int z = box.m_162398_() - 2; z <= box.m_162401_() + 2; z++) {
                for (int y = SURFACE - 5; y < SURFACE; y++) {
                    Block block = y == SURFACE - 1 ? Blocks.f_50440_ : Blocks.f_50069_;
                    level.m_7731_(new BlockPos(x, y, z), block.m_49966_(), 18);
                }
            }
        }
    }

    private Map<BlockPos, BlockState> snapshot(BoundingBox box) {
        Map<BlockPos, BlockState> states = new java.util.HashMap<>();
        for (int x = box.m_162395_() - 2; x <= box.m_162399_() + 2; x++) {
            for (int z = box.m_162398_() - 2; z <= box.m_162401_() + 2; z++) {
                // Starts three below the lowest ground layer and ends two above the box top.
                for (int y = SURFACE - 8; y <= box.maxY() + 2; y++) {
                    BlockPos p = new BlockPos(x, y, z);
                    states.put(p, level.m_8055_(p));
                }
            }
        }
        return states;
    }

    private static AABB aabb(BoundingBox b) {
        // BoundingBox maxima are inclusive block coordinates, so 1 is added to reach the far faces
        // of the last blocks.
        return new AABB(b.m_162395_(), b.m_162396_(), b.m_162398_(), b.m_162399_() + 1, b.maxY() + 1, b.m_162401_() + 1);
    }

    private Map<String, Integer> mobs(BoundingBox box) {
        Map<String, Integer> mobs = new TreeMap<>();
        for (Mob mob : level.m_6443_(Mob.class, aabb(box), m -> true)) {
            // Simple class names match the mob keys used in kinds().
            mobs.merge(mob.getClass().getSimpleName(), 1, Integer::sum);
        }
        return mobs;
    }

    /** The table is a file of the mod, and each of the mod's items it names is registered. */
    private void assertItemsRegistered(ResourceLocation table) throws IOException {
        // For jaltafen:chests/frost_outpost this builds
        // /data/jaltafen/loot_tables/chests/frost_outpost.json.
        String path = "/data/" + table.getNamespace() + "/loot_tables/" + table.getPath() + ".json";
        try (InputStream in = getClass().getResourceAsStream(path)) {
            assertNotNull(in, path);
            // Only names written with exactly one space after the colon are matched, and only the
            // mod's namespace.
            Matcher m = Pattern.compile("\"name\": \"jaltafen:([a-z_]+)\"")
                    .matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // Every matched item name must exist in the registry named minecraft:item.
            ForgeRegistry<Item> items = ForgeRegistry.named(new ResourceLocation("minecraft", "item"));
            while (m.find()) {
                assertTrue(items.containsKey(new ResourceLocation("jaltafen", m.group(1))), m.group());
            }
        }
    }
}
