/*
 * Declares the mod's sound events in a deferred registry under the qliphoth_protocol namespace,
 * with one RegistryObject per sound. Every entry follows the same pattern: a registry name, plus a
 * supplier that builds the SoundEvent from a ResourceLocation with that same name. Nothing is
 * created while the class loads. The suppliers run only after REGISTRY has been attached to the
 * mod event bus and Forge fires registration, and calling get() on a field before then fails.
 */
package net.mcreator.qliphothprotocol.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class QliphothProtocolModSounds {
	/**
	 * The namespace given here must match the one inside every ResourceLocation below, or an
	 * event's own id would differ from the key it is registered under.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "qliphoth_protocol");
	/**
	 * The registry name and the ResourceLocation path are written separately but must stay
	 * identical, so renaming only one breaks the match. For example, this entry ends up as
	 * qliphoth_protocol:sanity_break, both as its key and as its id.
	 */
	public static final RegistryObject<SoundEvent> SANITY_BREAK = REGISTRY.register("sanity_break", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "sanity_break")));
	public static final RegistryObject<SoundEvent> REGRET_SLAM = REGISTRY.register("regret_slam", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "regret_slam")));
	public static final RegistryObject<SoundEvent> GESTALT_PROC = REGISTRY.register("gestalt_proc", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "gestalt_proc")));
	public static final RegistryObject<SoundEvent> FRAGMENT_SLAM = REGISTRY.register("fragment_slam", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "fragment_slam")));
	public static final RegistryObject<SoundEvent> FRAGMENT_SLAM_EFFECT = REGISTRY.register("fragment_slam_effect", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "fragment_slam_effect")));
	public static final RegistryObject<SoundEvent> DAREDEVIL_SLASH = REGISTRY.register("daredevil_slash", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "daredevil_slash")));
	public static final RegistryObject<SoundEvent> FIRST_WARNING = REGISTRY.register("first_warning", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "first_warning")));
	public static final RegistryObject<SoundEvent> TING_SOUND = REGISTRY.register("ting_sound", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "ting_sound")));
	/**
	 * Each RegistryObject is a handle that other code can hold from class load onward. After
	 * registration, get() returns the registered SoundEvent.
	 */
	public static final RegistryObject<SoundEvent> THUMB_MUSKET_FIRE = REGISTRY.register("thumb_musket_fire", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "thumb_musket_fire")));
	public static final RegistryObject<SoundEvent> THUMB_MUSKET_RELOAD = REGISTRY.register("thumb_musket_reload", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "thumb_musket_reload")));
	public static final RegistryObject<SoundEvent> PHILIP_EGO_EQUIP = REGISTRY.register("philip_ego_equip", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "philip_ego_equip")));
	public static final RegistryObject<SoundEvent> EGO_TRANSFORMATION = REGISTRY.register("ego_transformation", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "ego_transformation")));
	public static final RegistryObject<SoundEvent> MINDSCAPE_BGM = REGISTRY.register("mindscape_bgm", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "mindscape_bgm")));
	public static final RegistryObject<SoundEvent> CLICK = REGISTRY.register("click", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "click")));
	public static final RegistryObject<SoundEvent> INTRO_BGM = REGISTRY.register("intro_bgm", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "intro_bgm")));
	public static final RegistryObject<SoundEvent> ONEIROID = REGISTRY.register("oneiroid", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "oneiroid")));
	/**
	 * ResourceLocation rejects uppercase letters in a path. A name such as eastSlashOne would
	 * therefore throw when its supplier runs, which is why these compound names stay lowercase.
	 */
	public static final RegistryObject<SoundEvent> EASTSLASHONE = REGISTRY.register("eastslashone", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "eastslashone")));
	public static final RegistryObject<SoundEvent> EASTSLASHTWO = REGISTRY.register("eastslashtwo", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "eastslashtwo")));
	public static final RegistryObject<SoundEvent> EASTTHUMBCYCLE = REGISTRY.register("eastthumbcycle", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "eastthumbcycle")));
	public static final RegistryObject<SoundEvent> ONEIROIDP2 = REGISTRY.register("oneiroidp2", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "oneiroidp2")));
	public static final RegistryObject<SoundEvent> TREPANATION = REGISTRY.register("trepanation", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "trepanation")));
	public static final RegistryObject<SoundEvent> MIDDLE_HIT = REGISTRY.register("middle_hit", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "middle_hit")));
	/**
	 * Names within REGISTRY must be unique. Registering an existing name again, such as a second
	 * full_stop_charge, throws while the class is being initialised.
	 */
	public static final RegistryObject<SoundEvent> FULL_STOP_CHARGE = REGISTRY.register("full_stop_charge", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "full_stop_charge")));
	public static final RegistryObject<SoundEvent> FULL_STOP_SNIPER_FIRE = REGISTRY.register("full_stop_sniper_fire", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "full_stop_sniper_fire")));
	public static final RegistryObject<SoundEvent> FULL_STOP_LOAD = REGISTRY.register("full_stop_load", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "full_stop_load")));
	public static final RegistryObject<SoundEvent> FULL_STOP_SLAM = REGISTRY.register("full_stop_slam", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "full_stop_slam")));
	public static final RegistryObject<SoundEvent> FULL_STOP_SHOT = REGISTRY.register("full_stop_shot", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "full_stop_shot")));
	public static final RegistryObject<SoundEvent> ANHEDONIA = REGISTRY.register("anhedonia", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "anhedonia")));
	public static final RegistryObject<SoundEvent> SECOND_WARNING = REGISTRY.register("second_warning", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "second_warning")));
	/**
	 * The id only names the event. The audio it plays comes from a sound definition with the same
	 * id in the client's resources, and an id without such a definition plays nothing.
	 */
	public static final RegistryObject<SoundEvent> CARD_BGM = REGISTRY.register("card_bgm", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "card_bgm")));
	public static final RegistryObject<SoundEvent> CARD_CONFIRM = REGISTRY.register("card_confirm", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "card_confirm")));
	public static final RegistryObject<SoundEvent> CARD_DRAW = REGISTRY.register("card_draw", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "card_draw")));
	public static final RegistryObject<SoundEvent> CARD_FLIP = REGISTRY.register("card_flip", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "card_flip")));
	public static final RegistryObject<SoundEvent> CARD_SELECT = REGISTRY.register("card_select", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "card_select")));
	public static final RegistryObject<SoundEvent> CARD_SPECIAL = REGISTRY.register("card_special", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "card_special")));
	/**
	 * New sounds are added as further fields of the same form. Code refers to the field name,
	 * while the string is the key that is stored and looked up.
	 */
	public static final RegistryObject<SoundEvent> HOD_THEME = REGISTRY.register("hod_theme", () -> SoundEvent.m_262824_(new ResourceLocation("qliphoth_protocol", "hod_theme")));
}
