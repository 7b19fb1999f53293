// Stand-in for the host class net.minecraft.world.entity.projectile.Projectile (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.entity.projectile;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Something shot: it has an owner and finds what its next move hits. */
public abstract class Projectile extends Entity {
    private Entity owner;
    private boolean leftOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    /** getOwner */
    public Entity m_19749_() {
        return owner;
    }

    /** setOwner */
    public void m_5602_(Entity owner) {
        this.owner = owner;
    }

    /** shoot: in the direction, at the speed, spread by the inaccuracy. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        // Each axis gets a uniform spread of up to ±0.00375 × inaccuracy; Minecraft adds a
        // triangular spread of width 0.0172275 × inaccuracy instead.
        Vec3 v = new Vec3(x, y, z).m_82541_().m_82520_(
                m_217043_().m_188500_() * 0.0075 * inaccuracy - 0.00375 * inaccuracy,
                m_217043_().m_188500_() * 0.0075 * inaccuracy - 0.00375 * inaccuracy,
                m_217043_().m_188500_() * 0.0075 * inaccuracy - 0.00375 * inaccuracy).m_82490_(velocity);
        m_20256_(v);
        double h = Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_);
        m_146922_((float) (Mth.m_14177_((float) (Math.atan2(v.f_82479_, v.f_82481_) * 180.0 / Math.PI))));
        m_146926_((float) (Math.atan2(v.f_82480_, h) * 180.0 / Math.PI));
        // Only the previous yaw is reset; Minecraft resets the previous pitch too.
        f_19859_ = m_146908_();
    }

    /** shootFromRotation */
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        float rad = (float) Math.PI / 180F;
        float x = -Mth.m_14031_(yRot * rad) * Mth.m_14089_(xRot * rad);
        float y = -Mth.m_14031_((xRot + roll) * rad);
        float z = Mth.m_14089_(yRot * rad) * Mth.m_14089_(xRot * rad);
        m_6686_(x, y, z, velocity, inaccuracy);
        Vec3 m = shooter.m_20184_();
        m_20256_(m_20184_().m_82520_(m.f_82479_, shooter.m_20096_() ? 0.0 : m.f_82480_, m.f_82481_));
    }

    /** onHit */
    protected void m_6532_(HitResult result) {
        if (result instanceof EntityHitResult e) m_5790_(e);
        else if (result instanceof BlockHitResult b) m_8060_(b);
    }

    /** onHitEntity */
    protected void m_5790_(EntityHitResult result) {
    }

    /** onHitBlock */
    protected void m_8060_(BlockHitResult result) {
    }

    /** canHitEntity */
    protected boolean m_5603_(Entity e) {
        return !(e instanceof ItemEntity) && !(e instanceof Projectile) && e.m_6084_() && (e != owner || leftOwner);
    }

    /** What the move from here by the motion hits first: a block, or an entity before it. */
    protected HitResult findHit() {
        Vec3 from = m_20182_();
        Vec3 to = from.m_82549_(m_20184_());
        HitResult hit = null;
        double best = Double.MAX_VALUE;
        AABB swept = new AABB(from, to).m_82400_(1.0);
        for (int x = Mth.m_14107_(swept.f_82288_); x <= Mth.m_14107_(swept.f_82291_); x++) {
            for (int y = Mth.m_14107_(swept.f_82289_); y <= Mth.m_14107_(swept.f_82292_); y++) {
                for (int z = Mth.m_14107_(swept.f_82290_); z <= Mth.m_14107_(swept.f_82293_); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    for (AABB b : m_9236_().m_8055_(pos).m_60812_(m_9236_(), pos).m_83299_()) {
                        Optional<Vec3> at = b.m_82386_(x, y, z).m_82371_(from, to);
                        if (at.isPresent() && at.get().m_82557_(from) < best) {
                            best = at.get().m_82557_(from);
                            // The UP face is always reported, whatever face was struck;
                            // Minecraft's block clip gives the face that was actually hit.
                            hit = new BlockHitResult(at.get(), Direction.UP, pos, false);
                        }
                    }
                }
            }
        }
        if (owner != null && !leftOwner && !owner.m_20191_().m_82400_(1.0).m_82381_(m_20191_())) leftOwner = true;
        for (Entity e : m_9236_().m_6249_(this, m_20191_().m_82369_(m_20184_()).m_82400_(1.0), this::m_5603_)) {
            Optional<Vec3> at = e.m_20191_().m_82400_(0.3).m_82371_(from, to);
            if (at.isPresent() && at.get().m_82557_(from) < best) {
                best = at.get().m_82557_(from);
                hit = new EntityHitResult(e, at.get());
            }
        }
        return hit;
    }
}
