// Stand-in for Minecraft's ItemStack (class_1799): an item id; "empty" is the empty stack.
package net.minecraft;

public record class_1799(String id) {
    public static final class_1799 EMPTY = new class_1799("empty");

    public boolean method_7960() { return equals(EMPTY); }
}
