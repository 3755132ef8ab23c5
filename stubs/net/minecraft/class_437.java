// Stand-in for Minecraft's Screen (class_437): a titled screen, shown as text by the stand-in client.
package net.minecraft;

public class class_437 {
    protected final class_2561 title;

    public class_437(class_2561 title) { this.title = title; }

    @Override
    public String toString() { return title.getString(); }
}
