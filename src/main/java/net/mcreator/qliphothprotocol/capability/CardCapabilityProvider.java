/*
 * Wraps one CardCapability per owner. getCapability hands it out only for CARD_CAPABILITY, and the
 * NBT methods pass a tag straight to its saveNBT and loadNBT.
 */
package net.mcreator.qliphothprotocol.capability;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Holds one player's CardCapability and saves it with the player.
 */
public class CardCapabilityProvider implements ICapabilitySerializable<CompoundTag> {
	public static final Capability<CardCapability> CARD_CAPABILITY = CapabilityManager.get(new CapabilityToken<CardCapability>() {
	});

	private final CardCapability cards = new CardCapability();
	/**
	 * The lazy holder always yields the same cards object, so every caller sees shared, live
	 * state.
	 */
	private final LazyOptional<CardCapability> instance = LazyOptional.of(() -> cards);

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		// Any other capability gets an empty optional, whatever the side.
		return cap == CARD_CAPABILITY ? instance.cast() : LazyOptional.empty();
	}

	@Override
	public CompoundTag serializeNBT() {
		CompoundTag tag = new CompoundTag();
		cards.saveNBT(tag);
		return tag;
	}

	@Override
	public void deserializeNBT(CompoundTag tag) {
		cards.loadNBT(tag);
	}

	public void invalidate() {
		// After this call, LazyOptionals already handed out report empty.
		instance.invalidate();
	}
}
