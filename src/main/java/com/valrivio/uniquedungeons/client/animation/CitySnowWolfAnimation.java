/*
 * Defines three keyframe animations, WALK, SCUFFEDWALK and IDLE, as static final fields, each
 * built once when the class is initialised by one chain on AnimationDefinition.Builder. Each chain
 * passes a number (0.8, 1 or 1.2) to m_232275_, calls m_232274_, adds one AnimationChannel per
 * m_232279_ call under a part string such as "head" or "tail", and ends with m_232282_. A channel
 * pairs a target, f_232250_ or f_232251_, with a Keyframe array; f_232250_ channels take vectors
 * from m_253126_ and f_232251_ channels from m_253186_. Several part strings get two channels, one
 * for each target.
 */
package com.valrivio.uniquedungeons.client.animation;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Has no methods and no instance fields, so callers read the three constants directly; because
 * every builder chain runs during static initialisation, an exception thrown in any chain surfaces
 * the first time the class is loaded.
 */
public class CitySnowWolfAnimation {
	/**
	 * All keyframe times (0, 0.4, 0.8) lie within the 0.8 passed to m_232275_, and each f_232251_
	 * channel repeats its first vector at 0.8, so every cycle ends where it began. Head,
	 * body_rotation and mane_rotation swing together on the third component, 3 to -3 and back. The
	 * legs move in diagonal pairs on the first component: left_back_leg and right_front_leg go
	 * -10, 10, -10, while right_back_leg and left_front_leg run opposite, 10, -10, 10. The tail
	 * gets a single fixed f_232250_ key (0, 0, -1.5) plus an f_232251_ swing from (50, 0, -5) to
	 * (55, 0, 5).
	 */
	public static final AnimationDefinition WALK = AnimationDefinition.Builder.m_232275_(0.8F).m_232274_()
				.m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_,
						new Keyframe[]{
								new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0, 3.0F), AnimationChannel.Interpolations.f_232230_),
								new Keyframe(0.4F, KeyframeAnimations.m_253186_(0.0F, 0, -3.0F), AnimationChannel.Interpolations.f_232230_),
								new Keyframe(0.8F, KeyframeAnimations.m_253186_(0.0F, 0, 3.0F), AnimationChannel.Interpolations.f_232230_),
						}))
				.m_232279_("body_rotation", new AnimationChannel(AnimationChannel.Targets.f_232251_,
						new Keyframe[]{
								new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0, 3.0F), AnimationChannel.Interpolations.f_232230_),
								new Keyframe(0.4F, KeyframeAnimations.m_253186_(0.0F, 0, -3.0F), AnimationChannel.Interpolations.f_232230_),
								new Keyframe(0.8F, KeyframeAnimations.m_253186_(0.0F, 0, 3.0F), AnimationChannel.Interpolations.f_232230_),
						}))
				.m_232279_("mane_rotation", new AnimationChannel(AnimationChannel.Targets.f_232251_,
						new Keyframe[]{
								new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0, 3.0F), AnimationChannel.Interpolations.f_232230_),
								new Keyframe(0.4F, KeyframeAnimations.m_253186_(0.0F, 0, -3.0F), AnimationChannel.Interpolations.f_232230_),
								new Keyframe(0.8F, KeyframeAnimations.m_253186_(0.0F, 0, 3.0F), AnimationChannel.Interpolations.f_232230_),
						}))
				.m_232279_("left_back_leg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
						new Keyframe[]{
								new Keyframe(0.0F, KeyframeAnimations.m_253186_(-10.0F, 0, 0.0F), AnimationChannel.Interpolations.f_232230_),
								new Keyframe(0.4F, KeyframeAnimations.m_253186_(10.0F, 0, 0.0F), AnimationChannel.Interpolations.f_232230_),
								new Keyframe(0.8F, KeyframeAnimations.m_253186_(-10.0F, 0, 0.0F), AnimationChannel.Interpolations.f_232230_),
						}))
				.m_232279_("right_back_leg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
						new Keyframe[]{
								new Keyframe(0.0F, KeyframeAnimations.m_253186_(10.0F, 0, 0.0F), AnimationChannel.Interpolations.f_232230_),
								new Keyframe(0.4F, KeyframeAnimations.m_253186_(-10.0F, 0, 0.0F), AnimationChannel.Interpolations.f_232230_),
								new Keyframe(0.8F, KeyframeAnimations.m_253186_(10.0F, 0, 0.0F), AnimationChannel.Interpolations.f_232230_),
						}))
				.m_232279_("left_front_leg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
						new Keyframe[]{
								new Keyframe(0.0F, KeyframeAnimations.m_253186_(10.0F, 0, 0.0F), AnimationChannel.Interpolations.f_232230_),
								new Keyframe(0.4F, KeyframeAnimations.m_253186_(-10.0F, 0, 0.0F), AnimationChannel.Interpolations.f_232230_),
								new Keyframe(0.8F, KeyframeAnimations.m_253186_(10.0F, 0, 0.0F), AnimationChannel.Interpolations.f_232230_),
						}))
				.m_232279_("right_front_leg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
						new Keyframe[]{
								new Keyframe(0.0F, KeyframeAnimations.m_253186_(-10.0F, 0, 0.0F), AnimationChannel.Interpolations.f_232230_),
								new Keyframe(0.4F, KeyframeAnimations.m_253186_(10.0F, 0, 0.0F), AnimationChannel.Interpolations.f_232230_),
								new Keyframe(0.8F, KeyframeAnimations.m_253186_(-10.0F, 0, 0.0F), AnimationChannel.Interpolations.f_232230_),
						}))
				.m_232279_("tail", new AnimationChannel(AnimationChannel.Targets.f_232250_,
						new Keyframe[]{
								new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0, -1.5F), AnimationChannel.Interpolations.f_232230_)
						}))
				.m_232279_("tail", new AnimationChannel(AnimationChannel.Targets.f_232251_,
						new Keyframe[]{
								new Keyframe(0.0F, KeyframeAnimations.m_253186_(50.0F, 0, -5.0F), AnimationChannel.Interpolations.f_232230_),
								new Keyframe(0.4F, KeyframeAnimations.m_253186_(55.0F, 0, 5.0F), AnimationChannel.Interpolations.f_232230_),
								new Keyframe(0.8F, KeyframeAnimations.m_253186_(50.0F, 0, -5.0F), AnimationChannel.Interpolations.f_232230_),
						})).m_232282_();

	/**
	 * Only the body's f_232251_ channel has two keyframes; its first component rises from 0 at
	 * time 0 to 360 at 1.0, the value passed to m_232275_. Every other channel has a single key at
	 * 0 and so holds one vector: head (32.5, 0, 0), body_rotation (-27.5, 0, 0), mane_rotation
	 * (15, 0, 0), both back legs -35 and both front legs 35 on the first component, plus offsets
	 * such as the body's (0, -2, 0) and the tail's (0, -2.9, -2.8). The mane rotation and the four
	 * leg channels use f_232230_; all the others use f_232229_.
	 */
	public static final AnimationDefinition SCUFFEDWALK = AnimationDefinition.Builder.m_232275_(1F).m_232274_()

			.m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232250_,
					new Keyframe[]{
							new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, -2.000000F, 0.0F), AnimationChannel.Interpolations.f_232229_)
					}))


			.m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe[]{
							new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
							new Keyframe(1.0F, KeyframeAnimations.m_253186_(360.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)
					}))


			.m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232250_,
					new Keyframe[]{
							new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, -1.600000F, 1.000000F), AnimationChannel.Interpolations.f_232229_)
					}))


			.m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe[]{
							new Keyframe(0.0F, KeyframeAnimations.m_253186_(32.500000F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)
					}))


			.m_232279_("body_rotation", new AnimationChannel(AnimationChannel.Targets.f_232250_,
					new Keyframe[]{
							new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.700000F, -1.500000F), AnimationChannel.Interpolations.f_232229_)
					}))

			.m_232279_("body_rotation", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe[]{
							new Keyframe(0.0F, KeyframeAnimations.m_253186_(-27.500000F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)
					}))


			.m_232279_("mane_rotation", new AnimationChannel(AnimationChannel.Targets.f_232250_,
					new Keyframe[]{
							new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.900000F, 1.000000F), AnimationChannel.Interpolations.f_232229_)
					}))

			.m_232279_("mane_rotation", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe[]{
							new Keyframe(0.0F, KeyframeAnimations.m_253186_(15.000000F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
					}))



			.m_232279_("left_back_leg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe[]{
							new Keyframe(0.0F, KeyframeAnimations.m_253186_(-35.000000F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
					}))
			.m_232279_("right_back_leg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe[]{
							new Keyframe(0.0F, KeyframeAnimations.m_253186_(-35.000000F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
					}))


			.m_232279_("left_front_leg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe[]{
							new Keyframe(0.0F, KeyframeAnimations.m_253186_(35.000000F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
					}))
			.m_232279_("right_front_leg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe[]{
							new Keyframe(0.0F, KeyframeAnimations.m_253186_(35.000000F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
					}))


			.m_232279_("tail", new AnimationChannel(AnimationChannel.Targets.f_232250_,
					new Keyframe[]{
							new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.000000F, -2.900000F, -2.800000F), AnimationChannel.Interpolations.f_232229_)
					}))

			.m_232282_();

	/**
	 * Keyframes fall at 0, 0.6 and 1.2, matching the value passed to m_232275_. Each f_232250_
	 * channel repeats one vector at every key, so those offsets stay fixed, for example the tail
	 * at (0, -8, -1.5); right_front_leg's has only the 0 and 1.2 keys, both (0, 0, 1.8). Each
	 * f_232251_ channel departs at 0.6 and returns to its time-0 vector at 1.2. The back legs stay
	 * at -90 on the first component while the second goes 25 to 27.47 on the left and -25 to -27.5
	 * on the right, and the front legs shift the third component by 2.5 and -2.5.
	 */
	public static final AnimationDefinition IDLE = AnimationDefinition.Builder.m_232275_(1.2F).m_232274_()
			.m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232250_,
					new Keyframe[]{
							new Keyframe(0F, KeyframeAnimations.m_253126_(0F, 0F, 3F), AnimationChannel.Interpolations.f_232230_),
							new Keyframe(0.6F, KeyframeAnimations.m_253126_(0F, 0F, 3F), AnimationChannel.Interpolations.f_232230_),
							new Keyframe(1.2F, KeyframeAnimations.m_253126_(0F, 0F, 3F), AnimationChannel.Interpolations.f_232230_),
					}))
			.m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe[]{
							new Keyframe(0F, KeyframeAnimations.m_253186_(0F, 0F, 17.5F), AnimationChannel.Interpolations.f_232230_),
							new Keyframe(0.6F, KeyframeAnimations.m_253186_(5.39F, 1.19F, 7.08F), AnimationChannel.Interpolations.f_232230_),
							new Keyframe(1.2F, KeyframeAnimations.m_253186_(0F, 0F, 17.5F), AnimationChannel.Interpolations.f_232230_),
					}))
			.m_232279_("body_rotation", new AnimationChannel(AnimationChannel.Targets.f_232250_,
					new Keyframe[]{
							new Keyframe(0F, KeyframeAnimations.m_253126_(0F, -3F, 1F), AnimationChannel.Interpolations.f_232230_),
							new Keyframe(0.6F, KeyframeAnimations.m_253126_(0F, -3F, 1F), AnimationChannel.Interpolations.f_232230_),
							new Keyframe(1.2F, KeyframeAnimations.m_253126_(0F, -3F, 1F), AnimationChannel.Interpolations.f_232230_),
					}))
			.m_232279_("body_rotation", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe[]{
							new Keyframe(0F, KeyframeAnimations.m_253186_(-35F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
							new Keyframe(0.6F, KeyframeAnimations.m_253186_(-34.9F, 2.87F, 4.1F), AnimationChannel.Interpolations.f_232230_),
							new Keyframe(1.2F, KeyframeAnimations.m_253186_(-35F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
					}))
			.m_232279_("mane_rotation", new AnimationChannel(AnimationChannel.Targets.f_232250_,
					new Keyframe[]{
							new Keyframe(0F, KeyframeAnimations.m_253126_(0F, -2.5F, 1.5F), AnimationChannel.Interpolations.f_232230_),
							new Keyframe(0.6F, KeyframeAnimations.m_253126_(0F, -2.5F, 1.5F), AnimationChannel.Interpolations.f_232230_),
							new Keyframe(1.2F, KeyframeAnimations.m_253126_(0F, -2.5F, 1.5F), AnimationChannel.Interpolations.f_232230_),
					}))
			.m_232279_("mane_rotation", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe[]{
							new Keyframe(0F, KeyframeAnimations.m_253186_(-22.5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
							new Keyframe(0.6F, KeyframeAnimations.m_253186_(-22.33F, 2.86F, 6.93F), AnimationChannel.Interpolations.f_232230_),
							new Keyframe(1.2F, KeyframeAnimations.m_253186_(-22.5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
					}))
			.m_232279_("left_back_leg", new AnimationChannel(AnimationChannel.Targets.f_232250_,
					new Keyframe[]{
							new Keyframe(0F, KeyframeAnimations.m_253126_(0F, -7F, 0F), AnimationChannel.Interpolations.f_232230_),
							new Keyframe(0.6F, KeyframeAnimations.m_253126_(0F, -7F, 0F), AnimationChannel.Interpolations.f_232230_),
							new Keyframe(1.2F, KeyframeAnimations.m_253126_(0F, -7F, 0F), AnimationChannel.Interpolations.f_232230_),
					}))
			.m_232279_("left_back_leg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe[]{
							new Keyframe(0F, KeyframeAnimations.m_253186_(-90F, 25F, 0F), AnimationChannel.Interpolations.f_232230_),
							new Keyframe(0.6F, KeyframeAnimations.m_253186_(-90F, 27.47F, 0F), AnimationChannel.Interpolations.f_232230_),
							new Keyframe(1.2F, KeyframeAnimations.m_253186_(-90F, 25F, 0F), AnimationChannel.Interpolations.f_232230_),
					}))
			.m_232279_("right_back_leg", new AnimationChannel(AnimationChannel.Targets.f_232250_,
					new Keyframe[]{
							new Keyframe(0F, KeyframeAnimations.m_253126_(1F, -7F, 0F), AnimationChannel.Interpolations.f_232230_),
							new Keyframe(0.6F, KeyframeAnimations.m_253126_(1F, -7F, 0F), AnimationChannel.Interpolations.f_232230_),
							new Keyframe(1.2F, KeyframeAnimations.m_253126_(1F, -7F, 0F), AnimationChannel.Interpolations.f_232230_),
					}))
			.m_232279_("right_back_leg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe[]{
							new Keyframe(0F, KeyframeAnimations.m_253186_(-90F, -25F, 0F), AnimationChannel.Interpolations.f_232230_),
							new Keyframe(0.6F, KeyframeAnimations.m_253186_(-90F, -27.5F, 0F), AnimationChannel.Interpolations.f_232230_),
							new Keyframe(1.2F, KeyframeAnimations.m_253186_(-90F, -25F, 0F), AnimationChannel.Interpolations.f_232230_),
					}))
			.m_232279_("left_front_leg", new AnimationChannel(AnimationChannel.Targets.f_232250_,
					new Keyframe[]{
							new Keyframe(0F, KeyframeAnimations.m_253126_(0F, 0F, 1.9F), AnimationChannel.Interpolations.f_232230_),
							new Keyframe(0.6F, KeyframeAnimations.m_253126_(0F, 0F, 1.9F), AnimationChannel.Interpolations.f_232230_),
							new Keyframe(1.2F, KeyframeAnimations.m_253126_(0F, 0F, 1.9F), AnimationChannel.Interpolations.f_232230_),
					}))
			.m_232279_("left_front_leg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe[]{
							new Keyframe(0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
							new Keyframe(0.6F, KeyframeAnimations.m_253186_(-2F, 0F, 2.5F), AnimationChannel.Interpolations.f_232230_),
							new Keyframe(1.2F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
					}))
			.m_232279_("right_front_leg", new AnimationChannel(AnimationChannel.Targets.f_232250_,
					new Keyframe[]{
							new Keyframe(0F, KeyframeAnimations.m_253126_(0F, 0F, 1.8F), AnimationChannel.Interpolations.f_232230_),
							new Keyframe(1.2F, KeyframeAnimations.m_253126_(0F, 0F, 1.8F), AnimationChannel.Interpolations.f_232230_),
					}))
			.m_232279_("right_front_leg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe[]{
							new Keyframe(0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
							new Keyframe(0.6F, KeyframeAnimations.m_253186_(-2F, 0F, -2.5F), AnimationChannel.Interpolations.f_232230_),
							new Keyframe(1.2F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
					}))
			.m_232279_("tail", new AnimationChannel(AnimationChannel.Targets.f_232250_,
					new Keyframe[]{
							new Keyframe(0F, KeyframeAnimations.m_253126_(0F, -8F, -1.5F), AnimationChannel.Interpolations.f_232230_),
							new Keyframe(0.6F, KeyframeAnimations.m_253126_(0F, -8F, -1.5F), AnimationChannel.Interpolations.f_232230_),
							new Keyframe(1.2F, KeyframeAnimations.m_253126_(0F, -8F, -1.5F), AnimationChannel.Interpolations.f_232230_),
					}))
			.m_232279_("tail", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe[]{
							new Keyframe(0F, KeyframeAnimations.m_253186_(70F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
							new Keyframe(0.6F, KeyframeAnimations.m_253186_(68.12F, 23.4F, -9.06F), AnimationChannel.Interpolations.f_232230_),
							new Keyframe(1.2F, KeyframeAnimations.m_253186_(70F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
					})).m_232282_();
}
