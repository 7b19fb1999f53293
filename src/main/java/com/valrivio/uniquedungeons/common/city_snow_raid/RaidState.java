package com.valrivio.uniquedungeons.common.city_snow_raid;

/**
 * The states a city snow raid moves through; each is saved to NBT by its tag string.
 */
public enum RaidState
{
    NONE, INCOMPLETE_LOAD, FINISHED_LOAD, PRE_START, ONGOING, WIN, LOSS, WAVE_COMPLETE, BETWEEN_WAVES, SPAWNING_WAVE, BETWEEN_WAVES_CONTINUE_CONFIRMED;

    public String getTagString()
    {
        // The lowercase name, as in BETWEEN_WAVES to "between_waves"; renaming a constant changes
        // its saved string.
        return name().toLowerCase();
    }

    /**
     * The state saved under the string; an unknown string gives NONE.
     */
    public static RaidState getRaidStateFromTagString(String tagString)
    {
        for (RaidState state : values())
        {
            if (state.getTagString().equals(tagString)) return state;
        }
        // Tags saved under an unknown or renamed state load as NONE.
        return NONE;
    }
}
