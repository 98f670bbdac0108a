/*
 * Seven tier constants, whose ordinal order runs from COMMON to GRANTED.
 */
package net.mcreator.qliphothprotocol.cards;

/**
 * Card rarity tiers.
 */
public enum CardTier {
    COMMON,
    RARE,
    ADVANCED,
    KEYSTONE,
    EGO,
    ABNORMALITY,
    GRANTED
}
