// Stand-in for Minecraft's MatrixStack (class_4587) over a JOML Matrix4f.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Holds only position matrices; Minecraft's entries also carry a normal matrix.
 */
public class class_4587 {
    private final Deque<Matrix4f> stack = new ArrayDeque<>();

    public class_4587() { stack.push(new Matrix4f()); }
    public Matrix4f pose() { return stack.peek(); }
    public void method_22903() { stack.push(new Matrix4f(pose())); }
    public void method_22909() { stack.pop(); }
    public void method_22904(double x, double y, double z) { pose().translate((float) x, (float) y, (float) z); }
    public void method_46416(float x, float y, float z) { pose().translate(x, y, z); }
    public void method_22907(Quaternionf rotation) { pose().rotate(rotation); }
    public void method_22905(float x, float y, float z) { pose().scale(x, y, z); }
}
