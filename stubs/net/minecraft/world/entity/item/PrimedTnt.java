// Stand-in for the host class net.minecraft.world.entity.item.PrimedTnt (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Lit TNT: it falls and, when its fuse (80 ticks) is out, explodes with power 4. The explosion
 * hurts and pushes the living entities within twice its power as the game does (as if each were
 * in full view); it leaves the blocks whole.
 */
public class PrimedTnt extends Entity {
    private int fuse = 80;
    private LivingEntity owner;

    public PrimedTnt(EntityType<? extends PrimedTnt> type, Level level) {
        super(type, level);
    }

    public PrimedTnt(Level level, double x, double y, double z, LivingEntity owner) {
        this(EntityType.f_20515_, level);
        m_6034_(x, y, z);
        this.owner = owner;
    }

    /** getOwner */
    public LivingEntity m_19749_() {
        return owner;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_20068_()) m_20256_(m_20184_().m_82520_(0, -0.04, 0));
        m_6478_(MoverType.SELF, m_20184_());
        m_20256_(m_20184_().m_82490_(0.98));
        if (m_20096_()) m_20256_(m_20184_().m_82542_(0.7, -0.5, 0.7));
        if (--fuse <= 0) {
            m_146870_();
            if (!m_9236_().f_46443_) explode(4.0F);
        }
    }

    private void explode(float power) {
        double reach = power * 2.0;
        for (LivingEntity e : m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82400_(reach))) {
            double distance = Math.sqrt(e.m_20275_(m_20185_(), m_20186_(), m_20189_())) / reach;
            if (distance > 1.0) continue;
            double impact = 1.0 - distance;
            e.m_6469_(m_269291_().explosion(this, owner), (int) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
            // The game aims the push from the entity's eye height, not its feet, and lessens it by
            // blast protection.
            Vec3 away = e.m_20182_().m_82546_(m_20182_());
            if (away.m_82556_() > 1.0E-7) e.m_20256_(e.m_20184_().m_82549_(away.m_82541_().m_82490_(impact)));
        }
    }
}
