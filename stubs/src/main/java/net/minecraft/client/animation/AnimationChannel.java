// Stand-in for Minecraft 1.20.1: one animated property of a bone, with linear and Catmull-Rom interpolation.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

import org.joml.Vector3f;

public record AnimationChannel(Target f_232211_, Keyframe... f_232212_) {
    public interface Target {
        void m_232247_(ModelPart part, Vector3f value);
    }

    public interface Interpolation {
        Vector3f m_232222_(Vector3f dest, float delta, Keyframe[] keyframes, int current, int next, float scale);
    }

    public static class Targets {
        public static final Target f_232250_ = ModelPart::m_252854_;
        public static final Target f_232251_ = ModelPart::m_253123_;
        public static final Target f_232252_ = ModelPart::m_252899_;
    }

    public static class Interpolations {
        public static final Interpolation f_232229_ = (dest, delta, keyframes, current, next, scale) -> {
            Vector3f from = keyframes[current].f_232284_();
            Vector3f to = keyframes[next].f_232284_();
            return from.lerp(to, delta, dest).mul(scale);
        };
        public static final Interpolation f_232230_ = (dest, delta, keyframes, current, next, scale) -> {
            Vector3f p0 = keyframes[Math.max(0, current - 1)].f_232284_();
            Vector3f p1 = keyframes[current].f_232284_();
            Vector3f p2 = keyframes[next].f_232284_();
            Vector3f p3 = keyframes[Math.min(keyframes.length - 1, next + 1)].f_232284_();
            return dest.set(Mth.m_216244_(delta, p0.x(), p1.x(), p2.x(), p3.x()) * scale,
                    Mth.m_216244_(delta, p0.y(), p1.y(), p2.y(), p3.y()) * scale,
                    Mth.m_216244_(delta, p0.z(), p1.z(), p2.z(), p3.z()) * scale);
        };
    }
}
