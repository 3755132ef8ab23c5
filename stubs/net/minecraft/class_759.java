// Stand-in for Minecraft's held-item renderer (class_759): the calls and transforms the mixin hooks, no drawing.
package net.minecraft;

public class class_759 {
    private final class_742 player;
    private final class_898 dispatcher = new class_898();
    private final class_1799[] shown = {class_1799.EMPTY, class_1799.EMPTY};
    // Equip progress (1.0 = raised) of the main hand and the off hand, and their values a frame before.
    private float field_4043 = 1.0F;
    private float field_4052 = 1.0F;
    private float field_4053 = 1.0F;
    private float field_4051 = 1.0F;

    public class_759(class_742 player) { this.player = player; }

    /** Updates the held items, renders both hands (the main one swinging), prints the equip progress. */
    public void renderFrame(float swingProgress, class_11659 queue) {
        method_3220();
        method_3228(player, 1.0F, 0.0F, class_1268.field_5808, swingProgress, shown[0], 1.0F - field_4043, new class_4587(), queue, 15728880);
        method_3228(player, 1.0F, 0.0F, class_1268.field_5810, 0.0F, shown[1], 1.0F - field_4052, new class_4587(), queue, 15728880);
        System.out.printf("equip main %.2f off %.2f%n", field_4043, field_4052);
    }

    private void method_3228(class_742 player, float tickProgress, float pitch, class_1268 hand, float swingProgress,
                             class_1799 stack, float equipProgress, class_4587 matrices, class_11659 queue, int light) {
        class_1306 arm = hand == class_1268.field_5808 ? player.method_6068() : player.method_6068().method_5928();
        matrices.method_22903();
        if (stack.method_7960()) {
            if (hand == class_1268.field_5808) {
                method_3219(matrices, queue, light, equipProgress, swingProgress, arm);
            }
        } else {
            method_65816(swingProgress, matrices, arm);
            this.method_3233(player, stack, null, matrices, queue, light);
        }
        matrices.method_22909();
    }

    private void method_3219(class_4587 matrices, class_11659 queue, int light, float equipProgress, float swingProgress, class_1306 arm) {
        dispatcher.method_74405(player).renderArm(matrices, queue, arm);
    }

    // The swing moves the item out sideways (mirrored for the left arm), up and forward, most at mid-swing.
    private void method_65816(float swingProgress, class_4587 matrices, class_1306 arm) {
        float amount = (float) Math.sin(swingProgress * Math.PI);
        matrices.method_46416((arm == class_1306.field_6183 ? -0.4F : 0.4F) * amount, 0.2F * amount, -0.2F * amount);
    }

    private void method_3233(class_1309 entity, class_1799 stack, class_811 context, class_4587 matrices, class_11659 queue, int light) {
        queue.submit("item " + stack.id(), matrices);
    }

    /** Moves each hand's equip progress toward raised, dipping first when its held item has changed. */
    private void method_3220() {
        field_4053 = field_4043;
        field_4051 = field_4052;
        field_4043 = equip(0, field_4043);
        field_4052 = equip(1, field_4052);
    }

    private float equip(int hand, float progress) {
        class_1799 held = player.hands[hand];
        if (method_65910(shown[hand], held)) shown[hand] = held;
        progress += Math.max(-0.4F, Math.min(0.4F, (shown[hand].equals(held) ? 1.0F : 0.0F) - progress));
        if (progress < 0.1F) shown[hand] = held;
        return progress;
    }

    private boolean method_65910(class_1799 from, class_1799 to) { return from.equals(to); }
}
