// Stand-in for the host class net.minecraft.world.entity.ai.attributes.AttributeSupplier (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

/** The attributes an entity type has, with their base values. */
public class AttributeSupplier {
    private final Map<Attribute, Double> instances;

    private AttributeSupplier(Map<Attribute, Double> instances) {
        this.instances = Map.copyOf(instances);
    }

    /** hasAttribute */
    public boolean m_22258_(Attribute attribute) {
        return instances.containsKey(attribute);
    }

    /** getBaseValue */
    public double m_22253_(Attribute attribute) {
        Double v = instances.get(attribute);
        if (v == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return v;
    }

    public Map<Attribute, Double> getInstances() {
        return instances;
    }

    public static class Builder {
        private final Map<Attribute, Double> builder = new LinkedHashMap<>();

        /** add */
        public Builder m_22266_(Attribute attribute) {
            return m_22268_(attribute, attribute.m_22082_());
        }

        /** add */
        public Builder m_22268_(Attribute attribute, double value) {
            builder.put(attribute, value);
            return this;
        }

        /** build */
        public AttributeSupplier m_22265_() {
            return new AttributeSupplier(builder);
        }
    }
}
