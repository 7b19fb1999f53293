// Stand-in for the host class net.minecraft.world.level.storage.loot.LootTable (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Pools of weighted item entries; each pool rolls a number of times and each roll gives one entry's stack. */
public class LootTable {
    /** EMPTY */
    public static final LootTable f_79105_ = new LootTable(List.of());

    record Entry(Item item, int weight, int minCount, int maxCount) {
    }

    record Pool(int minRolls, int maxRolls, List<Entry> entries) {
    }

    private final List<Pool> pools;

    LootTable(List<Pool> pools) {
        this.pools = pools;
    }

    /** The stacks one roll of the table gives with this random. */
    public List<ItemStack> getRandomItems(RandomSource random) {
        List<ItemStack> items = new ArrayList<>();
        for (Pool pool : pools) {
            int rolls = pool.minRolls() + random.m_188503_(pool.maxRolls() - pool.minRolls() + 1);
            int total = pool.entries().stream().mapToInt(Entry::weight).sum();
            for (int r = 0; r < rolls && total > 0; r++) {
                int pick = random.m_188503_(total);
                for (Entry e : pool.entries()) {
                    pick -= e.weight();
                    if (pick < 0) {
                        items.add(new ItemStack(e.item(), e.minCount() + random.m_188503_(e.maxCount() - e.minCount() + 1)));
                        break;
                    }
                }
            }
        }
        return items;
    }

    /** fill: the rolled stacks go into random empty slots of the container. */
    public void m_287188_(Container container, LootParams params, long seed) {
        // The params go unused here, unlike Minecraft, whose rolls read them.
        RandomSource random = RandomSource.m_216335_(seed);
        List<Integer> empty = new ArrayList<>();
        for (int i = 0; i < container.m_6643_(); i++) {
            if (container.m_8020_(i) == null || container.m_8020_(i).m_41619_()) empty.add(i);
        }
        Collections.shuffle(empty, new java.util.Random(seed));
        // Stacks are never split over slots here, unlike Minecraft.
        for (ItemStack stack : getRandomItems(random)) {
            if (empty.isEmpty()) return;
            container.m_6836_(empty.remove(empty.size() - 1), stack);
        }
    }
}
