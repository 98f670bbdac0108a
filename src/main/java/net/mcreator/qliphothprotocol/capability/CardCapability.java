/*
 * Holds one player's card state: a set of unlocked card ids, a separate set of burnt ids, and an
 * iron_memory flag that follows whether that id is unlocked. Burnt ids are independent of unlocked
 * ones, and both sets round-trip through NBT as lists of string tags.
 */
package net.mcreator.qliphothprotocol.capability;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;

public class CardCapability {
	private final Set<String> unlockedCards = new HashSet<>();
	private final Set<String> burntCards = new HashSet<>();
	/**
	 * Kept in step by unlockCard, removeCard and loadNBT; when true, rebirthWipe leaves every
	 * unlocked card in place.
	 */
	private boolean hasIronMemory = false;

	public void unlockCard(String cardId) {
		this.unlockedCards.add(cardId);
		if (cardId.equals("iron_memory")) {
			this.hasIronMemory = true;
		}
	}

	public void removeCard(String cardId) {
		this.unlockedCards.remove(cardId);
		if (cardId.equals("iron_memory")) {
			this.hasIronMemory = false;
		}
	}

	public boolean hasCard(String cardId) {
		return this.unlockedCards.contains(cardId);
	}

	public Set<String> getAllCards() {
		// Returns a copy, so callers such as the clone handler can iterate it while feeding
		// another capability.
		return new HashSet<>(this.unlockedCards);
	}

	// ================= 烧灼卡牌逻辑 =================
	public void burnCard(String cardId) {
		this.burntCards.add(cardId);
	}

	public void unburn(String cardId) {
		this.burntCards.remove(cardId);
	}

	public boolean isBurnt(String cardId) {
		return this.burntCards.contains(cardId);
	}

	public Set<String> getBurntCards() {
		return new HashSet<>(this.burntCards);
	}
	// ==========================================================

	public void rebirthWipe(Set<String> rebirthPersistentCards) {
		if (this.hasIronMemory) {
			return;
		}
		// Example: unlocked {a, b}, persistent {b, c} leaves {b}; c is not added because only
		// cards already owned are kept. Burnt cards are not touched.
		Set<String> toKeep = new HashSet<>();
		for (String cardId : this.unlockedCards) {
			if (rebirthPersistentCards.contains(cardId)) {
				toKeep.add(cardId);
			}
		}
		this.unlockedCards.clear();
		this.unlockedCards.addAll(toKeep);
		this.hasIronMemory = false;
	}

	public void saveNBT(CompoundTag tag) {
		ListTag cardList = new ListTag();
		for (String cardId : this.unlockedCards) {
			cardList.add(StringTag.m_129297_(cardId));
		}
		tag.m_128365_("unlockedCards", cardList);

		// 保存烧灼卡牌数据
		ListTag burntList = new ListTag();
		for (String cardId : this.burntCards) {
			burntList.add(StringTag.m_129297_(cardId));
		}
		tag.m_128365_("burntCards", burntList);
	}

	public void loadNBT(CompoundTag tag) { 
    this.unlockedCards.clear(); 
    this.burntCards.clear(); 
    // The list is read by string element type, so a missing key gives an empty list and the set
    // stays cleared.
    ListTag cardList = tag.m_128437_("unlockedCards", 8); 
    for (net.minecraft.nbt.Tag entry : cardList) { 
        String cardId = entry.m_7916_(); 
        this.unlockedCards.add(cardId); 
        if (cardId.equals("iron_memory")) { this.hasIronMemory = true; } 
    } 
    ListTag burntList = tag.m_128437_("burntCards", 8); 
    for (net.minecraft.nbt.Tag entry : burntList) { 
        this.burntCards.add(entry.m_7916_()); 
    } 
}
}
