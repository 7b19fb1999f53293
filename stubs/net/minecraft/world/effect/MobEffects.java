// Stand-in for the host class net.minecraft.world.effect.MobEffects (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class MobEffects {
    /** MOVEMENT_SLOWDOWN */
    public static final MobEffect f_19597_ = register("slowness", new MobEffect(MobEffectCategory.HARMFUL, 5926017)
            .m_19472_(Attributes.f_22279_, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL));
    /** HARM: instant damage, 6 doubled per amplifier level; undead are healed 4 doubled per level instead. */
    public static final MobEffect f_19602_ = register("instant_damage", new MobEffect(MobEffectCategory.HARMFUL, 4393481) {
        @Override
        public boolean m_8093_() {
            return true;
        }

        @Override
        public void m_6742_(LivingEntity entity, int amplifier) {
            if (entity.m_6336_() == MobType.f_21641_) entity.m_5634_((float) (4 << amplifier));
            else entity.m_6469_(entity.m_269291_().magic(), (float) (6 << amplifier));
        }
    });
    /** WEAKNESS */
    public static final MobEffect f_19613_ = register("weakness", new MobEffect(MobEffectCategory.HARMFUL, 4738376)
            .m_19472_(Attributes.f_22281_, "22653B89-116E-49DC-9B6B-9971489B5BE5", -4.0, AttributeModifier.Operation.ADDITION));
    /** POISON: 1 damage every 25 ticks, halved per amplifier level, never below 1 health. */
    public static final MobEffect f_19614_ = register("poison", new MobEffect(MobEffectCategory.HARMFUL, 5149489) {
        @Override
        public void m_6742_(LivingEntity entity, int amplifier) {
            // Minecraft times poison by the effect's remaining duration, not the entity's tick
            // count.
            int interval = 25 >> amplifier;
            if ((interval <= 0 || entity.f_19797_ % interval == 0) && entity.m_21223_() > 1.0F) {
                entity.m_6469_(entity.m_269291_().magic(), 1.0F);
            }
        }
    });
    /** GLOWING */
    public static final MobEffect f_19619_ = register("glowing", new MobEffect(MobEffectCategory.NEUTRAL, 9740385));
    /** LEVITATION: lifts the entity by 0.05 a tick per level. */
    public static final MobEffect f_19620_ = register("levitation", new MobEffect(MobEffectCategory.HARMFUL, 13565951));

    private static MobEffect register(String name, MobEffect effect) {
        return ((ForgeRegistry<MobEffect>) ForgeRegistries.MOB_EFFECTS).register(new ResourceLocation(name), effect);
    }
}
