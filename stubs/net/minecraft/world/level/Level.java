// Stand-in for Minecraft 1.20.1 (not the real game): a world: block states in a map, entities in a list, biomes, difficulty
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

/**
 * Keeps blocks, block entities, biomes, chunks and entities in plain maps and a list. Unlike
 * Minecraft, setBlock runs only shape updates: flags 1 and 2 have no effect, so there are no
 * neighbour notifications and no client sync, and there are no placement or removal callbacks and
 * no lighting.
 */
public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    /** How deep shape updates may cascade from one setBlock. */
    private static final int MAX_SHAPE_UPDATE_DEPTH = 512;

    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    private final RandomSource random;
    private final int minBuildHeight;
    private final int height;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    /** Biomes by 4x4x4 cell; cells not set are plains. */
    private final Map<BlockPos, ResourceKey<Biome>> biomes = new HashMap<>();
    private final Map<ResourceKey<Biome>, Holder<Biome>> biomeHolders = new HashMap<>();
    private final Map<ChunkPos, ChunkAccess> chunks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();
    private Difficulty difficulty = Difficulty.NORMAL;
    private int shapeUpdateDepth;

    protected Level(ResourceKey<Level> dimension, boolean isClientSide, long seed, int minBuildHeight, int height) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
        this.random = RandomSource.create(seed);
        this.minBuildHeight = minBuildHeight;
        this.height = height;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    @Override
    public Difficulty m_46791_() {
        return difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    @Override
    public DifficultyInstance m_6436_(BlockPos pos) {
        // Ignores pos and the level's difficulty, while Minecraft's local difficulty depends on
        // the chunk at pos and on game time.
        return new DifficultyInstance();
    }

    @Override
    public RandomSource m_213780_() {
        return random;
    }

    public DamageSources m_269111_() {
        return damageSources;
    }

    @Override
    public int m_141937_() {
        return minBuildHeight;
    }

    public int m_151558_() {
        return minBuildHeight + height;
    }

    private boolean isOutsideBuildHeight(int y) {
        return y < m_141937_() || y >= m_151558_();
    }

    // ---- blocks ----

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : Blocks.f_50016_.m_49966_();
    }

    @Override
    public FluidState m_6425_(BlockPos pos) {
        return m_8055_(pos).m_60819_();
    }

    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * Stores the state (air removes it). A new block gets its block entity. Unless flag 16 is set,
     * each of the six neighbours is asked for its updateShape answer, and a changed answer is set in turn.
     */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (isOutsideBuildHeight(pos.m_123342_())) {
            return false;
        }
        BlockPos key = pos.m_7949_();
        BlockState old = m_8055_(key);
        if (old == state) {
            return false;
        }
        if (state.m_60795_()) {
            blocks.remove(key);
        } else {
            blocks.put(key, state);
        }
        if (old.getBlock() != state.getBlock()) {
            blockEntities.remove(key);
            BlockEntity blockEntity = state.getBlock() instanceof EntityBlock entityBlock
                    ? entityBlock.newBlockEntity(key, state) : null;
            if (blockEntity != null) {
                blockEntities.put(key, blockEntity);
            }
        }
        if ((flags & 16) == 0 && shapeUpdateDepth < MAX_SHAPE_UPDATE_DEPTH) {
            shapeUpdateDepth++;
            try {
                for (Direction dir : Direction.values()) {
                    BlockPos neighbourPos = key.m_121945_(dir);
                    BlockState neighbour = m_8055_(neighbourPos);
                    BlockState updated = neighbour.getBlock().m_7417_(neighbour, dir.m_122424_(), state, this, neighbourPos, key);
                    // Unlike Minecraft, a neighbour whose answer is air is simply set, not
                    // destroyed with drops, and the flags pass on unchanged.
                    if (updated != neighbour) {
                        m_7731_(neighbourPos, updated, flags);
                    }
                }
            } finally {
                shapeUpdateDepth--;
            }
        }
        return true;
    }

    // ---- heights, sky, collision ----

    @Override
    public int m_6924_(Heightmap.Types type, int x, int z) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        // Scans each column down from the top, where Minecraft reads stored heightmaps.
        for (int y = m_151558_() - 1; y >= m_141937_(); y--) {
            pos.m_122178_(x, y, z);
            if (countsForHeightmap(type, m_8055_(pos), pos)) {
                return y + 1;
            }
        }
        return m_141937_();
    }

    private boolean countsForHeightmap(Heightmap.Types type, BlockState state, BlockPos pos) {
        return switch (type) {
            case WORLD_SURFACE_WG -> !state.m_60795_();
            case OCEAN_FLOOR_WG -> blocksMotion(state, pos);
            case MOTION_BLOCKING_NO_LEAVES -> (blocksMotion(state, pos) || !state.m_60819_().m_76178_())
                    && !(state.getBlock() instanceof LeavesBlock);
        };
    }

    private boolean blocksMotion(BlockState state, BlockPos pos) {
        return !state.m_60795_() && !state.m_60812_(this, pos).m_83281_();
    }

    /** Open to the sky: nothing solid (a collision shape or a fluid) above pos. */
    @Override
    public boolean m_45527_(BlockPos pos) {
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
        for (int y = Math.max(pos.m_123342_() + 1, m_141937_()); y < m_151558_(); y++) {
            p.m_122178_(pos.m_123341_(), y, pos.m_123343_());
            BlockState state = m_8055_(p);
            // Any collision shape blocks the sky here, so glass counts as cover, whereas Minecraft
            // lets full sky light through glass.
            if (blocksMotion(state, p) || !state.m_60819_().m_76178_()) {
                return false;
            }
        }
        return true;
    }

    /** Sky light only (no block light): 15 under open sky less the darkening, else 0. */
    @Override
    public int m_45524_(BlockPos pos, int skyDarken) {
        return m_45527_(pos) ? Math.max(0, 15 - skyDarken) : 0;
    }

    public boolean m_45786_(Entity entity) {
        // Only block shapes are tested; Minecraft also checks hard-colliding entities such as
        // boats, and the world border.
        AABB box = entity.m_20191_();
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
        for (int x = Mth.m_14107_(box.minX); x <= Mth.m_14107_(box.maxX); x++) {
            for (int y = Mth.m_14107_(box.minY); y <= Mth.m_14107_(box.maxY); y++) {
                for (int z = Mth.m_14107_(box.minZ); z <= Mth.m_14107_(box.maxZ); z++) {
                    p.m_122178_(x, y, z);
                    BlockState state = m_8055_(p);
                    if (state.m_60795_()) {
                        continue;
                    }
                    for (AABB part : state.m_60812_(this, p).m_83216_(x, y, z).toAabbs()) {
                        if (part.intersects(box)) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    // ---- biomes, chunks ----

    @Override
    public Holder<Biome> m_204166_(BlockPos pos) {
        ResourceKey<Biome> key = biomes.getOrDefault(biomeCell(pos), Biomes.PLAINS);
        return biomeHolders.computeIfAbsent(key, k -> new Holder.Reference<>(k));
    }

    /** Sets the biome of the 4x4x4 cell holding pos. */
    public void setBiome(BlockPos pos, ResourceKey<Biome> biome) {
        biomes.put(biomeCell(pos), biome);
    }

    private static BlockPos biomeCell(BlockPos pos) {
        return new BlockPos(pos.m_123341_() >> 2, pos.m_123342_() >> 2, pos.m_123343_() >> 2);
    }

    public ChunkAccess m_6325_(int chunkX, int chunkZ) {
        return chunks.computeIfAbsent(new ChunkPos(chunkX, chunkZ), p -> new ChunkAccess());
    }

    // ---- entities ----

    @Override
    public boolean m_7967_(Entity entity) {
        if (entity.m_213877_()) {
            return false;
        }
        if (entity.m_9236_() != this) {
            // Moves the entity into this level, which Minecraft's addFreshEntity does not do.
            entity.setLevel(this);
        }
        // An entity already present still gives true; Minecraft returns false for a UUID it
        // already holds.
        if (!entities.contains(entity)) {
            entities.add(entity);
        }
        return true;
    }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> clazz, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (!e.m_213877_() && e.m_9236_() == this && clazz.isInstance(e) && e.m_20191_().intersects(box)) {
                T t = clazz.cast(e);
                if (filter.test(t)) {
                    found.add(t);
                }
            }
        }
        return found;
    }

    /** Every entity that is in this level and not removed. */
    public List<Entity> getEntities() {
        List<Entity> live = new ArrayList<>();
        for (Entity e : entities) {
            if (!e.m_213877_() && e.m_9236_() == this) {
                live.add(e);
            }
        }
        return Collections.unmodifiableList(live);
    }

    // ---- sounds and particles (output is not rebuilt) ----

    public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source,
                        float volume, float pitch) {
    }

    public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, sound, source, volume, pitch);
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
    }
}
