/*
 * Builds three fixed keyframe animations once, when the class is first initialized, and exposes
 * them as shared static constants for other code to play. Each constant follows the same call
 * order. AnimationDefinition.Builder.m_232275_ gets a float, m_232279_ is then called once per
 * channel with a part name such as "right_arm" or "left_item" plus an AnimationChannel, and
 * m_232282_ ends the chain. The float given to m_232275_ equals the last keyframe time of every
 * channel in its chain: 1.5, 2 and 3.125. The three definitions share no state.
 */
package net.eldevia.alex_cave_addon.client.animation;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Holds only static final constants, with no instance fields or methods, so nothing here changes
 * after class initialization. Channels come in three target kinds. f_232251_ is always built from
 * m_253186_ float triples, f_232250_ from m_253126_ float triples, and f_232252_ from m_253004_
 * double triples. The item parts "right_item" and "left_item" only ever use f_232252_, and no
 * other part uses it. A part name may be passed to m_232279_ twice in one chain, once per target,
 * as "right_arm" is in RED_ORB; keeping the targets distinct is what separates those channels.
 */
public class PlayerAnimations {
    /**
     * Moves only "right_arm" and its item. Both arm channels share the key times 0, 0.2083, 0.375,
     * 1.125, 1.2917 and 1.5. They rise to (-107.5, -37.5, 0) and (0, -2.0, 0) by 0.375, hold
     * unchanged until 1.125, and return to zero at 1.5. The timeline is mirrored, since 1.5 -
     * 1.2917 = 0.2083, and both ramp keys repeat the same values at about 0.88 of the held pose,
     * e.g. -1.76 = 0.88 × -2.0. Keys bounding the hold use f_232229_ and ramp keys use f_232230_.
     * "right_item" goes from 1 at 0 to 0 at 0.0833, stays 0 until 1.4167, and is 1 again at 1.5.
     */
    public static final AnimationDefinition RED_ORB = AnimationDefinition.Builder.m_232275_(1.5F).m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.2083F, KeyframeAnimations.m_253186_(-94.56F, -32.99F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.375F, KeyframeAnimations.m_253186_(-107.5F, -37.5F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.125F, KeyframeAnimations.m_253186_(-107.5F, -37.5F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.2917F, KeyframeAnimations.m_253186_(-94.56F, -32.99F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.5F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
    )).m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232250_,
            new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.2083F, KeyframeAnimations.m_253126_(0.0F, -1.76F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.375F, KeyframeAnimations.m_253126_(0.0F, -2.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.125F, KeyframeAnimations.m_253126_(0.0F, -2.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.2917F, KeyframeAnimations.m_253126_(0.0F, -1.76F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.5F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
    )).m_232279_("right_item", new AnimationChannel(AnimationChannel.Targets.f_232252_,
            new Keyframe(0.0F, KeyframeAnimations.m_253004_(1.0, 1.0, 1.0), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.0833F, KeyframeAnimations.m_253004_(0.0, 0.0, 0.0), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.4167F, KeyframeAnimations.m_253004_(0.0, 0.0, 0.0), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.5F, KeyframeAnimations.m_253004_(1.0, 1.0, 1.0), AnimationChannel.Interpolations.f_232229_)
    )).m_232282_();

    /**
     * Uses the same shape as RED_ORB but on the left side plus "head", with only f_232251_
     * channels and no f_232250_ channel. Both "head" and "left_arm" key at 0, 0.2083, 0.375,
     * 1.625, 1.7917 and 2.0. The hold therefore lasts 1.625 - 0.375 = 1.25, against 0.75 in
     * RED_ORB. The held values are (-35, -22.5, 0) for the head and (-180, 0, 15) for the arm. The
     * ramp keys again sit near 0.88 of them, e.g. 13.19 ≈ 0.88 × 15 and -30.79 ≈ 0.88 × -35.
     * "left_item" is 0 from 0.0833 to 1.9167, leaving 0.0833 at each end for the change between 1
     * and 0.
     */
    public static final AnimationDefinition BLUE_ORB = AnimationDefinition.Builder.m_232275_(2F).m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_,
            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.2083F, KeyframeAnimations.m_253186_(-30.79F, -19.79F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.375F, KeyframeAnimations.m_253186_(-35.0F, -22.5F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.625F, KeyframeAnimations.m_253186_(-35.0F, -22.5F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.7917F, KeyframeAnimations.m_253186_(-30.79F, -19.79F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
    )).m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.2083F, KeyframeAnimations.m_253186_(-158.33F, 0.0F, 13.19F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.375F, KeyframeAnimations.m_253186_(-180.0F, 0.0F, 15.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.625F, KeyframeAnimations.m_253186_(-180.0F, 0.0F, 15.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.7917F, KeyframeAnimations.m_253186_(-158.33F, 0.0F, 13.19F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
    )).m_232279_("left_item", new AnimationChannel(AnimationChannel.Targets.f_232252_,
            new Keyframe(0.0F, KeyframeAnimations.m_253004_(1.0, 1.0, 1.0), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.0833F, KeyframeAnimations.m_253004_(0.0, 0.0, 0.0), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.9167F, KeyframeAnimations.m_253004_(0.0, 0.0, 0.0), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.0F, KeyframeAnimations.m_253004_(1.0, 1.0, 1.0), AnimationChannel.Interpolations.f_232229_)
    )).m_232282_();

    /**
     * Runs in two phases. By 0.375 both arms reach mirrored poses, (-97.5, -32.5, 2.5) on the
     * right and (-97.5, 32.5, -2.5) on the left, and hold them until 1.6667. From 1.6667 to
     * 2.1667, "root" and "body" turn to -12.5 while "head" turns to +12.5, so the head is their
     * negation at every key, and the arms move to new unmirrored poses. Everything holds until
     * 2.75, then returns to zero by 3.125 through 2.9167 keys at 0.88 of the held values, e.g.
     * -11.0 = 0.88 × -12.5. The f_232250_ channels on "head" and "body" have only zero keys at 0
     * and 3.125. Both items are 0 from 0.0833 to 3.0417.
     */
    public static final AnimationDefinition PURPLE_ORB = AnimationDefinition.Builder.m_232275_(3.125F).m_232279_("root", new AnimationChannel(AnimationChannel.Targets.f_232251_,
            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.6667F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.8333F, KeyframeAnimations.m_253186_(0.0F, -3.5F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.0F, KeyframeAnimations.m_253186_(0.0F, -7.5F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.1667F, KeyframeAnimations.m_253186_(0.0F, -12.5F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.75F, KeyframeAnimations.m_253186_(0.0F, -12.5F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.9167F, KeyframeAnimations.m_253186_(0.0F, -11.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(3.125F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
    )).m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_,
            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.6667F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.8333F, KeyframeAnimations.m_253186_(0.0F, 3.5F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.0F, KeyframeAnimations.m_253186_(0.0F, 7.5F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.1667F, KeyframeAnimations.m_253186_(0.0F, 12.5F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.75F, KeyframeAnimations.m_253186_(0.0F, 12.5F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.9167F, KeyframeAnimations.m_253186_(0.0F, 11.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(3.125F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
    )).m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232250_,
            new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(3.125F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)
    )).m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232251_,
            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.6667F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.8333F, KeyframeAnimations.m_253186_(0.0F, -3.5F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.0F, KeyframeAnimations.m_253186_(0.0F, -7.5F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.1667F, KeyframeAnimations.m_253186_(0.0F, -12.5F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.75F, KeyframeAnimations.m_253186_(0.0F, -12.5F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.9167F, KeyframeAnimations.m_253186_(0.0F, -11.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(3.125F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
    )).m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232250_,
            new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(3.125F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)
    )).m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.2083F, KeyframeAnimations.m_253186_(-85.76F, -28.59F, 2.2F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.375F, KeyframeAnimations.m_253186_(-97.5F, -32.5F, 2.5F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.6667F, KeyframeAnimations.m_253186_(-97.5F, -32.5F, 2.5F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.8333F, KeyframeAnimations.m_253186_(-70.51F, -16.5F, -7.73F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.0F, KeyframeAnimations.m_253186_(-70.1647F, -1.0493F, -33.5021F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.1667F, KeyframeAnimations.m_253186_(-91.7652F, -10.0141F, -61.2575F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.75F, KeyframeAnimations.m_253186_(-91.7652F, -10.0141F, -61.2575F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.9167F, KeyframeAnimations.m_253186_(-80.72F, -8.8F, -53.89F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(3.125F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
    )).m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232250_,
            new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.2083F, KeyframeAnimations.m_253126_(0.0F, -0.8800F, 0.88F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.375F, KeyframeAnimations.m_253126_(0.0F, -1.0F, 1.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.6667F, KeyframeAnimations.m_253126_(0.0F, -1.0F, 1.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.8333F, KeyframeAnimations.m_253126_(0.3F, -0.8500F, -0.05F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.0F, KeyframeAnimations.m_253126_(0.7F, -0.6500F, -1.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.1667F, KeyframeAnimations.m_253126_(1.0F, -0.5F, -1.5F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.75F, KeyframeAnimations.m_253126_(1.0F, -0.5F, -1.5F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.9167F, KeyframeAnimations.m_253126_(0.88F, -0.4400F, -1.32F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(3.125F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
    )).m_232279_("right_item", new AnimationChannel(AnimationChannel.Targets.f_232252_,
            new Keyframe(0.0F, KeyframeAnimations.m_253004_(1.0, 1.0, 1.0), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.0833F, KeyframeAnimations.m_253004_(0.0, 0.0, 0.0), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(3.0417F, KeyframeAnimations.m_253004_(0.0, 0.0, 0.0), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(3.125F, KeyframeAnimations.m_253004_(1.0, 1.0, 1.0), AnimationChannel.Interpolations.f_232229_)
    )).m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.2083F, KeyframeAnimations.m_253186_(-85.76F, 28.59F, -2.2F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.375F, KeyframeAnimations.m_253186_(-97.5F, 32.5F, -2.5F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.6667F, KeyframeAnimations.m_253186_(-97.5F, 32.5F, -2.5F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.8333F, KeyframeAnimations.m_253186_(-80.88F, 25.51F, -5.55F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.0F, KeyframeAnimations.m_253186_(-100.0741F, 23.5754F, -27.4583F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.1667F, KeyframeAnimations.m_253186_(-134.4217F, 5.1632F, -37.3974F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.75F, KeyframeAnimations.m_253186_(-134.4200F, 5.1600F, -37.4000F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.9167F, KeyframeAnimations.m_253186_(-118.24F, 4.54F, -32.9F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(3.125F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
    )).m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232250_,
            new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.2083F, KeyframeAnimations.m_253126_(0.0F, -0.8800F, 0.88F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.375F, KeyframeAnimations.m_253126_(0.0F, -1.0F, 1.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.6667F, KeyframeAnimations.m_253126_(0.0F, -1.0F, 1.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.8333F, KeyframeAnimations.m_253126_(0.0F, -1.0F, 1.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.0F, KeyframeAnimations.m_253126_(0.0F, -1.8F, 1.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.1667F, KeyframeAnimations.m_253126_(0.0F, -3.0F, 1.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.75F, KeyframeAnimations.m_253126_(0.0F, -3.0F, 1.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.9167F, KeyframeAnimations.m_253126_(0.0F, -2.64F, 0.88F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(3.125F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
    )).m_232279_("left_item", new AnimationChannel(AnimationChannel.Targets.f_232252_,
            new Keyframe(0.0F, KeyframeAnimations.m_253004_(1.0, 1.0, 1.0), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.0833F, KeyframeAnimations.m_253004_(0.0, 0.0, 0.0), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(3.0417F, KeyframeAnimations.m_253004_(0.0, 0.0, 0.0), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(3.125F, KeyframeAnimations.m_253004_(1.0, 1.0, 1.0), AnimationChannel.Interpolations.f_232229_)
    )).m_232282_();
}
