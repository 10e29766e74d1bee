/*
 * Prefixes chat text with a green plugin tag, then resets to white.
 */
package fenbetra.gilgilplugin.utils;

public class Message {

    public static String sm(String s){
        return "§a[GilGilPlugin] :§f " + s;
    }
}
