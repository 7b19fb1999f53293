// Stand-in for the host class net.minecraft.world.damagesource.DamageSources (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;

/** The damage sources of one level; the sources without an entity are made once. */
public class DamageSources {
    private final DamageSource inFire = new DamageSource(DamageTypes.f_268631_);
    private final DamageSource onFire = new DamageSource(DamageTypes.f_268468_);
    private final DamageSource lava = new DamageSource(DamageTypes.f_268546_);
    private final DamageSource cactus = new DamageSource(DamageTypes.key("cactus"));
    private final DamageSource inWall = new DamageSource(DamageTypes.key("in_wall"));
    private final DamageSource freeze = new DamageSource(DamageTypes.key("freeze"));
    private final DamageSource fall = new DamageSource(DamageTypes.key("fall"));
    private final DamageSource magic = new DamageSource(DamageTypes.key("magic"));
    private final DamageSource genericKill = new DamageSource(DamageTypes.key("generic_kill"));

    /** inFire */
    public DamageSource m_269387_() {
        return inFire;
    }

    /** onFire */
    public DamageSource m_269549_() {
        return onFire;
    }

    /** lava */
    public DamageSource m_269233_() {
        return lava;
    }

    /** cactus */
    public DamageSource m_269325_() {
        return cactus;
    }

    /** inWall */
    public DamageSource m_269063_() {
        return inWall;
    }

    /** freeze */
    public DamageSource m_269109_() {
        return freeze;
    }

    /** fall */
    public DamageSource m_268989_() {
        return fall;
    }

    public DamageSource magic() {
        return magic;
    }

    public DamageSource genericKill() {
        return genericKill;
    }

    /** arrow */
    public DamageSource m_269104_(AbstractArrow arrow, Entity owner) {
        return new DamageSource(DamageTypes.key("arrow"), arrow, owner);
    }

    /** mobAttack */
    public DamageSource m_269333_(LivingEntity mob) {
        return new DamageSource(DamageTypes.key("mob_attack"), mob, mob);
    }

    public DamageSource playerAttack(Player player) {
        return new DamageSource(DamageTypes.key("player_attack"), player, player);
    }

    public DamageSource fallingBlock(Entity block) {
        // The causing entity is null here, while the game passes the falling block as both the
        // direct and the causing entity.
        return new DamageSource(DamageTypes.key("falling_block"), block, null);
    }

    /** thrown */
    public DamageSource m_269390_(Entity projectile, Entity owner) {
        return new DamageSource(DamageTypes.key("thrown"), projectile, owner);
    }

    public DamageSource explosion(Entity source, Entity owner) {
        // This always uses the explosion type, while the game picks player_explosion when both
        // entities are given.
        return new DamageSource(DamageTypes.key("explosion"), source, owner);
    }

    public DamageSource indirectMagic(Entity projectile, Entity owner) {
        return new DamageSource(DamageTypes.key("indirect_magic"), projectile, owner);
    }
}
