/*
 * Holds the state that every snow city mob shares: the CitySnowRaid it belongs to, an
 * AnimationStack advanced on every m_8107_ and m_8119_ call, and a MoveToRaidCenterGoal at
 * priority 3. Raid membership is restored from CitySnowRaidStorage after the mob's data loads. It
 * is released when the mob is saved while its position is not loaded.
 */
package com.valrivio.uniquedungeons.common.entities.city_snow_mobs;

import com.valrivio.uniquedungeons.client.animation.complex_animation.AnimationStack;
import com.valrivio.uniquedungeons.common.city_snow_raid.CitySnowRaid;
import com.valrivio.uniquedungeons.common.city_snow_raid.CitySnowRaidStorage;
import com.valrivio.uniquedungeons.common.entities.goals.MoveToRaidCenterGoal;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public abstract class CitySnowMob extends Monster {

    private CitySnowRaid raid;

    /**
     * The field initializer runs before this class's constructor body, so the stack already exists
     * when setupAnims adds to it.
     */
    public AnimationStack animationStack = new AnimationStack();

    protected CitySnowMob(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);

        // This runs before any subclass field initializers. A subclass field assigned inside
        // setupAnims must have no initializer, or it is reset afterwards;
        // CitySnowTank.meleeAnimation relies on this.
        setupAnims();
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        this.f_21345_.m_25352_(3, new MoveToRaidCenterGoal(this, 1.0D, 10000));
    }

    public void setRaid(CitySnowRaid raid) {
        this.raid = raid;
    }

    public CitySnowRaid getRaid() {
        return this.raid;
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    protected abstract void setupAnims();

    @Override
    public void m_8107_() {
        // The stack advances before the base step in both overrides.
        animationStack.update(this.f_19797_);
        super.m_8107_();
    }

    @Override
    public void m_8119_() {
        animationStack.updateVisual(this.f_19797_);
        super.m_8119_();

    }

    public abstract float getCenterCapturePoints();

    @Override
    public void m_20258_(CompoundTag compoundTag) {
        super.m_20258_(compoundTag);

        if(!this.m_9236_().m_5776_()) {
            // Replaces any raid set earlier via setRaid with whatever the storage returns.
            raid = CitySnowRaidStorage.getInstance(this.m_9236_()).checkInMobIntoAnyRaid(this);
        }
    }

    @Override
    public boolean m_20223_(CompoundTag compound) {

        // Leave the raid when saved because the mob's chunk is being unloaded
        if(this.raid != null && !this.m_9236_().m_5776_() && !this.m_9236_().m_46749_(BlockPos.m_274446_(this.m_20182_()))) {
            this.raid.checkOutMob(this);
        }
        return super.m_20223_(compound);
    }
}
