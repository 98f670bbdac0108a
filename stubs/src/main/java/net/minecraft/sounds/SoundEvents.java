// Stand-in for Minecraft's SoundEvents: the game's sounds the mod plays. Where the stand-in does not know a field's
// id, the field's own name stands for it.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	public static final Holder.Reference<SoundEvent> f_11689_ = new Holder.Reference<>(null, SoundEvent.m_262824_(new ResourceLocation("f_11689_")));
	public static final SoundEvent f_12070_ = SoundEvent.m_262824_(new ResourceLocation("f_12070_"));
	public static final SoundEvent f_12601_ = SoundEvent.m_262824_(new ResourceLocation("f_12601_"));
	public static final SoundEvent f_11736_ = SoundEvent.m_262824_(new ResourceLocation("f_11736_"));
	public static final SoundEvent f_11738_ = SoundEvent.m_262824_(new ResourceLocation("f_11738_"));
	public static final SoundEvent f_11871_ = SoundEvent.m_262824_(new ResourceLocation("f_11871_"));
	public static final SoundEvent f_11713_ = SoundEvent.m_262824_(new ResourceLocation("f_11713_"));
	public static final SoundEvent f_11739_ = SoundEvent.m_262824_(new ResourceLocation("f_11739_"));
	public static final SoundEvent f_12012_ = SoundEvent.m_262824_(new ResourceLocation("f_12012_"));
	public static final SoundEvent f_12055_ = SoundEvent.m_262824_(new ResourceLocation("f_12055_"));
	/** UI_BUTTON_CLICK, held as the registry's reference */
	public static final Holder.Reference<SoundEvent> f_12490_ = new Holder.Reference<>(null, SoundEvent.m_262824_(new ResourceLocation("f_12490_")));
	public static final SoundEvent f_12563_ = SoundEvent.m_262824_(new ResourceLocation("f_12563_"));
	public static final SoundEvent f_144050_ = SoundEvent.m_262824_(new ResourceLocation("f_144050_"));
}
