// Stand-in for Minecraft 1.20.1 (not the real game): stack of 4x4 transform matrices
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<float[]> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.push(new float[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1});
    }

    public void pushPose() {
        stack.push(stack.peek().clone());
    }

    public void popPose() {
        if (stack.size() <= 1) throw new IllegalStateException("PoseStack underflow");
        stack.pop();
    }

    public void translate(double x, double y, double z) {
        mul(new float[] {1, 0, 0, (float) x, 0, 1, 0, (float) y, 0, 0, 1, (float) z, 0, 0, 0, 1});
    }

    public void m_85841_(float x, float y, float z) {
        mul(new float[] {x, 0, 0, 0, 0, y, 0, 0, 0, 0, z, 0, 0, 0, 0, 1});
    }

    public void rotateX(float rad) {
        float c = (float) Math.cos(rad), s = (float) Math.sin(rad);
        mul(new float[] {1, 0, 0, 0, 0, c, -s, 0, 0, s, c, 0, 0, 0, 0, 1});
    }

    public void rotateY(float rad) {
        float c = (float) Math.cos(rad), s = (float) Math.sin(rad);
        mul(new float[] {c, 0, s, 0, 0, 1, 0, 0, -s, 0, c, 0, 0, 0, 0, 1});
    }

    public void rotateZ(float rad) {
        float c = (float) Math.cos(rad), s = (float) Math.sin(rad);
        mul(new float[] {c, -s, 0, 0, s, c, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1});
    }

    /** A copy of the current matrix. */
    public Pose last() {
        // Gives a copy, so later transforms don't reach it; the game hands back the live top
        // entry, which also carries a normal matrix.
        return new Pose(stack.peek().clone());
    }

    private void mul(float[] r) {
        float[] m = stack.peek();
        float[] out = new float[16];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                float sum = 0;
                for (int k = 0; k < 4; k++) sum += m[i * 4 + k] * r[k * 4 + j];
                out[i * 4 + j] = sum;
            }
        }
        System.arraycopy(out, 0, m, 0, 16);
    }

    /** Row-major 4x4 matrix; points are column vectors. */
    public static final class Pose {
        private final float[] m;

        Pose(float[] m) {
            this.m = m;
        }

        public float[] matrix() {
            return m.clone();
        }
    }
}
