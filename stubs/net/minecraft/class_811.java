// Stand-in for Minecraft's ItemDisplayContext (class_811): only named in the mixin's target descriptor.
package net.minecraft;

public class class_811 {
}
