/*
 * Plays keyframe animations on a player model's head, body, arms and legs, and samples one part's
 * animated position, rotation or scale. animate maps each bone name of the definition to a model
 * part, optionally swapping left and right. It finds the two keyframes around the elapsed time,
 * blends the part toward its initial pose, then applies the channel value. getAnimValue runs the
 * same keyframe lookup on a detached part and reads its fields back. Both write into one shared
 * static vector, and each channel fills it just before applying it.
 */
package net.eldevia.alex_cave_addon.client.animation;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.util.Mth;

import org.joml.Vector3f;

public class PlayerKeyframeAnimations {
    // Caches
    private static final Vector3f ANIM_VEC_CACHE = new Vector3f();
    /**
     * A part with no cubes or children that getAnimValue applies channels to and then reads back.
     */
    private static final ModelPart ANIM_PART = new ModelPart(List.of(), Map.of());

    /**
     * Animate model using {@link AnimationDefinition}.
     *
     * @param model    Target player model.
     * @param anim     Animation to be played.
     * @param time     Animation progression in millis.
     * @param scale    Animation scale parameter.
     * @param isMirror "Mirrors" animation onto the opposite side.
     */
    public static void animate(PlayerModel<?> model, AnimationDefinition anim, long time, float scale, boolean isMirror) {
        float seconds = getElapsedSeconds(anim, time);

        for (var entry : anim.f_232257_().entrySet()) {
            Optional<ModelPart> optionalPart = getPartFromString(model, entry.getKey(), isMirror);
            var channels = entry.getValue();

            // Play animation for each specified part (filter out invalid ones)
            optionalPart.ifPresent(part -> {
                // Weight from getResetAmount, passed to lerpToDefault below.
                float resetProgression = getResetAmount(anim, time);

                // Animate each channels
                channels.forEach(channel -> {
                    // Calculate {@link Keyframe} elapsed percentage
                    Keyframe[] keyframes = channel.f_232212_();
                    // One before the first keyframe whose time is at or after seconds, floored at
                    // 0; with keyframe times 0, 0.5, 1.0 and seconds 0.7 the first match is index
                    // 2, so lastIndex is 1 and nextIndex is 2.
                    int lastIndex = Math.max(0, Mth.m_14049_(0, keyframes.length, index -> seconds <= keyframes[index].f_232283_()) - 1);
                    // A time past the last keyframe, or a single-keyframe channel, makes both
                    // indices equal.
                    int nextIndex = Math.min(keyframes.length - 1, lastIndex + 1);
                    Keyframe keyframe = keyframes[lastIndex];
                    Keyframe nextKeyFrame = keyframes[nextIndex];
                    float timeInKeyframe = seconds - keyframe.f_232283_();
                    float p = 0f;
                    // Equal indices leave p at 0 and avoid dividing by a zero gap; in the example
                    // above p = (0.7 - 0.5) / (1.0 - 0.5) = 0.4.
                    if (nextIndex != lastIndex) {
                        p = Mth.m_14036_(timeInKeyframe / (nextKeyFrame.f_232283_() - keyframe.f_232283_()), 0.0f, 1.0f);
                    }

                    // Calculate the value delta
                    nextKeyFrame.f_232285_().m_232222_(ANIM_VEC_CACHE, p, keyframes, lastIndex, nextIndex, scale);

                    // Special case for player model animation
                    boolean isPositionChannel = channel.f_232211_() == AnimationChannel.Targets.f_232250_;
                    boolean isRotationChannel = channel.f_232211_() == AnimationChannel.Targets.f_232251_;
                    // For PlayerAnimations.PURPLE_ORB the head's rotation is not blended, so it
                    // keeps the rotation it already had.
                    if (!(entry.getKey().equals("head") && isRotationChannel && anim == PlayerAnimations.PURPLE_ORB)) {
                        lerpToDefault(part, resetProgression, isPositionChannel, isRotationChannel);
                    }
                    // Mirroring negates position x and rotation y and z, matching the left/right
                    // swap in getPartFromString.
                    if (isPositionChannel && isMirror)
                        ANIM_VEC_CACHE.mul(-1f, 1f, 1f);
                    if (isRotationChannel && isMirror)
                        ANIM_VEC_CACHE.mul(1f, -1f, -1f);

                    // Apply animation transformation to the model part
                    channel.f_232211_().m_232247_(part, ANIM_VEC_CACHE);
                });
            });
        }
    }

