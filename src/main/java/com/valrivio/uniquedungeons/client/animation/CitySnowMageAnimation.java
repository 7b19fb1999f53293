/*
 * Builds four fixed keyframe animations, WALK, IDLE, POTION_THROW and ATTACK, and exposes them as
 * public static AnimationDefinition constants. Each one is made in a single builder chain. The
 * chain starts with AnimationDefinition.Builder.m_232275_ and a float, may call m_232274_, adds
 * one channel per m_232279_ call, and ends with m_232282_. Each channel pairs a string part name
 * and a target constant from AnimationChannel.Targets with an array of Keyframe objects. Each
 * Keyframe holds a time, a triple built by a KeyframeAnimations helper, and the interpolation
 * constant f_232230_. The class holds no mutable state and no methods, only data assembled once
 * when the class initializes.
 */
package com.valrivio.uniquedungeons.client.animation;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * The constants are static final, so each builder chain runs exactly once, during class
 * initialization, and the same AnimationDefinition objects are then shared by every reader. The
 * part names are plain strings, so the compiler cannot catch a misspelled part; it must be checked
 * by eye. A single part may receive more than one channel if the target constants differ. For
 * example, "potion" appears twice in both WALK and IDLE, once with f_232250_ and once with
 * f_232251_. In every channel in this class, the first and last keyframe carry the same triple.
 */
public final class CitySnowMageAnimation {

