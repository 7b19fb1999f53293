// Stand-in for the host class net.minecraft.server.level.ServerLevel (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.structure.Structure;

/** The server's level; chunks can be unloaded, which saves their entities and block entities and takes them out. */
public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final Set<ChunkPos> unloaded = new HashSet<>();
    private final Map<ChunkPos, List<CompoundTag>> savedEntities = new HashMap<>();
    private final Map<ChunkPos, List<CompoundTag>> savedBlockEntities = new HashMap<>();
    private final List<StructureStart> structureStarts = new ArrayList<>();

    private record StructureStart(ResourceLocation structure, BlockPos pos) {
    }

    public ServerLevel(MinecraftServer server, long seed) {
        super(false, seed);
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    @Override
    public ServerLevel m_6018_() {
        return this;
    }

    @Override
    public Difficulty m_46791_() {
        return server.m_129910_();
    }

    @Override
    public boolean m_46749_(BlockPos pos) {
        return super.m_46749_(pos) && !unloaded.contains(new ChunkPos(pos));
    }

    /** getEntity by UUID, among the loaded entities. */
    public Entity m_8791_(UUID uuid) {
        for (Entity e : getAllEntities()) {
            if (e.m_20148_().equals(uuid)) return e;
        }
        return null;
    }

    /** getPlayers */
    public List<ServerPlayer> m_8795_(Predicate<? super ServerPlayer> filter) {
        List<ServerPlayer> list = new ArrayList<>();
        for (Entity e : getAllEntities()) {
            if (e instanceof ServerPlayer p && filter.test(p)) list.add(p);
        }
        return list;
    }

    /** Notes that a structure was placed, so maps can find it. */
    public void addStructureStart(ResourceLocation structure, BlockPos pos) {
        structureStarts.add(new StructureStart(structure, pos));
    }

    /** findNearestMapStructure: the closest placed structure of the tag within the radius in chunks. */
    public BlockPos m_215011_(TagKey<Structure> tag, BlockPos from, int radius, boolean skipKnown) {
        BlockPos best = null;
        double bestDist = Double.MAX_VALUE;
        // Unlike the game, which searches structure placements across chunks and, with skipKnown,
        // passes over starts already explored, this stub checks only starts noted by
        // addStructureStart, within a square of radius*16 blocks, and ignores skipKnown.
        for (StructureStart start : structureStarts) {
            if (!tag.contains(start.structure())) continue;
            if (Math.abs(start.pos().m_123341_() - from.m_123341_()) > radius * 16 || Math.abs(start.pos().m_123343_() - from.m_123343_()) > radius * 16) continue;
            double d = start.pos().m_123331_(from);
            if (d < bestDist) {
                bestDist = d;
                best = start.pos();
            }
        }
        return best;
    }

    /** Unloads a chunk: its entities are saved and taken out of the level. */
    public void unloadChunk(ChunkPos chunk) {
        unloaded.add(chunk);
        List<CompoundTag> saved = new ArrayList<>();
        for (Entity e : getAllEntities()) {
            if (new ChunkPos(e.m_20183_()).equals(chunk) && !(e instanceof ServerPlayer)) {
                CompoundTag tag = new CompoundTag();
                if (e.m_20223_(tag)) saved.add(tag);
                e.m_142687_(Entity.RemovalReason.UNLOADED_TO_CHUNK);
            }
        }
        savedEntities.put(chunk, saved);
        List<CompoundTag> savedBlocks = new ArrayList<>();
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            if (new ChunkPos(be.m_58899_()).equals(chunk)) {
                savedBlocks.add(be.m_187481_());
                m_46747_(be.m_58899_());
            }
        }
        savedBlockEntities.put(chunk, savedBlocks);
    }

    /** Loads a chunk back, with the block entities and entities it saved. */
    public void loadChunk(ChunkPos chunk) {
        unloaded.remove(chunk);
        for (CompoundTag tag : savedBlockEntities.getOrDefault(chunk, List.of())) {
            BlockPos pos = new BlockPos(tag.m_128451_("x"), tag.m_128451_("y"), tag.m_128451_("z"));
            BlockEntity be = BlockEntity.m_155241_(pos, m_8055_(pos), tag);
            if (be != null) m_151523_(be);
        }
        savedBlockEntities.remove(chunk);
        for (CompoundTag tag : savedEntities.getOrDefault(chunk, List.of())) {
            EntityType.m_20642_(tag, this).ifPresent(this::m_7967_);
        }
        savedEntities.remove(chunk);
    }
}
