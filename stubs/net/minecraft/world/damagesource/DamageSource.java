// Stand-in for the host class net.minecraft.world.damagesource.DamageSource (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** A hit of some damage type, with the entity that dealt it and the one that caused it. */
public class DamageSource {
    private final ResourceKey<DamageType> type;
    private final Entity causingEntity;
    private final Entity directEntity;

    public DamageSource(ResourceKey<DamageType> type, Entity directEntity, Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(ResourceKey<DamageType> type) {
        this(type, null, null);
    }

    /** is(key) */
    public boolean m_276093_(ResourceKey<DamageType> key) {
        return type == key;
    }

    /** is(tag) */
    public boolean m_269533_(TagKey<DamageType> tag) {
        return tag.contains(type.m_135782_());
    }

    /** getEntity: the entity that caused the damage. */
    public Entity m_7639_() {
        return causingEntity;
    }

    /** getDirectEntity: the entity that hit. */
    public Entity m_7640_() {
        return directEntity;
    }

    /** getSourcePosition */
    public Vec3 m_7270_() {
        // Minecraft first returns a position given at creation; this stub has none.
        return directEntity != null ? directEntity.m_20182_() : null;
    }

    public ResourceKey<DamageType> typeKey() {
        return type;
    }

    @Override
    public String toString() {
        return "DamageSource (" + type.m_135782_() + ")";
    }
}
