/*
 * Supplies the TapResearch API token and the ids of the normal and fastpass placements.
 */
package gala.mix.place.constant;

public class CTapResearch {
    public static String getApiToken() {
        return "YOUR_TAPRESEARCH_API_TOKEN";
    }

    public static String getIdentifier() {
        return "YOUR_TAPRESEARCH_PLACEMENT_ID";
    }

    public static String getIdentifierOfFastpass() {
        return "YOUR_TAPRESEARCH_FASTPASS_PLACEMENT_ID";
    }
}
