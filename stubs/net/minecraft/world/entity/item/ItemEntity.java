// Stand-in for the host class net.minecraft.world.entity.item.ItemEntity (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.entity.item;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** A dropped stack: it falls, and goes after five minutes. */
public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int age;
    private float health = 5;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        this.item = stack;
    }

    /** getItem */
    public ItemStack m_32055_() {
        return item;
    }

    /** setItem */
    public void m_32045_(ItemStack stack) {
        this.item = stack;
    }

    /** hurt: a dropped stack is destroyed once it has taken 5 damage. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || m_213877_()) return false;
        health -= amount;
        if (health <= 0) m_146870_();
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (item.m_41619_()) {
            m_146870_();
            return;
        }
        m_20256_(m_20184_().m_82520_(0, -0.04, 0));
        m_6478_(MoverType.SELF, m_20184_());
        Vec3 m = m_20184_();
        // The game multiplies by the friction of the block below; 0.6 is only the common value.
        double f = m_20096_() ? 0.6 * 0.98 : 0.98;
        m_20334_(m.f_82479_ * f, m.f_82480_ * 0.98, m.f_82481_ * f);
        if (++age >= 6000) m_146870_();
    }
}
