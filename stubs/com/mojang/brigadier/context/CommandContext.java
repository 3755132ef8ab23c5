// Stand-in for Brigadier's CommandContext: handed to the command it runs.
package com.mojang.brigadier.context;

public class CommandContext<S> {
}
