// Stand-in for Minecraft 1.20.1 (not the real game): the structure starts of a level, added by the caller
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

import java.util.ArrayList;
import java.util.List;

public class StructureManager {
    private record Entry(ResourceKey<Structure> key, StructureStart start) {
    }

    private final List<Entry> starts = new ArrayList<>();

    /**
     * Unlike Minecraft, which reads starts from chunks, this stub knows only starts added here.
     */
    public void addStart(ResourceKey<Structure> key, StructureStart start) {
        if (start.m_73603_()) starts.add(new Entry(key, start));
    }

    /** The start of that structure whose overall box holds pos, else INVALID_START. */
    public StructureStart m_220494_(BlockPos pos, Structure structure) {
        for (Entry e : starts) {
            if (e.start.getStructure() == structure && e.start.getBoundingBox().m_71051_(pos)) return e.start;
        }
        return StructureStart.INVALID_START;
    }

    /** The start of that structure key with a piece holding pos, else INVALID_START. */
    public StructureStart m_220488_(BlockPos pos, ResourceKey<Structure> key) {
        for (Entry e : starts) {
            if (e.key.equals(key) && e.start.hasPieceAt(pos)) return e.start;
        }
        return StructureStart.INVALID_START;
    }
}
