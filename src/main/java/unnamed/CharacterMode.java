package unnamed;

/**
 * Character modes used for text encoding.
 *
 */
public enum CharacterMode {
    
  UPPER,
  LOWER,
  MIXED,
  DIGIT,
  PUNCT,
  /**
   * BINARY has no entry in CharacterModeSwitchMap, so its slot there is 0.
   */
  BINARY
}
