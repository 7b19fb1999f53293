// Stand-in for the host class net.minecraft.world.level.Level (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

/**
 * A level that keeps blocks, block entities and entities in memory. Setting a block runs the
 * old block's remove hook, the new block's place hook, makes the block entity of an entity block,
 * and sends shape updates to the six neighbours; tick() runs scheduled block ticks, entities and
 * block entity tickers.
 */
public abstract class Level implements LevelAccessor {
    /** isClientSide */
    public final boolean f_46443_;
    /** random */
    public final RandomSource f_46441_;

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final GameRules gameRules = new GameRules();
    private final DamageSources damageSources = new DamageSources();
    private long gameTime;

    private record ScheduledTick(BlockPos pos, Object type, long time) {
    }

    protected Level(boolean clientSide, long seed) {
        this.f_46443_ = clientSide;
        this.f_46441_ = RandomSource.m_216335_(seed);
    }

    /** isClientSide */
    public boolean m_5776_() {
        return f_46443_;
    }

    /** getServer */
    public MinecraftServer m_7654_() {
        // Gives null here, where in the game a server level gives its server.
        return null;
    }

    /** getGameTime */
    public long m_46467_() {
        return gameTime;
    }

    /** getDifficulty */
    public abstract Difficulty m_46791_();

    /** getCurrentDifficultyAt */
    public DifficultyInstance m_6436_(BlockPos pos) {
        return new DifficultyInstance(m_46791_());
    }

    /** getGameRules */
    public GameRules m_46469_() {
        return gameRules;
    }

    /** damageSources */
    public DamageSources m_269111_() {
        return damageSources;
    }

    @Override
    public RandomSource m_213780_() {
        return f_46441_;
    }

    // ---- blocks ----

    @Override
    public BlockState m_8055_(BlockPos pos) {
        if (pos.m_123342_() < m_141937_() || pos.m_123342_() >= m_151558_()) return Blocks.f_50626_.m_49966_();
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        BlockEntity be = blockEntities.get(pos);
        BlockState state = m_8055_(pos);
        // As in the game, a block entity that the state calls for is made when first asked for.
        if (be == null && state.m_155947_()) {
            be = ((EntityBlock) state.m_60734_()).m_142194_(new BlockPos(pos), state);
            if (be != null) m_151523_(be);
        }
        return be;
    }

