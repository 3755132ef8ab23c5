// Stand-in for Minecraft's render queue (class_11659): prints each model with its pose (XYZ Euler degrees).
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_11659 {
    /**
     * This stub prints the pose at once, whereas the game's queue stores the model to draw later.
     */
    public void submit(String model, class_4587 matrices) {
        Matrix4f pose = matrices.pose();
        Vector3f rotation = new Matrix4f(pose).normalize3x3().getEulerAnglesXYZ(new Vector3f());
        System.out.println(model + ": translate " + format(pose.getTranslation(new Vector3f()), 1)
                + " rotate " + format(rotation, (float) Math.toDegrees(1)) + " scale " + format(pose.getScale(new Vector3f()), 1));
    }

    private static String format(Vector3f v, float factor) {
        return String.format("(%.2f, %.2f, %.2f)", v.x * factor, v.y * factor, v.z * factor).replace("-0.00", "0.00");
    }
}
