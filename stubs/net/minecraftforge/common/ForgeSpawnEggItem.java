// Stand-in for the host class net.minecraftforge.common.ForgeSpawnEggItem (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;

/**
 * A spawn egg for a registered type (looked up when used): used on a block it spawns one there,
 * in the block if that has no collision, else on the clicked face, and is used up.
 */
public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> typeSupplier;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties props) {
        super(props);
        this.typeSupplier = type;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        if (!(context.m_43725_() instanceof ServerLevel level)) return InteractionResult.SUCCESS;
        BlockPos pos = context.m_8083_();
        BlockPos at = level.m_8055_(pos).m_60812_(level, pos).m_83281_() ? pos : pos.m_121945_(context.m_43719_());
        ItemStack stack = context.m_43722_();
        // The last flag is fixed false; Minecraft sets it when spawning on a clicked top face.
        if (typeSupplier.get().m_20592_(level, stack, context.m_43723_(), at, MobSpawnType.SPAWN_EGG, true, false) != null) stack.m_41774_(1);
        return InteractionResult.CONSUME;
    }
}
