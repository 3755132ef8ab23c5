// Stand-in for Brigadier's CommandSyntaxException: the message and where in the input it stopped.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message, int cursor) { super(message + " at position " + cursor); }
}
