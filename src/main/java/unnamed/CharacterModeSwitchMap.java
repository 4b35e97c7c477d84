/*
 * Gives each CharacterMode a case number for switch statements, indexed by the constant's ordinal.
 */
package unnamed;

public final class CharacterModeSwitchMap {
    /**
     * Filled as UPPER 1, LOWER 2, MIXED 3, PUNCT 4, DIGIT 5; BINARY keeps the array default 0.
     */
    public static final int[] $SwitchMap$unnamed$CharacterMode = new int[CharacterMode.values().length];

    static {
        // A NoSuchFieldError catch around each store lets a constant that no longer exists leave
        // its slot at 0 rather than fail class initialization.
        try {
            $SwitchMap$unnamed$CharacterMode[CharacterMode.UPPER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CharacterMode[CharacterMode.LOWER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CharacterMode[CharacterMode.MIXED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CharacterMode[CharacterMode.PUNCT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CharacterMode[CharacterMode.DIGIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
