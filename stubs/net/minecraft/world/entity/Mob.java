// Stand-in for the host class net.minecraft.world.entity.Mob (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.entity;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * A mob: goal and target selectors that run by priority every tick, a target, a straight-line
 * navigation with its move and look controls, and hand and armor slots.
 */
public abstract class Mob extends LivingEntity {
    /** goalSelector */
    protected final GoalSelector f_21345_ = new GoalSelector();
    /** targetSelector */
    protected final GoalSelector f_21346_ = new GoalSelector();
    /** lookControl */
    protected LookControl f_21365_;
    /** moveControl */
    protected MoveControl f_21342_;
    /** navigation */
    protected PathNavigation f_21344_;
    private LivingEntity target;
    private boolean persistenceRequired;
    private final NonNullList<ItemStack> handItems = NonNullList.m_122780_(2, ItemStack.f_41583_);
    private final NonNullList<ItemStack> armorItems = NonNullList.m_122780_(4, ItemStack.f_41583_);

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21365_ = new LookControl(this);
        this.f_21342_ = new MoveControl(this);
        this.f_21344_ = new PathNavigation(this);
        if (level != null && !level.f_46443_) this.m_8099_();
    }

    /** createMobAttributes */
    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0).m_22266_(Attributes.f_22282_);
    }

    /** registerGoals */
    protected void m_8099_() {
    }

    /** getTarget */
    public LivingEntity m_5448_() {
        return target;
    }

    /** setTarget */
    public void m_6710_(LivingEntity target) {
        this.target = target;
    }

    /** getNavigation */
    public PathNavigation m_21573_() {
        return f_21344_;
    }

    /** getMoveControl */
    public MoveControl m_21566_() {
        return f_21342_;
    }

    /** getLookControl */
    public LookControl m_21563_() {
        return f_21365_;
    }

    @Override
    public void m_7910_(float speed) {
        super.m_7910_(speed);
        this.f_20902_ = speed;
    }

    /** setPersistenceRequired */
    public void m_21530_() {
        this.persistenceRequired = true;
    }

    /** isPersistenceRequired */
    public boolean m_21532_() {
        return persistenceRequired;
    }

    /** getAmbientSound */
    protected SoundEvent m_7515_() {
        return null;
    }

    /** populateDefaultEquipmentSlots: a plain mob gets nothing. */
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
    }

    /** populateDefaultEquipmentEnchantments: a plain mob gets nothing. */
    protected void m_213946_(RandomSource random, DifficultyInstance difficulty) {
    }

    /** finalizeSpawn */
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) {
        // Returns the data unchanged; Minecraft also gives the mob a random follow-range bonus
        // here and may make it left-handed.
        return data;
    }

    /** doHurtTarget: the attack damage, with knockback from the attack knockback. */
    @Override
    public boolean m_7327_(Entity target) {
        // Damage and knockback come from the two attributes alone; Minecraft also adds the held
        // item's enchantment damage and knockback bonuses, sets the target on fire for fire aspect
        // and can disable a blocking player's shield, none of which this stub does.
        float damage = (float) m_21133_(Attributes.f_22281_);
        float knockback = m_21051_(Attributes.f_22282_) == null ? 0.0F : (float) m_21133_(Attributes.f_22282_);
        boolean hurt = target.m_6469_(m_269291_().m_269333_(this), damage);
        if (hurt) {
            if (knockback > 0.0F && target instanceof LivingEntity living) {
                living.m_147240_(knockback * 0.5F, Mth.m_14031_(m_146908_() * ((float) Math.PI / 180F)), -Mth.m_14089_(m_146908_() * ((float) Math.PI / 180F)));
                m_20256_(m_20184_().m_82542_(0.6, 1.0, 0.6));
            }
            m_21335_(target);
        }
        return hurt;
    }

    @Override
    public Iterable<ItemStack> m_6168_() {
        return armorItems;
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return slot.m_20743_() == EquipmentSlot.Type.HAND ? handItems.get(slot.m_20749_()) : armorItems.get(slot.m_20749_());
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot.m_20743_() == EquipmentSlot.Type.HAND) handItems.set(slot.m_20749_(), stack);
        else armorItems.set(slot.m_20749_(), stack);
    }

    @Override
    public void m_8107_() {
        if (!m_9236_().f_46443_ && !m_21224_()) {
            f_21346_.m_25373_();
            f_21345_.m_25373_();
            f_21344_.m_7638_();
            f_21342_.m_8126_();
            f_21365_.m_8128_();
        }
        super.m_8107_();
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Only the persistence flag is written; Minecraft's mob also saves its hand and armor
        // items, their drop chances, loot pickup, leash, left-handedness and NoAI at this point.
        tag.m_128379_("PersistenceRequired", persistenceRequired);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        persistenceRequired = tag.m_128471_("PersistenceRequired");
    }
}
