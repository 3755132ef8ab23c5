// Stand-in for Brigadier's CommandDispatcher: literal commands without arguments.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, Command<S>> commands = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) { commands.put(command.literal, command.command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        int end = input.indexOf(' ');
        Command<S> command = commands.get(end < 0 ? input : input.substring(0, end));
        if (command == null) throw new CommandSyntaxException("Unknown or incomplete command", 0);
        // Any text after the word is rejected in this stub, unlike Brigadier, which parses
        // registered arguments.
        if (end >= 0) throw new CommandSyntaxException("Incorrect argument for command", end);
        return command.run(new CommandContext<>());
    }
}