    /** getHeight: one above the highest block in the column that is not air, else the bottom of the world. */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        // The heightmap type is ignored and any block that is not air counts, unlike the game,
        // which reads the chunk's heightmap of that type.
        for (int y = m_151558_() - 1; y >= m_141937_(); y--) {
            if (!m_8055_(new BlockPos(x, y, z)).m_60795_()) return y + 1;
        }
        return m_141937_();
    }

    /** setBlockAndUpdate */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        return m_6933_(pos, state, flags, 512);
    }

    /** setBlock with the depth of shape updates left. */
    public boolean m_6933_(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        if (!m_46749_(pos)) return false;
        pos = new BlockPos(pos);
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(pos);
        else blocks.put(pos, state);
        boolean moving = (flags & 64) != 0;
        if (!f_46443_) old.m_60734_().m_6810_(old, this, pos, state, moving);
        else if (!old.m_60713_(state.m_60734_()) && old.m_155947_()) m_46747_(pos);
        if (!f_46443_) state.m_60734_().m_6807_(state, this, pos, old, moving);
        if (state.m_155947_() && m_8055_(pos) == state) {
            BlockEntity be = blockEntities.get(pos);
            if (be == null) m_7702_(pos);
            else be.m_155250_(state);
        }
        if ((flags & 1) != 0) m_46672_(pos, old.m_60734_());
        // Only the six direct neighbours are reshaped; unlike the game, no indirect shape updates
        // run, such as the ones redstone wire makes.
        if ((flags & 16) == 0 && recursionLeft > 0) {
            for (Direction d : new Direction[]{Direction.WEST, Direction.EAST, Direction.NORTH, Direction.SOUTH, Direction.DOWN, Direction.UP}) {
                BlockPos np = pos.m_121945_(d);
                BlockState neighbour = m_8055_(np);
                BlockState updated = neighbour.m_60734_().m_7417_(neighbour, d.m_122424_(), state, this, np, pos);
                if (updated != neighbour) {
                    if (updated.m_60795_()) {
                        // The neighbour is destroyed on the client side too, where the game
                        // destroys it only on the server.
                        if (!neighbour.m_60795_()) m_46953_(np, (flags & 32) == 0, null, recursionLeft - 1);
                    } else {
                        m_6933_(np, updated, flags & ~32, recursionLeft - 1);
                    }
                }
            }
        }
        return true;
    }

    /** removeBlock: leaves the fluid that was there. */
    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        return m_7731_(pos, m_6425_(pos).m_76188_(), 3 | (isMoving ? 64 : 0));
    }

    /** destroyBlock */
    public boolean m_46961_(BlockPos pos, boolean drop) {
        return m_46953_(pos, drop, null, 512);
    }

    /** destroyBlock: drops the block's item when asked and leaves the fluid that was there. */
    public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker, int recursionLeft) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        FluidState fluid = m_6425_(pos);
        if (drop && !f_46443_) {
            // The drop is one stack of the block's own item, not a roll of the block's loot table
            // as in the game.
            ItemStack stack = new ItemStack(state.m_60734_());
            if (!stack.m_41619_()) m_7967_(new ItemEntity(this, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
        }
        return m_6933_(pos, fluid.m_76188_(), 3, recursionLeft);
    }

    /** setBlockEntity */
    public void m_151523_(BlockEntity be) {
        be.m_142339_(this);
        // Unlike the game, a block entity already at this position is replaced without being
        // marked removed, and nothing checks that the block there takes a block entity.
        blockEntities.put(be.m_58899_(), be);
    }

    /** removeBlockEntity */
    public void m_46747_(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.m_7651_();
    }

    /** updateNeighborsAt */
    public void m_46672_(BlockPos pos, Block from) {
        // Each neighbour is told at once, in Direction order, where the game queues these updates
        // and runs them west, east, down, up, north, south.
        for (Direction d : Direction.values()) {
            BlockPos np = pos.m_121945_(d);
            BlockState n = m_8055_(np);
            n.m_60734_().m_6861_(n, this, np, from, pos, false);
        }
    }

    /** updateNeighbourForOutputSignal: there are no comparators to tell. */
    public void m_46717_(BlockPos pos, Block block) {
    }

    /** sendBlockUpdated: the stand-in has no client to send to. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    /** hasNeighborSignal: a neighbour's own signal towards this block. */
    public boolean m_276867_(BlockPos pos) {
        for (Direction d : Direction.values()) {
            BlockPos np = pos.m_121945_(d);
            // Unlike the game, a solid block next to this one does not pass on strong power it
            // gets from beyond.
            if (m_8055_(np).m_60746_(this, np, d) > 0) return true;
        }
        return false;
    }

    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) {
        // A second tick for the same block and position is kept as well, where the game drops it.
        scheduledTicks.add(new ScheduledTick(new BlockPos(pos), block, gameTime + delay));
    }

    @Override
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
        scheduledTicks.add(new ScheduledTick(new BlockPos(pos), fluid, gameTime + delay));
    }

    /** Whether a tick of this block is waiting at the position. */
    public boolean hasScheduledTick(BlockPos pos, Object type) {
        return scheduledTicks.stream().anyMatch(t -> t.pos().equals(pos) && t.type() == type);
    }

    // ---- entities ----

    /** addFreshEntity */
    public boolean m_7967_(Entity entity) {
        if (entities.contains(entity)) return false;
        entities.add(entity);
        return true;
    }

    public List<Entity> getAllEntities() {
        return entities.stream().filter(e -> !e.m_213877_()).toList();
    }

    /** getEntities: those whose box meets the given box. */
    public List<Entity> m_45933_(Entity except, AABB box) {
        return m_6249_(except, box, e -> true);
    }

    /** getEntities */
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> list = new ArrayList<>();
        for (Entity e : entities) {
            if (e != except && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(e)) list.add(e);
        }
        return list;
    }

    /** getEntitiesOfClass */
    public <T extends Entity> List<T> m_6443_(Class<T> cls, AABB box, Predicate<? super T> filter) {
        List<T> list = new ArrayList<>();
        for (Entity e : entities) {
            if (cls.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(cls.cast(e))) list.add(cls.cast(e));
        }
        return list;
    }

    /** getEntitiesOfClass */
    public <T extends Entity> List<T> m_45976_(Class<T> cls, AABB box) {
        return m_6443_(cls, box, e -> true);
    }

    /** players */
    public List<? extends Player> m_6907_() {
        return entities.stream().filter(e -> e instanceof Player && !e.m_213877_()).map(e -> (Player) e).toList();
    }

    // ---- sounds and particles: nothing to play them to ----

    /** playSound */
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    /** playSound */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    @Override
    public void m_247517_(Player player, BlockPos pos, SoundEvent sound, SoundSource source) {
    }

    /** playLocalSound */
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
    }

    /** addParticle */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
    }

    // ---- ticking ----

    /** One game tick: due block ticks, then entities, then block entity tickers. */
    public void tick() {
        gameTime++;
        List<ScheduledTick> due = scheduledTicks.stream().filter(t -> t.time() <= gameTime).toList();
        scheduledTicks.removeAll(due);
        for (ScheduledTick t : due) {
            BlockState state = m_8055_(t.pos());
            // Due fluid ticks are removed without running, unlike the game, which ticks the fluid.
            if (t.type() instanceof Block block && state.m_60713_(block) && this instanceof ServerLevel server) {
                block.m_213897_(state, server, t.pos(), f_46441_);
            }
        }
        for (Entity e : new ArrayList<>(entities)) {
            if (!e.m_213877_()) e.m_8119_();
        }
        entities.removeIf(Entity::m_213877_);
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            if (be.m_58901_() || blockEntities.get(be.m_58899_()) != be) continue;
            BlockState state = m_8055_(be.m_58899_());
            if (state.m_60734_() instanceof EntityBlock eb) {
                tickBlockEntity(eb.m_142354_(this, state, be.m_58903_()), state, be);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(BlockEntityTicker<T> ticker, BlockState state, BlockEntity be) {
        if (ticker != null) ticker.m_155252_(this, be.m_58899_(), state, (T) be);
    }
}
