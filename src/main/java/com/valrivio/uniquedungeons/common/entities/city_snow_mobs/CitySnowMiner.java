/*
 * Defines a CitySnowMob that fights in melee through the inherited m_7327_, registers no custom
 * animations and is worth zero center capture points. Its m_8099_ adds movement and
 * player-targeting goals on top of the raid goal that CitySnowMob registers, and m_6518_ fills
 * both hands once spawn data is finalized. On each m_8119_ call it first updates idleAnim when the
 * level's f_46443_ flag is set, then hands over to CitySnowMob, which advances the shared
 * animation stack.
 */
package com.valrivio.uniquedungeons.common.entities.city_snow_mobs;

import com.valrivio.uniquedungeons.common.entities.goals.LimitedRangeMeleeGoal;
import com.valrivio.uniquedungeons.common.entities.goals.selectors.ThrowableAttackableTargetGoal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;

public class CitySnowMiner extends CitySnowMob {

    public final AnimationState idleAnim = new AnimationState();

    public CitySnowMiner(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected void setupAnims() {

    }

    @Override
    public void m_8119_() {
        // idleAnim runs while neither m_20072_ nor the m_267780_ check on f_267362_ holds, with
        // f_19797_ as the time reference; super comes after, so CitySnowMob's animationStack
        // update follows within the same call.
        if (this.m_9236_().f_46443_) {
            this.idleAnim.m_246184_(!this.m_20072_() && !this.f_267362_.m_267780_(), this.f_19797_);
        }

        super.m_8119_();
    }

    @Override
    public float getCenterCapturePoints() {
        // Zero, against 2 for the rider and 1 for the tank and wolf.
        return 0;
    }

    @Override
    protected void m_8099_() {
        // super comes first, so CitySnowMob's MoveToRaidCenterGoal already sits at priority 3
        // before these goals join it; lower numbers take precedence.
        super.m_8099_();
        // The player target goal uses a value of 10 and no extra predicate.
        ThrowableAttackableTargetGoal<Player> attackPlayersGoal = new ThrowableAttackableTargetGoal<>(this, Player.class, 10, true, false, null);

        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Passes null where the tank passes DATA_EXECUTING_MELEE, and the hit callback is the
        // inherited m_7327_, since this class does not override it.
        this.f_21345_.m_25352_(1, new LimitedRangeMeleeGoal(this, 1.2D, 1.0D, false, null, false, this::m_7327_));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 1.0D));
        // Shares priority 3 with the water-avoiding stroll and the raid goal; RandomStrollGoal at
        // 4 ranks below all three.
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));


        // This is the only target goal, because CitySnowMob adds none.
        this.f_21346_.m_25352_(3, attackPlayersGoal);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Uses the same eight entries as CitySnowTank except f_22277_, which is 35.0 here and 70.0
        // there; the float 0.2F is widened to a double.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22277_, 35.0D)
                .m_22268_(Attributes.f_22279_, 0.2F)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22284_, 10.0D)
                .m_22268_(Attributes.f_22288_, 1.0D)
                .m_22268_(Attributes.f_22278_, 0.75D)
                .m_22268_(Attributes.f_22282_, 2.0D)
                .m_22268_(Attributes.f_22276_, 50.0D);
    }

    @Override
    protected SoundEvent m_7515_() {
        // All three sound overrides match CitySnowRider and CitySnowTank, and the hurt sound
        // ignores the damage source.
        return SoundEvents.f_12559_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_12561_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12560_;
    }

    @Override
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance) {
        // randomSource and difficultyInstance go unused, so every miner gets the same two stacks.
        m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42385_));
        m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_41978_));

    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType pReason, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag pDataTag) {
        spawnGroupData = super.m_6518_(serverLevelAccessor, difficultyInstance, pReason, spawnGroupData, pDataTag);
        RandomSource randomsource = serverLevelAccessor.m_213780_();
        // Equipment is set after super returns, and m_213946_ runs after that; super's result is
        // returned unchanged.
        this.m_213945_(randomsource, difficultyInstance);
        this.m_213946_(randomsource, difficultyInstance);
        return spawnGroupData;
    }
}
