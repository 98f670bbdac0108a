// Stand-in for Minecraft's SoundEvents: the game's sounds the mod plays. Where the stand-in does not know a field's
// id, the field's own name stands for it.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	public static final SoundEvent f_11736_ = SoundEvent.m_262824_(new ResourceLocation("f_11736_"));
	public static final SoundEvent f_11738_ = SoundEvent.m_262824_(new ResourceLocation("f_11738_"));
	public static final SoundEvent f_11871_ = SoundEvent.m_262824_(new ResourceLocation("f_11871_"));
	public static final SoundEvent f_144050_ = SoundEvent.m_262824_(new ResourceLocation("f_144050_"));
}
