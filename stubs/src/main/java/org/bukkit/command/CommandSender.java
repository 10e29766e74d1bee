// A stand-in for the Bukkit API: whoever types a command.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
