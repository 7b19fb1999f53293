// Stand-in for the host class net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

/** Now and then targets the nearest living entity of a kind within the follow range. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    /** targetType */
    protected final Class<T> f_26048_;
    /** randomInterval */
    protected final int f_26049_;
    private final Predicate<LivingEntity> selector;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, 10, mustSee, false, null);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
        super(mob, mustSee, mustReach);
        this.f_26048_ = targetType;
        this.f_26049_ = randomInterval;
        this.selector = selector;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        if (f_26049_ > 0 && f_26135_.m_217043_().m_188503_(f_26049_) != 0) return false;
        m_26073_();
        return f_26137_ != null;
    }

    /** getTargetSearchArea */
    protected AABB m_7255_(double range) {
        return f_26135_.m_20191_().m_82377_(range, 4.0, range);
    }

    /** findTarget */
    protected void m_26073_() {
        double range = m_7623_();
        // Unlike the game's targeting conditions, this filter never shortens the range for an
        // invisible or disguised target, and no path check is made for mustReach.
        f_26137_ = f_26135_.m_9236_().m_6443_(f_26048_, m_7255_(range), e -> e != f_26135_ && e.m_6084_()
                        && f_26135_.m_20280_(e) <= range * range
                        && (selector == null || selector.test(e))
                        && (!(e instanceof Player p) || !p.m_150110_().f_35937_)
                        && (!f_26136_ || f_26135_.m_142582_(e)))
                .stream().min(Comparator.comparingDouble(f_26135_::m_20280_)).orElse(null);
    }

    @Override
    public void m_8056_() {
        f_26135_.m_6710_(f_26137_);
        super.m_8056_();
    }
}
