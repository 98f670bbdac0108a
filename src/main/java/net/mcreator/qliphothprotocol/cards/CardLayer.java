package net.mcreator.qliphothprotocol.cards;

/**
 * Which layer of the hierarchy this card belongs to.
 */
public enum CardLayer {
    /**
     * Builder has no default for the layer, unlike the tree.
     */
    UNIVERSAL,
    TREE_UNIVERSAL,
    NODE
}
