// Stand-in for Minecraft's RecordItem (Forge's constructor, the sound given by a supplier): a music disc.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;

public class RecordItem extends Item {
	private final int comparatorValue;
	private final Supplier<SoundEvent> soundSupplier;
	private final int lengthInTicks;

	public RecordItem(int comparatorValue, Supplier<SoundEvent> soundSupplier, Properties properties, int lengthInTicks) {
		super(properties);
		this.comparatorValue = comparatorValue;
		this.soundSupplier = soundSupplier;
		this.lengthInTicks = lengthInTicks;
	}

	/** getSound */
	public SoundEvent m_43051_() {
		return soundSupplier.get();
	}

	/** getLengthInTicks */
	public int m_43036_() {
		return lengthInTicks;
	}
}
