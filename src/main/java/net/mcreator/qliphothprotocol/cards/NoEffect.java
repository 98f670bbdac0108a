package net.mcreator.qliphothprotocol.cards;

/**
 * Default no-op card effect. Used by {@link CardDefinition.Builder} when no effect is specified.
 * All CardEffect methods have no-op defaults — this class just satisfies the field requirement.
 */
public class NoEffect implements CardEffect {}
