/*
 * Checks entity type names against the seven rideable types stored in config. isUse returns the
 * name itself or the NOT_FOUND marker, and getMobName returns a Japanese display label.
 */
package fenbetra.gilgilplugin.mount;

public class CheckMob {

    /**
     * Callers compare against this with equals, so the marker only needs to differ from every
     * accepted name.
     */
    public final String NOT_FOUND = "NOT_FOUND";

    /**
     * Returns the name unchanged for the seven rideable types and NOT_FOUND otherwise; a null
     * argument throws NullPointerException.
     */
    public String isUse(String entityType){
        switch (entityType) {
            case "HORSE":
            case "DONKEY":
            case "MULE":
            case "LLAMA":
            case "TRADER_LLAMA":
            case "SKELETON_HORSE":
            case "ZOMBIE_HORSE":
                return entityType;
            default:
                return NOT_FOUND;
        }
    }

    /**
     * Returns null for any other name, which createItem would then print as the text "null". A
     * null argument throws NullPointerException from the string switch.
     */
    public String getMobName(String entityType){
        switch (entityType){
            case "HORSE":
                return "馬";
            case "DONKEY":
                return "ロバ";
            case "MULE":
                return "ラバ";
            case "LLAMA":
                return "ラマ";
            case "TRADER_LLAMA":
                return "商人のラマ";
            case "SKELETON_HORSE":
                return "スケルトンホース";
            case "ZOMBIE_HORSE":
                return "ゾンビホース";
            default:
                return null;
        }
    }
}
