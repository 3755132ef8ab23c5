// Stand-in for Minecraft's LivingEntity (class_1309): what each hand holds (class_1268 order), the main arm.
package net.minecraft;

public class class_1309 {
    public final class_1799[] hands = {class_1799.EMPTY, class_1799.EMPTY};
    public class_1306 mainArm = class_1306.field_6183;

    public class_1306 method_6068() { return mainArm; }
}
