// Stand-in for Minecraft's LivingEntity (class_1309): what each hand holds, by class_1268 order.
package net.minecraft;

public class class_1309 {
    public final class_1799[] hands = {class_1799.EMPTY, class_1799.EMPTY};
}
