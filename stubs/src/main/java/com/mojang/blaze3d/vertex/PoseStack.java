package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

/** Stand-in for Minecraft's PoseStack: 2D poses, each an x, y translation and a scale. */
public class PoseStack {
    private final Deque<float[]> poses = new ArrayDeque<>();
    private float[] pose = {0, 0, 1};

    public void pushPose() {
        this.poses.push(this.pose.clone());
    }

    public void popPose() {
        this.pose = this.poses.pop();
    }

    public void translate(float x, float y, float z) {
        this.pose[0] += x * this.pose[2];
        this.pose[1] += y * this.pose[2];
    }

    public void scale(float x, float y, float z) {
        this.pose[2] *= x;
    }

    public float scale() {
        return this.pose[2];
    }

    /** The point x, y in GUI coordinates, as "x,y". */
    public String place(int x, int y) {
        return Math.round(this.pose[0] + x * this.pose[2]) + "," + Math.round(this.pose[1] + y * this.pose[2]);
    }
}