    /**
     * WALK has length 1.04, matching its last keyframe time, and it calls m_232274_. The IDLE
     * chain also calls m_232274_, while POTION_THROW and ATTACK do not. Most channels here key at
     * 0, 0.56 and 1.04. In the leg channels, right_leg holds the negation of left_leg at each of
     * those times: left_leg goes from -12.5 to 12.5 to -12.5, and right_leg goes from 12.5 to
     * -12.5 to 12.5. This keeps the two legs opposed throughout. The torso channel and the second
     * potion channel use identical triples, so changing one alone would pull them apart. The
     * right_arm channel instead keys at 0.4 and 0.64 with nearly equal triples, so that part stays
     * almost still between those times.
     */
    public static final AnimationDefinition WALK = AnimationDefinition.Builder.m_232275_(1.04f).m_232274_()
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                    new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.560f, KeyframeAnimations.m_253186_(5f, 0f, -2f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.040f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_)
            }))
            .m_232279_("left_leg", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                    new Keyframe(0f, KeyframeAnimations.m_253186_(-12.5f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.560f, KeyframeAnimations.m_253186_(12.5f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.040f, KeyframeAnimations.m_253186_(-12.5f, 0f, 0f), AnimationChannel.Interpolations.f_232230_)
            }))
            .m_232279_("right_leg", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                    new Keyframe(0f, KeyframeAnimations.m_253186_(12.5f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.560f, KeyframeAnimations.m_253186_(-12.5f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.040f, KeyframeAnimations.m_253186_(12.5f, 0f, 0f), AnimationChannel.Interpolations.f_232230_)
            }))
            .m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                    new Keyframe(0f, KeyframeAnimations.m_253186_(5f, 2f, -2f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.560f, KeyframeAnimations.m_253186_(-5f, 0f, 2f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.040f, KeyframeAnimations.m_253186_(5f, 2f, -2f), AnimationChannel.Interpolations.f_232230_)
            }))
            .m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                    new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.400f, KeyframeAnimations.m_253186_(-17.35f, -3.84f, 12.26f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.640f, KeyframeAnimations.m_253186_(-17.34f, -3.84f, 12.26f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.040f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_)
            }))
            .m_232279_("torso", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                    new Keyframe(0f, KeyframeAnimations.m_253186_(-2f, -1f, -1f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.560f, KeyframeAnimations.m_253186_(2f, 1f, 1f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.040f, KeyframeAnimations.m_253186_(-2f, -1f, -1f), AnimationChannel.Interpolations.f_232230_)
            }))
            .m_232279_("potion", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
                    new Keyframe(0f, KeyframeAnimations.m_253126_(0f, 0f, -0.4f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.560f, KeyframeAnimations.m_253126_(0f, 0f, 0.3f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.040f, KeyframeAnimations.m_253126_(0f, 0f, -0.4f), AnimationChannel.Interpolations.f_232230_)
            }))
            .m_232279_("potion", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                    new Keyframe(0f, KeyframeAnimations.m_253186_(-2f, -1f, -1f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.560f, KeyframeAnimations.m_253186_(2f, 1f, 1f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.040f, KeyframeAnimations.m_253186_(-2f, -1f, -1f), AnimationChannel.Interpolations.f_232230_)
            }))
            .m_232282_();

    /**
     * IDLE runs for 2.0, again equal to its final keyframe time, and it keys most parts at 0, 1
     * and 2, so each part swings out and returns once per pass. As in WALK, the torso channel and
     * the second potion channel hold identical triples: (2,0,0), then (-2,0,0), then back. The
     * left_arm channel swings only its third component, from -2 to 2. The right_arm channel
     * repeats (0,0,2) at 0 and 0.32, which holds that part still for the first 0.32 before it
     * moves to (10,5,-2) at 1. No leg channels are defined for this animation.
     */
    public static final AnimationDefinition IDLE = AnimationDefinition.Builder.m_232275_(2.000f).m_232274_()
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                    new Keyframe(0f, KeyframeAnimations.m_253186_(2f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1f, KeyframeAnimations.m_253186_(-2f, 2f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2f, KeyframeAnimations.m_253186_(2f, 0f, 0f), AnimationChannel.Interpolations.f_232230_)
            }))
            .m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                    new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, -2f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1f, KeyframeAnimations.m_253186_(0f, 0f, 2f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2f, KeyframeAnimations.m_253186_(0f, 0f, -2f), AnimationChannel.Interpolations.f_232230_)
            }))
            .m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                    new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 2f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.320f, KeyframeAnimations.m_253186_(0f, 0f, 2f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1f, KeyframeAnimations.m_253186_(10f, 5f, -2f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2f, KeyframeAnimations.m_253186_(0f, 0f, 2f), AnimationChannel.Interpolations.f_232230_)
            }))
            .m_232279_("torso", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                    new Keyframe(0f, KeyframeAnimations.m_253186_(2f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1f, KeyframeAnimations.m_253186_(-2f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2f, KeyframeAnimations.m_253186_(2f, 0f, 0f), AnimationChannel.Interpolations.f_232230_)
            }))
            .m_232279_("potion", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
                    new Keyframe(0f, KeyframeAnimations.m_253126_(0f, 0f, 0.3f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1f, KeyframeAnimations.m_253126_(0f, 0f, -0.3f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2f, KeyframeAnimations.m_253126_(0f, 0f, 0.3f), AnimationChannel.Interpolations.f_232230_)
            }))
            .m_232279_("potion", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                    new Keyframe(0f, KeyframeAnimations.m_253186_(2f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1f, KeyframeAnimations.m_253186_(-2f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2f, KeyframeAnimations.m_253186_(2f, 0f, 0f), AnimationChannel.Interpolations.f_232230_)
            }))
            .m_232282_();

    /**
     * POTION_THROW has length 0.88 and is built without the m_232274_ call. The "potion" part gets
     * three channels, using f_232250_, f_232252_ and f_232251_. Its f_232250_ channel starts at
     * 0.32 rather than 0 and ends at 0.76, with keyframes mostly 0.04 apart; the one wider step
     * runs from 0.56 to 0.64. Its f_232252_ channel, built with m_253004_, holds (1,1,1) until
     * 0.68, drops to (0,0,0) by 0.72, and is back to (1,1,1) at 0.88. The head and right_arm
     * channels hold identical keyframes. The left_arm channel reaches its largest first component,
     * -149.83, at 0.64.
     */
    public static final AnimationDefinition POTION_THROW = AnimationDefinition.Builder.m_232275_(0.880f)
            .m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                    new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.240f, KeyframeAnimations.m_253186_(-16.5f, -5.9f, -19.14f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.320f, KeyframeAnimations.m_253186_(-16.5f, -5.9f, -19.14f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.520f, KeyframeAnimations.m_253186_(-134.83f, 21.01f, -11.97f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.640f, KeyframeAnimations.m_253186_(-149.83f, 21.01f, -11.97f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.680f, KeyframeAnimations.m_253186_(-106.36f, 9.05f, -8.22f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.880f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_)
            }))
            .m_232279_("potion", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
                    new Keyframe(0.320f, KeyframeAnimations.m_253126_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.360f, KeyframeAnimations.m_253126_(-1.5f, 3.2f, -5.24f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.400f, KeyframeAnimations.m_253126_(-2.7f, 6.6f, -8.23f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.440f, KeyframeAnimations.m_253126_(-3.5f, 10.8f, -9.25f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.480f, KeyframeAnimations.m_253126_(-4.7f, 15.4f, -8.18f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.520f, KeyframeAnimations.m_253126_(-4.5f, 18.7f, -6.2f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.560f, KeyframeAnimations.m_253126_(-4.01f, 20.19f, -4.14f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.640f, KeyframeAnimations.m_253126_(-4f, 20.2f, -4.3f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.680f, KeyframeAnimations.m_253126_(-3.6f, 14.2f, -8.9f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.720f, KeyframeAnimations.m_253126_(-3.1f, 14.3f, -9.1f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.760f, KeyframeAnimations.m_253126_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_)
            }))
            .m_232279_("potion", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
                    new Keyframe(0f, KeyframeAnimations.m_253004_(1f, 1f, 1f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.680f, KeyframeAnimations.m_253004_(1f, 1f, 1f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.720f, KeyframeAnimations.m_253004_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.880f, KeyframeAnimations.m_253004_(1f, 1f, 1f), AnimationChannel.Interpolations.f_232230_)
            }))
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                    new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.320f, KeyframeAnimations.m_253186_(1f, 0f, 1f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.520f, KeyframeAnimations.m_253186_(-12.52f, 7.49f, 1.78f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.640f, KeyframeAnimations.m_253186_(-12.52f, 7.49f, 1.78f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.880f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_)
            }))
            .m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                    new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.320f, KeyframeAnimations.m_253186_(1f, 0f, 1f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.520f, KeyframeAnimations.m_253186_(-12.52f, 7.49f, 1.78f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.640f, KeyframeAnimations.m_253186_(-12.52f, 7.49f, 1.78f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.880f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_)
            }))
            .m_232279_("torso", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                    new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.320f, KeyframeAnimations.m_253186_(1f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.520f, KeyframeAnimations.m_253186_(-5f, 5f, 2f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.640f, KeyframeAnimations.m_253186_(-5f, 5f, 2f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.880f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_)
            }))
            .m_232282_();

    /**
     * ATTACK has length 1.0, and every one of its channels starts and ends at (0,0,0). The
     * left_arm and right_arm f_232250_ channels are identical. Their second component is 1 from
     * 0.52 to 0.6 and -2 at 0.72. The arms' f_232251_ channels differ in value but share the same
     * timing: each reaches its pose at 0.4, holds it unchanged until 0.84, and returns to zero by
     * 1.0. For the torso and left_leg, the f_232250_ channels hold one value from 0.6 to 0.72. The
     * potion f_232251_ channel dips to -2 at 0.4 before matching the torso's 5 at 0.6 and 0.72.
     */
    public static final AnimationDefinition ATTACK = AnimationDefinition.Builder.m_232275_(1.000f)
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
                    new Keyframe(0f, KeyframeAnimations.m_253126_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.400f, KeyframeAnimations.m_253126_(0f, 0f, -1f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.600f, KeyframeAnimations.m_253126_(0f, -0.1f, -1.4f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.720f, KeyframeAnimations.m_253126_(0f, -0.2f, -1.4f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1f, KeyframeAnimations.m_253126_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_)
            }))
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                    new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.400f, KeyframeAnimations.m_253186_(3.5f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.600f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.720f, KeyframeAnimations.m_253186_(7f, 2f, 2f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_)
            }))
            .m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
                    new Keyframe(0f, KeyframeAnimations.m_253126_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.400f, KeyframeAnimations.m_253126_(0f, 0f, -1f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.520f, KeyframeAnimations.m_253126_(0f, 1f, -1f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.600f, KeyframeAnimations.m_253126_(0f, 1f, -1f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.720f, KeyframeAnimations.m_253126_(0f, -2f, -1f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1f, KeyframeAnimations.m_253126_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_)
            }))
            .m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                    new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.400f, KeyframeAnimations.m_253186_(-75.97f, -26.8f, -6.43f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.840f, KeyframeAnimations.m_253186_(-75.97f, -26.8f, -6.43f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_)
            }))
            .m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
                    new Keyframe(0f, KeyframeAnimations.m_253126_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.400f, KeyframeAnimations.m_253126_(0f, 0f, -1f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.520f, KeyframeAnimations.m_253126_(0f, 1f, -1f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.600f, KeyframeAnimations.m_253126_(0f, 1f, -1f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.720f, KeyframeAnimations.m_253126_(0f, -2f, -1f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1f, KeyframeAnimations.m_253126_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_)
            }))
            .m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                    new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.400f, KeyframeAnimations.m_253186_(-27.14f, 34.48f, 13.49f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.840f, KeyframeAnimations.m_253186_(-27.14f, 34.48f, 13.49f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_)
            }))
            .m_232279_("torso", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
                    new Keyframe(0f, KeyframeAnimations.m_253126_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.600f, KeyframeAnimations.m_253126_(0f, 0f, -1f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.720f, KeyframeAnimations.m_253126_(0f, 0f, -1f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1f, KeyframeAnimations.m_253126_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_)
            }))
            .m_232279_("torso", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                    new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.600f, KeyframeAnimations.m_253186_(5f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.720f, KeyframeAnimations.m_253186_(5f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_)
            }))
            .m_232279_("potion", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
                    new Keyframe(0f, KeyframeAnimations.m_253126_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.400f, KeyframeAnimations.m_253126_(0f, 0f, -0.3f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.600f, KeyframeAnimations.m_253126_(0f, -0.1f, -0.3f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.720f, KeyframeAnimations.m_253126_(0f, 0f, -0.3f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1f, KeyframeAnimations.m_253126_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_)
            }))
            .m_232279_("potion", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                    new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.400f, KeyframeAnimations.m_253186_(-2f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.600f, KeyframeAnimations.m_253186_(5f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.720f, KeyframeAnimations.m_253186_(5f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_)
            }))
            .m_232279_("left_leg", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
                    new Keyframe(0f, KeyframeAnimations.m_253126_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.600f, KeyframeAnimations.m_253126_(0f, 0f, -0.5f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.720f, KeyframeAnimations.m_253126_(0f, 0f, -0.5f), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1f, KeyframeAnimations.m_253126_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_)
            }))
            .m_232282_();
}
