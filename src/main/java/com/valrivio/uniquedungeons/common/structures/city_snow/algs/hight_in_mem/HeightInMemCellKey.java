/*
 * Key for one x/z column with value equality, so a HashMap lookup built from fresh coordinates
 * finds the entry stored under an earlier key object.
 */
package com.valrivio.uniquedungeons.common.structures.city_snow.algs.hight_in_mem;

import net.minecraft.util.Tuple;

public class HeightInMemCellKey extends Tuple<Integer, Integer> {
    public HeightInMemCellKey(Integer x, Integer z) {
        super(x, z);
    }

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof HeightInMemCellKey) {
            return ((HeightInMemCellKey)obj).m_14418_().equals(this.m_14418_()) && ((HeightInMemCellKey)obj).m_14419_().equals(this.m_14419_());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is 71 * x + z; for example, 3/5 gives 218, and int overflow just wraps.
        int result = this.m_14418_();
        result = 71 * result + this.m_14419_();
        return result;
    }

    public int getX(){
        return super.m_14418_();
    }

    public int getZ(){
        return super.m_14419_();
    }

    @Override
    public String toString(){
        return getX() + "/" + getZ();
    }
}
