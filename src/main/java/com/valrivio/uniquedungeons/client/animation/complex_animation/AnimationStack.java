/*
 * Forwards each call to every added animation in insertion order. The stack counts as playing
 * while any one of them is.
 */
package com.valrivio.uniquedungeons.client.animation.complex_animation;

import java.util.ArrayList;
import java.util.List;

/**
 * All complex animations of one mob, updated together each tick.
 */
public class AnimationStack {
    private final List<DelayedAnimation> animations = new ArrayList<>();

    public void addAnimation(DelayedAnimation animation) {
        this.animations.add(animation);
    }

    /**
     * Server logic only: each DelayedAnimation returns at once on the client.
     */
    public void update(int tickCount) {
        this.animations.forEach(a -> a.update(tickCount));
    }

    /**
     * Client visuals only: calls on the server do nothing.
     */
    public void updateVisual(int tickCount) {
        this.animations.forEach(a -> a.updateVisual(tickCount));
    }

    public boolean isPlaying() {
        return this.animations.stream().anyMatch(DelayedAnimation::isPlaying);
    }
}
