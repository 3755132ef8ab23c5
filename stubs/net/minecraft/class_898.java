// Stand-in for Minecraft's entity render dispatcher (class_898): hands out the player renderer.
package net.minecraft;

public class class_898 {
    public class_1007 method_74405(class_742 player) { return new class_1007(); }
}
