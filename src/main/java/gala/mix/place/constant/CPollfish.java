/*
 * Names the screen a Pollfish survey load belongs to.
 */
package gala.mix.place.constant;

public class CPollfish {
    /**
     * The screen a Pollfish survey is being loaded for.
     */
    public enum LoadingSection {
        NONE, MAIN, MISSION
    }
}
