// Stand-in for the host class net.minecraft.world.entity.ai.goal.GoalSelector (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps goals with their priorities. Each tick stops the running goals that may not go on, starts
 * the goals that can be used and whose flags are free or held by lower-priority interruptable
 * goals (stopping those), then ticks the running goals.
 */
public class GoalSelector {
    private final List<WrappedGoal> availableGoals = new ArrayList<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

    private static final class WrappedGoal {
        final Goal goal;
        final int priority;
        boolean running;

        WrappedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        boolean canBeReplacedBy(WrappedGoal other) {
            return goal.m_6767_() && other.priority < priority;
        }

        void start() {
            if (!running) {
                running = true;
                goal.m_8056_();
            }
        }

        void stop() {
            if (running) {
                running = false;
                goal.m_8041_();
            }
        }
    }

    /** addGoal */
    public void m_25352_(int priority, Goal goal) {
        availableGoals.add(new WrappedGoal(priority, goal));
    }

    /** removeGoal */
    public void m_25363_(Goal goal) {
        availableGoals.stream().filter(w -> w.goal == goal).forEach(WrappedGoal::stop);
        availableGoals.removeIf(w -> w.goal == goal);
    }

    /** The goals that are running now. */
    public List<Goal> getRunningGoals() {
        return availableGoals.stream().filter(w -> w.running).map(w -> w.goal).toList();
    }

    /** tick */
    public void m_25373_() {
        for (WrappedGoal w : new ArrayList<>(availableGoals)) {
            if (w.running && !w.goal.m_8045_()) w.stop();
        }
        lockedFlags.values().removeIf(w -> !w.running);
        for (WrappedGoal w : new ArrayList<>(availableGoals)) {
            if (w.running) continue;
            boolean free = true;
            for (Goal.Flag flag : w.goal.m_7684_()) {
                WrappedGoal holder = lockedFlags.get(flag);
                if (holder != null && !holder.canBeReplacedBy(w)) free = false;
            }
            if (free && w.goal.m_8036_()) {
                for (Goal.Flag flag : w.goal.m_7684_()) {
                    WrappedGoal old = lockedFlags.get(flag);
                    if (old != null) old.stop();
                    lockedFlags.put(flag, w);
                }
                w.start();
            }
        }
        for (WrappedGoal w : new ArrayList<>(availableGoals)) {
            if (w.running) w.goal.m_8037_();
        }
    }
}