    /**
     * Returns a zero vector when the definition has no such part; unlike animate it neither
     * mirrors nor blends toward the initial pose.
     */
    public static Vector3f getAnimValue(AnimationDefinition anim, String partName, TransformType type, long time, float scale) {
        Vector3f value = new Vector3f();

        var animMap = anim.f_232257_();
        if (animMap.containsKey(partName)) {
            float seconds = getElapsedSeconds(anim, time);
            var channels = animMap.get(partName);
            // Called both before the channels are applied and after the value is read, so each
            // call starts ANIM_PART from the same pose.
            ANIM_PART.m_233569_();

            channels.forEach(channel -> {
                // Calculate {@link Keyframe} elapsed percentage
                Keyframe[] keyframes = channel.f_232212_();
                int lastIndex = Math.max(0, Mth.m_14049_(0, keyframes.length, index -> seconds <= keyframes[index].f_232283_()) - 1);
                int nextIndex = Math.min(keyframes.length - 1, lastIndex + 1);
                Keyframe keyframe = keyframes[lastIndex];
                Keyframe nextKeyFrame = keyframes[nextIndex];
                float timeInKeyframe = seconds - keyframe.f_232283_();
                float p = 0f;
                if (nextIndex != lastIndex) {
                    p = Mth.m_14036_(timeInKeyframe / (nextKeyFrame.f_232283_() - keyframe.f_232283_()), 0.0f, 1.0f);
                }

                // Calculate the value delta
                nextKeyFrame.f_232285_().m_232222_(ANIM_VEC_CACHE, p, keyframes, lastIndex, nextIndex, scale);
                channel.f_232211_().m_232247_(ANIM_PART, ANIM_VEC_CACHE);
            });

            // Translate part data
            switch (type) {
                case POSITION -> value.add(ANIM_PART.f_104200_, ANIM_PART.f_104201_, ANIM_PART.f_104202_);
                case ROTATION -> value.add(ANIM_PART.f_104203_, ANIM_PART.f_104204_, ANIM_PART.f_104205_);
                // Subtracting 1 makes a scale of 1 read as zero.
                case SCALE -> value.add(ANIM_PART.f_233553_ - 1f, ANIM_PART.f_233554_ - 1f, ANIM_PART.f_233555_ - 1f);
            }

            ANIM_PART.m_233569_();
        }
        return value;
    }

    /**
     * Get elapsed animation time in seconds.
     */
    private static float getElapsedSeconds(AnimationDefinition anim, long time) {
        float seconds = time / 1000.0F;
        // A flagged definition wraps by f_232255_ seconds, so 2500 ms with a 2 s length gives 0.5
        // s; otherwise the time is used unchanged.
        return anim.f_232256_() ? seconds % anim.f_232255_() : seconds;
    }

    /**
     * Get animation blend factor: ramps up over the first 160 ms and back down over the last 160 ms.
     */
    public static float getResetAmount(AnimationDefinition anim, long time) {
        // Uses the unwrapped time: with a 2 s length, 80 ms gives 0.5, 1000 ms gives 1 and 1900 ms
        // gives (2000 - 1900) / 160 = 0.625; any time past the end gives 0.
        if (time <= 160L) {
            return Mth.m_14036_(time / 160.0F, 0f, 1f);
        } else {
            long timeEnd = (long) (anim.f_232255_() * 1000.0F - time);
            return Mth.m_14036_(timeEnd / 160.0F, 0f, 1f);
        }
    }

    /**
     * Pose interpolation on model part.
     * This is used to pose animate between animations and default standing position.
     */
    public static void lerpToDefault(ModelPart part, float amount, boolean isPosType, boolean isRotType) {
        // An amount of 1 replaces position or rotation with the initial pose, 0 keeps the current
        // values, and values in between mix the two; scale is never touched.
        PartPose initPose = part.m_233566_();

        if (isPosType) {
            part.f_104200_ = Mth.m_14179_(amount, part.f_104200_, initPose.f_171405_);
            part.f_104201_ = Mth.m_14179_(amount, part.f_104201_, initPose.f_171406_);
            part.f_104202_ = Mth.m_14179_(amount, part.f_104202_, initPose.f_171407_);
        }

        if (isRotType) {
            part.f_104203_ = Mth.m_14179_(amount, part.f_104203_, initPose.f_171408_);
            part.f_104204_ = Mth.m_14179_(amount, part.f_104204_, initPose.f_171409_);
            part.f_104205_ = Mth.m_14179_(amount, part.f_104205_, initPose.f_171410_);
        }
    }

    /**
     * Get {@link ModelPart} from bone ID.
     */
    public static Optional<ModelPart> getPartFromString(PlayerModel<?> model, String value, boolean inverse) {
        // Any other name leaves part null and gives an empty Optional; with inverse, each arm or
        // leg name picks the opposite side's part.
        ModelPart part = null;
        switch (value) {
            case "head" -> part = model.f_102808_;
            case "body" -> part = model.f_102810_;
            case "right_arm" -> part = inverse ? model.f_102812_ : model.f_102811_;
            case "left_arm" -> part = inverse ? model.f_102811_ : model.f_102812_;
            case "right_leg" -> part = inverse ? model.f_102814_ : model.f_102813_;
            case "left_leg" -> part = inverse ? model.f_102813_ : model.f_102814_;
        }
        return Optional.ofNullable(part);
    }

    /**
     * Chooses which field group of ANIM_PART getAnimValue reports.
     */
    public enum TransformType {
        POSITION,
        ROTATION,
        SCALE
    }
}
