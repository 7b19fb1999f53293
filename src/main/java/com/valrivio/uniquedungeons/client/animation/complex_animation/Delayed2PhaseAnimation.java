package com.valrivio.uniquedungeons.client.animation.complex_animation;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;

/**
 * A DelayedAnimation in two phases: the wind-up until the callback runs, then the rest. A second
 * synced flag tells the client which phase it is in, and each phase has its own effects.
 */
public class Delayed2PhaseAnimation extends DelayedAnimation {
    private final EntityDataAccessor<Boolean> executedFlag;
    private final Runnable phase2EffectCallback;

    public Delayed2PhaseAnimation(Entity owner, int length, int delay, Runnable callback, AnimationState anim, EntityDataAccessor<Boolean> executingFlag, EntityDataAccessor<Boolean> executedFlag, Runnable phase1EffectCallback, Runnable phase2EffectCallback) {
        super(owner, length, delay, callback, anim, executingFlag, phase1EffectCallback);
        this.executedFlag = executedFlag;
        this.phase2EffectCallback = phase2EffectCallback;
    }

    @Override
    public void start() {
        // Cleared before the playing flag goes up, so each run starts in phase one even if the
        // last one ended in phase two.
        this.owner.m_20088_().m_135381_(this.executedFlag, false);
        super.start();
    }

    @Override
    public void update(int tickCount) {
        // The executed flag goes up on the tick the callback runs.
        if (!this.owner.m_9236_().f_46443_ && isPlaying() && tickCount - this.startTick == this.delay) {
            this.owner.m_20088_().m_135381_(this.executedFlag, true);
        }
        super.update(tickCount);
    }

    @Override
    protected void runEffects() {
        // The client picks by the synced flag: phase two's effects replace phase one's, never both
        // in one tick.
        if (this.owner.m_20088_().m_135370_(this.executedFlag)) this.phase2EffectCallback.run();
        else super.runEffects();
    }
}
