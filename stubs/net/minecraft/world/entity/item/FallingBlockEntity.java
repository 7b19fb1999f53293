// Stand-in for the host class net.minecraft.world.entity.item.FallingBlockEntity (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Fallable;
import net.minecraft.world.level.block.state.BlockState;

/** A block falling: it lands as the block where there is room, else it drops (if allowed). */
public class FallingBlockEntity extends Entity {
    private BlockState blockState = Blocks.f_50016_.m_49966_();
    /** dropItem */
    public boolean f_31943_ = true;
    private boolean hurtEntities;
    private float fallDamagePerDistance;
    private int fallDamageMax = 40;
    private float fallDistance;
    private int time;

    public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) {
        super(type, level);
    }

    /** fall: takes the block out of the level and lets it fall from there. */
    public static FallingBlockEntity m_201971_(Level level, BlockPos pos, BlockState state) {
        FallingBlockEntity entity = new FallingBlockEntity(EntityType.f_20450_, level);
        // Unlike the game, the falling state keeps a waterlogged property set, so it lands
        // waterlogged again.
        entity.blockState = state;
        entity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        level.m_7731_(pos, state.m_60819_().m_76188_(), 3);
        level.m_7967_(entity);
        return entity;
    }

    /** getBlockState */
    public BlockState m_31980_() {
        return blockState;
    }

    /** setHurtsOnLand */
    public void m_149656_(float damagePerDistance, int max) {
        this.hurtEntities = true;
        this.fallDamagePerDistance = damagePerDistance;
        this.fallDamageMax = max;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        time++;
        m_20256_(m_20184_().m_82520_(0, -0.04, 0));
        double y = m_20186_();
        m_6478_(MoverType.SELF, m_20184_());
        fallDistance += (float) Math.max(0, y - m_20186_());
        m_20256_(m_20184_().m_82490_(0.98));
        Level level = m_9236_();
        if (level.f_46443_) return;
        if (m_20096_()) {
            if (hurtEntities) {
                // The game takes the fall distance less one block, rounded up, before scaling: a
                // 3-block fall at 2 per block gives 6 here but 4 there.
                int damage = Math.min(Mth.m_14143_(fallDistance * fallDamagePerDistance), fallDamageMax);
                if (damage > 0) {
                    for (LivingEntity e : level.m_45976_(LivingEntity.class, m_20191_())) e.m_6469_(m_269291_().fallingBlock(this), damage);
                }
            }
            BlockPos pos = m_20183_();
            BlockState replaced = level.m_8055_(pos);
            if (replaced.m_247087_() && blockState.m_60710_(level, pos) && level.m_7731_(pos, blockState, 3)) {
                if (blockState.m_60734_() instanceof Fallable fallable) fallable.m_48792_(level, pos, blockState, replaced, this);
            } else if (f_31943_) {
                // The game also drops the item only when the entity-drops game rule is on.
                m_5552_(new ItemStack(blockState.m_60734_()), 0.0F);
            }
            m_146870_();
        } else if (time > 600) {
            if (f_31943_) m_5552_(new ItemStack(blockState.m_60734_()), 0.0F);
            m_146870_();
        }
    }
}
