// Small working replacement for the outside library tbsfbsp, which no registry serves; only the members the mod calls.
package com.valrivio.tbsfbsp.common.entities.hitShockWave;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A shock wave along the ground: from where it is put, it spreads through the wedge between its
 * two edge directions by its speed each tick up to its range, hurts each living entity it reaches
 * once (never its owner), then goes.
 */
public class XZHitShockWave extends Entity {
    /** The wave's entity type; it belongs to the library, not to the mod's registries. */
    public static final EntityType<XZHitShockWave> TYPE = EntityType.Builder.<XZHitShockWave>m_20704_((t, l) -> null, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("xz_hit_shock_wave");

    private final Entity owner;
    private final DamageSource source;
    private final Vec3 edgeA;
    private final Vec3 edgeB;
    private final int speed;
    private final int range;
    private final boolean groundedOnly;
    private final Set<UUID> hit = new HashSet<>();
    private float damage;
    private double radius;

    /**
     * @param groundedOnly whether only entities standing on the ground are hit
     */
    public XZHitShockWave(Entity owner, Level level, DamageSource source, Vec3 edgeA, Vec3 edgeB, int speed, int range, boolean groundedOnly) {
        super(TYPE, level);
        this.owner = owner;
        this.source = source;
        this.edgeA = new Vec3(edgeA.f_82479_, 0, edgeA.f_82481_).m_82541_();
        this.edgeB = new Vec3(edgeB.f_82479_, 0, edgeB.f_82481_).m_82541_();
        this.speed = speed;
        this.range = range;
        this.groundedOnly = groundedOnly;
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    /** Whether the XZ direction lies between the two edges. */
    private boolean inWedge(Vec3 dir) {
        double wedge = Math.acos(Math.max(-1, Math.min(1, edgeA.m_82526_(edgeB))));
        double toA = Math.acos(Math.max(-1, Math.min(1, edgeA.m_82526_(dir))));
        double toB = Math.acos(Math.max(-1, Math.min(1, edgeB.m_82526_(dir))));
        return Math.abs(toA + toB - wedge) < 1.0E-6;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) return;
        radius = Math.min(range, radius + speed);
        for (LivingEntity e : m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82377_(radius, 2.0, radius))) {
            if (e == owner || hit.contains(e.m_20148_()) || (groundedOnly && !e.m_20096_())) continue;
            Vec3 offset = new Vec3(e.m_20185_() - m_20185_(), 0, e.m_20189_() - m_20189_());
            double distance = offset.m_82553_();
            if (distance > radius || (distance > 1.0E-6 && !inWedge(offset.m_82541_()))) continue;
            hit.add(e.m_20148_());
            e.m_6469_(source, damage);
        }
        if (radius >= range) m_146870_();
    }
}
