package net.mcreator.qliphothprotocol.cards;

/**
 * Which tree this card belongs to. BOTH is the default.
 */
public enum CardTree {
    /**
     * BOTH is the Builder's tree when tree() is never called.
     */
    LIFE,
    DEATH,
    BOTH
}
