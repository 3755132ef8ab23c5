// Stand-in for Minecraft's player renderer (class_1007): submits the first-person arm.
package net.minecraft;

public class class_1007 {
    public void renderArm(class_4587 matrices, class_11659 queue, class_1306 arm) {
        queue.submit("arm " + (arm == class_1306.field_6183 ? "right" : "left"), matrices);
    }
}
