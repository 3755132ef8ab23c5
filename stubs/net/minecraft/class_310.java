// Stand-in for Minecraft's client (class_310): the one instance, its task queue and the open screen.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    public class_437 field_1755;

    public static class_310 method_1551() { return INSTANCE; }

    /** Queues a task for the client thread; runTasks runs it after the current input line. */
    public void method_63588(Runnable task) { tasks.add(task); }
    public void method_1507(class_437 screen) { field_1755 = screen; }
    public void runTasks() { for (Runnable task; (task = tasks.poll()) != null; ) task.run(); }
}
