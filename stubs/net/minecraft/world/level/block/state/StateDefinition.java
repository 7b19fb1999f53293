// Stand-in for the host class net.minecraft.world.level.block.state.StateDefinition (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

/** The properties of a block and its canonical states, one per combination of values. */
public class StateDefinition<O, S> {
    private final Block owner;
    private final Map<String, Property<?>> properties;
    private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();
    private List<S> allStates;

    private StateDefinition(Block owner, Map<String, Property<?>> properties) {
        this.owner = owner;
        this.properties = properties;
    }

    /** getProperties */
    public Collection<Property<?>> m_61092_() {
        // Properties come back in the order they were added. Minecraft sorts them by name, which
        // also sets the order of its possible states.
        return properties.values();
    }

    /** any: the state with each property at its first value. */
    public S m_61090_() {
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> p : properties.values()) values.put(p, p.m_6908_().iterator().next());
        return cast(state(values));
    }

    /** getPossibleStates */
    public List<S> m_61056_() {
        if (allStates == null) {
            List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
            combos.add(new LinkedHashMap<>());
            for (Property<?> p : properties.values()) {
                List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
                for (Map<Property<?>, Comparable<?>> c : combos) {
                    for (Comparable<?> v : p.m_6908_()) {
                        Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(c);
                        m.put(p, v);
                        next.add(m);
                    }
                }
                combos = next;
            }
            List<S> list = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> c : combos) list.add(cast(state(c)));
            allStates = List.copyOf(list);
        }
        return allStates;
    }

    BlockState state(Map<Property<?>, Comparable<?>> values) {
        return states.computeIfAbsent(values, v -> new BlockState(owner, v, this));
    }

    @SuppressWarnings("unchecked")
    private S cast(BlockState s) {
        return (S) s;
    }

    public static class Builder<O, S> {
        private final O owner;
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        /** add */
        public Builder<O, S> m_61104_(Property<?>... props) {
            // Only duplicate names are refused here. Minecraft also rejects a badly formed name or
            // a property with fewer than two values.
            for (Property<?> p : props) {
                if (properties.containsKey(p.m_61708_())) throw new IllegalArgumentException(owner + " has duplicate property: " + p.m_61708_());
                properties.put(p.m_61708_(), p);
            }
            return this;
        }

        public StateDefinition<O, S> create() {
            return new StateDefinition<>((Block) owner, properties);
        }
    }
}
