/*
 * Runs a first-login intro in two halves that share the player-variables capability. On the
 * server, the first login marks the intro as played, turns on the blackout flag, assigns an asset
 * id if none is set and records the start position. It then switches the player to spectator with
 * effects and music, and queues a delayed task that clears the blackout, returns the player in
 * survival, completes an advancement and spawns a guide entity. On the client, while the synced
 * blackout flag is set, a HUD overlay plays a timed sequence: typed diagnostics, a heartbeat
 * trace, glitch effects and a closing pale flash. The sequence is driven by wall-clock
 * milliseconds since the first blackout frame, and static fields hold that timeline until the
 * flash finishes or the client logs out.
 */
package net.mcreator.qliphothprotocol.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.mcreator.qliphothprotocol.QliphothProtocolMod;
import net.mcreator.qliphothprotocol.init.QliphothProtocolModEntities;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "qliphoth_protocol")
public class IntroSequenceDirector {

	/**
	 * Wall-clock millisecond of the first blackout frame drawn on the client; 0 means the timeline
	 * hasn't started, and every phase below is measured as uptime from this value.
	 */
	private static long clientIntroStartTime = 0;
	/**
	 * Latched on the first frame past 17000 ms of uptime; a non-zero value lets the flash keep
	 * fading after the server has cleared the blackout flag.
	 */
	private static long flashStartTime = 0;
	/**
	 * Start of the red edge pulse, latched on the first frame inside the 7500–8500 ms window so
	 * its one-second fade runs from that frame.
	 */
	private static long adrenalineFlashTime = 0;
	/**
	 * Highest total of typed characters seen so far, so the click sound plays only on frames where
	 * new characters appeared.
	 */
	private static int lastTypedCharCount = 0;
	/**
	 * Rolled once when a timeline starts; it picks the hardware text and enables the corruption
	 * phases in the right column.
	 */
	private static boolean isRecycledHardware = false;
	private static boolean flashSoundPlayed = false;

	/**
	 * Returns the timeline to its not-started state; isRecycledHardware is left as is because it
	 * is re-rolled when the next intro starts.
	 */
	private static void resetClientTimeline() {
		clientIntroStartTime = 0;
		flashStartTime = 0;
		adrenalineFlashTime = 0;
		lastTypedCharCount = 0;
		flashSoundPlayed = false;
	}

	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		Entity entity = event.getEntity();
		LevelAccessor world = entity.m_9236_();

		// Setup runs on the server side only; the client follows the intro through the synced
		// capability.
		if (entity == null || world.m_5776_()) {
			return;
		}

		entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((QliphothProtocolModVariables.PlayerVariables capability) -> {
			// has_played_intro is set first, so later logins skip this block unless the logout
			// handler clears it while the blackout is still on.
			if (!capability.has_played_intro) {
				capability.has_played_intro = true;
				capability.show_intro_blackout = true;

				// A new id is drawn only when none is assigned, so an id survives a replayed
				// intro; a draw of 4821 gives "Asset-4821", which the overlay later types as "WAKE
				// UP, Asset-4821".
				if (capability.agent_asset_id.equals("Unassigned") || capability.agent_asset_id.isEmpty()) {
					int randomId = Math.round(Mth.m_216271_(RandomSource.m_216327_(), 1001, 9999));
					capability.agent_asset_id = "Asset-" + randomId;
				}

				// This sync is what turns the client overlay on, since the renderer reads
				// show_intro_blackout only from the capability.
				capability.syncPlayerVariables(entity);

				// The start position goes into persistent data because a spectator can move; the
				// delayed task reads it back to return the player to this spot.
				entity.getPersistentData().m_128347_("intro_start_x", entity.m_20185_());
				entity.getPersistentData().m_128347_("intro_start_y", entity.m_20186_());
				entity.getPersistentData().m_128347_("intro_start_z", entity.m_20189_());

				if (entity instanceof ServerPlayer player) {
					player.m_143403_(GameType.SPECTATOR);
				}

				if (entity instanceof LivingEntity livingEntity) {
					// Both effects last 420, a little past the 400 passed to the delayed task, and
					// are created with particles hidden.
					livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 420, 255, false, false));
					livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 420, 1, false, false));
				}

				if (world instanceof ServerLevel serverLevel) {
					// The intro music plays at the player's block position in the music category
					// at volume 2.0.
					serverLevel.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
							(SoundEvent) net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS
									.getValue(new ResourceLocation("qliphoth_protocol:intro_bgm")),
							SoundSource.MUSIC, 2.0F, 1.0F);
				}

				// Everything below runs once after the delay, using the entity and capability
				// captured at this login; a removed entity skips it.
				QliphothProtocolMod.queueServerWork(400, () -> {
					if (entity.m_213877_())
						return;
					// Clearing the flag and syncing ends the client blackout; a client that
					// already reached its 17000 ms flash keeps fading it through flashStartTime.
					capability.show_intro_blackout = false;
					capability.syncPlayerVariables(entity);

					double sX = entity.getPersistentData().m_128459_("intro_start_x");
					double sY = entity.getPersistentData().m_128459_("intro_start_y");
					double sZ = entity.getPersistentData().m_128459_("intro_start_z");
					
					// The entity is moved and the position is also sent through the player's
					// connection, putting the player back at the recorded start with their current
					// facing.
					entity.m_6021_(sX, sY, sZ);
					
					if (entity instanceof ServerPlayer player) {
						player.f_8906_.m_9774_(sX, sY, sZ, entity.m_146908_(), entity.m_146909_());
						player.m_143403_(GameType.SURVIVAL);

						// The advancement is completed by awarding every criterion it lists;
						// nothing happens if the id isn't loaded or it is already done.
						Advancement adv = player.f_8924_.m_129889_().m_136041_(new ResourceLocation("qliphoth_protocol:qliphoth_protocol_advancement"));
						if (adv != null) {
							AdvancementProgress ap = player.m_8960_().m_135996_(adv);
							if (!ap.m_8193_()) {
								for (String criteria : ap.m_8219_()) {
									player.m_8960_().m_135988_(adv, criteria);
								}
							}
						}
					}

					if (world instanceof ServerLevel serverLevel) {
						// The guide is spawned three blocks along x from the recorded start and,
						// if it is living, given an effect for 200 ticks at amplifier 1.
						Entity xion = QliphothProtocolModEntities.XION_GUIDE.get().m_262496_(serverLevel,
								BlockPos.m_274561_(sX + 3, sY, sZ), MobSpawnType.MOB_SUMMONED);
						if (xion instanceof LivingEntity livingXion) {
							livingXion.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 200, 1));
						}
					}
				});
			}
		});
	}

	@SubscribeEvent
	public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
		// Leaving before the delayed reset runs plays the intro again at the next login.
		event.getEntity().getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			if (capability.show_intro_blackout)
				capability.has_played_intro = false;
		});
	}

	@Mod.EventBusSubscriber(modid = "qliphoth_protocol", value = Dist.CLIENT)
	public static class ClientEvents {
	@SubscribeEvent
	public static void onClientLogout(ClientPlayerNetworkEvent.LoggingOut event) {
		resetClientTimeline();
	}

	@SubscribeEvent
	public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
		// Drawn once per frame, after the hotbar.
		if (!event.getOverlay().id().equals(VanillaGuiOverlay.HOTBAR.id())) return;
		Minecraft mc = Minecraft.m_91087_();
		if (mc.f_91074_ == null)
			return;

		mc.f_91074_.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((QliphothProtocolModVariables.PlayerVariables capability) -> {
			GuiGraphics guiGraphics = event.getGuiGraphics();
			int width = event.getWindow().m_85445_();
			int height = event.getWindow().m_85446_();
			// Timing uses wall-clock milliseconds, so the sequence runs at the same pace whatever
			// the frame rate.
			long time = System.currentTimeMillis();
			// Seeding with time / 100 keeps the fake readings fixed for 100 ms, so numbers change
			// ten times a second, and every draw in one frame sees the same sequence.
			Random dataTick = new Random(time / 100);

			if (capability.show_intro_blackout) {
				if (clientIntroStartTime == 0) {
					clientIntroStartTime = time;
					isRecycledHardware = new Random().nextBoolean();
				}
				long uptime = time - clientIntroStartTime;

				// The pose is saved and offset by 5000 on the third axis, then restored at the
				// end, so the blackout draws over the rest of the HUD.
				guiGraphics.m_280168_().m_85836_();
				guiGraphics.m_280168_().m_252880_(0, 0, 5000);

				guiGraphics.m_280509_(0, 0, width, height, 0xFF000000);
				// Faint red grid lines every 40 pixels across and down the black background.
				for (int i = 0; i < width; i += 40)
					guiGraphics.m_280509_(i, 0, i + 1, height, 0x11FF0000);
				for (int i = 0; i < height; i += 40)
					guiGraphics.m_280509_(0, i, width, i + 1, 0x11FF0000);

				// The shock at 7500 ms makes heart rate and cortisol jump; stabilizing at 10000 ms
				// drops rejection and toxicity.
				boolean shocked = uptime > 7500;
				boolean stabilized = uptime > 10000;

				int heartRate = shocked ? 165 + dataTick.nextInt(15) : 60 + dataTick.nextInt(4);
				int cortisol = shocked ? 1200 + dataTick.nextInt(200) : 350 + dataTick.nextInt(50);
				int rejection = stabilized ? 12 + dataTick.nextInt(3) : 89 + dataTick.nextInt(6);
				int toxicity = stabilized ? 18 + dataTick.nextInt(5) : 94 + dataTick.nextInt(4);
				// Voltage steps in tenths from 1.1 to 2.0.
				float voltage = 1.1f + dataTick.nextInt(10) / 10.0f;
				float temp = 36.5f + (shocked ? dataTick.nextInt(15) : dataTick.nextInt(3));

				List<String> meatStats = new ArrayList<>();
				meatStats.add(">> HOST DIAGNOSTICS <<");
				meatStats.add("NEURAL REJECTION: " + rejection + "% " + (stabilized ? "[SUPPRESSED]" : "[CRITICAL]"));
				meatStats.add("BLOOD TOXICITY:   " + toxicity + "% " + (stabilized ? "[LOWERING]" : "[FATAL]"));
				meatStats.add("CORTISOL LEVELS:  " + cortisol + " nmol/L");
				meatStats.add("HEART RATE:       " + heartRate + " BPM " + (shocked ? "!! ERR !!" : "[STEADY]"));
				meatStats.add("ADRENALINE:       " + (shocked ? "INJECTING..." : "STANDBY"));
				meatStats.add("COGNITION FLUID:  FLOWING");

				List<String> metalStats = new ArrayList<>();
				metalStats.add(">> HARDWARE STATUS <<");
				metalStats.add(isRecycledHardware ? "[ RECOVERED FROM DECEASED HOST ]" : "[ FACTORY PRISTINE HARDWARE ]");
				// Recycled hardware holds the purge until 12100 ms, past the last corruption
				// phase; pristine hardware finishes at 5000 ms.
				metalStats.add("PREVIOUS ENGRAMS: " + (uptime > (isRecycledHardware ? 12100 : 5000) ? "PURGED" : "PURGING..."));
				metalStats.add("CORTICAL STACK:   " + (uptime > (isRecycledHardware ? 12100 : 5000) ? "FORMATTED" : "FORMATTING..."));
				metalStats.add(String.format("CORE TEMP:        %.1f C", temp));
				metalStats.add(String.format("VOLTAGE:          %.1f V", voltage));
				metalStats.add("CONNECTION:       " + (uptime > 7500 ? "SEVERED" : "LOCAL ONLY"));

				// The left column types one character per 8 ms across all its lines, and the
				// budget shrinks by each line's full length: at uptime 200 (25 characters) the
				// 22-character header prints whole and the next line shows its first 3.
				int revealChars = (int) (uptime / 8);
				int yOffset = 20;
				for (String line : meatStats) {
					if (revealChars <= 0) break;
					String drawLine = line.length() > revealChars ? line.substring(0, revealChars) : line;
					int color = (drawLine.contains("CRITICAL") || drawLine.contains("FATAL") || drawLine.contains("ERR")) ? 0xFFAA0000 : 0xFFAAAAAA;
					guiGraphics.m_280056_(mc.f_91062_, drawLine, 20, yOffset, color, false);
					revealChars -= line.length();
					yOffset += 15;
				}

				// The right column has its own budget at the same rate, so both columns type in
				// step.
				int rightReveal = (int) (uptime / 8);
				int rightY = 20;
				
				// Recycled hardware: the previous host's remains fight the format in escalating phases
				int corruptPhase = 0;
				// Phase 1 runs from 3500 to 5500 ms, 2 to 8500, 3 to 10000, 4 to 11800 and 5 until
				// 12100; outside that window, or on pristine hardware, the phase stays 0.
				if (isRecycledHardware && uptime > 3500 && uptime < 12100) {
					if (uptime < 5500) corruptPhase = 1;
					else if (uptime < 8500) corruptPhase = 2;
					else if (uptime < 10000) corruptPhase = 3;
					else if (uptime < 11800) corruptPhase = 4;
					else corruptPhase = 5;
				}

				// Phase 5 replaces the whole right column with a white panel of ten random hex
				// rows and a bar that jumps every 100 ms.
				if (corruptPhase == 5) {
					guiGraphics.m_280509_(width - 320, 15, width, 180, 0xBBFFFFFF);
					for (int n = 0; n < 10; n++) {
						String hex = String.format("0x%08X", dataTick.nextInt(0xFFFF));
						guiGraphics.m_280056_(mc.f_91062_, hex + " 0x00000000 [HARD_FORMAT]", width - 300, 20 + n * 15, 0xFF000000, false);
					}
					guiGraphics.m_280509_(width - 350, 20 + dataTick.nextInt(100), width, 40 + dataTick.nextInt(100), 0xAAFFFFFF); 
				} else {
					int totalRightLines = metalStats.size();
					// Phase 2 adds a blank line every 350 ms, giving 7 + 4 = 11 lines at 7000 ms;
					// phase 4 adds a fixed 14. These extra lines show text only because every line
					// from index 2 in phase 2, and from index 1 in phase 4, gets glitched into a
					// scream.
					if (corruptPhase == 2) totalRightLines += (int)((uptime - 5500) / 350);
					if (corruptPhase == 4) totalRightLines += 14; 

					for (int i = 0; i < totalRightLines; i++) {
						String baseLine = i < metalStats.size() ? metalStats.get(i) : "";
						String drawLine = baseLine;
						int color = 0xFFAAAAAA;
						int xOff = 0;
						int yOff = 0;

						if (corruptPhase > 0) {
							boolean glitchLine = false;
							boolean systemWinning = false;

							if (corruptPhase == 1 && (i == 2 || i == 3)) glitchLine = true;
							if (corruptPhase == 2 && i >= 2) glitchLine = true;
							if (corruptPhase == 3 && i >= 1) {
								if (dataTick.nextInt(3) == 0) systemWinning = true; 
								else glitchLine = true;
							}
							if (corruptPhase == 4 && i >= 1) glitchLine = true;

							if (systemWinning) {
								drawLine = "[SYSOVERRIDE] " + baseLine;
								color = 0xFFFFFFFF; 
								xOff = -15; 
							} else if (glitchLine) {
								// Glitched lines sway sideways with an amplitude of 4 pixels per
								// phase, up to 8 in phase 2, offset by line index so rows move out
								// of step; phase 4 adds a vertical wobble of up to 3.
								xOff = (int) (Math.sin(uptime / 20.0 + i) * (corruptPhase * 4));

								if (corruptPhase == 4) {
									yOff = (int) (Math.cos(uptime / 15.0 + i) * 3.0);
								}

								// Seeding per line with time / 60 keeps each line's glitch steady
								// for 60 ms and different from its neighbours.
								Random glitchRand = new Random(time / 60 + i);

								if (i >= metalStats.size()) {
									String[] screams = {"CASSIAN WHY", "IT HURTS", "LET ME SLEEP", "0xDEADC0DE", "ERROR"};
									drawLine = screams[glitchRand.nextInt(screams.length)];
									color = glitchRand.nextBoolean() ? 0xFFFF0000 : 0xFFAAAAAA;
								} else {
									if (glitchRand.nextInt(3) == 0) {
										StringBuilder glitched = new StringBuilder();
										for (char c : baseLine.toCharArray()) {
											// About one non-space character in three is swapped
											// for a character from 'A' through 'h'.
											if (c != ' ' && glitchRand.nextInt(3) == 0) glitched.append((char) (glitchRand.nextInt(40) + 65));
											else glitched.append(c);
										}
										drawLine = glitched.toString();
									}
									
									if (corruptPhase == 4 && glitchRand.nextInt(3) == 0) {
										drawLine = "CONSCIOUSNESS_FRAGMENT_RESISTING";
										color = 0xFFFF0000;
									} else if (glitchRand.nextInt(4) == 0 || drawLine.contains("SEVERED")) {
										color = 0xFFFF0000; 
									}
								}
							}
						}

						// Only real stat lines use the reveal budget, cut to the remaining count
						// so a longer [SYSOVERRIDE] line is clipped like the clean one; added
						// lines draw regardless.
						if (i < metalStats.size()) {
							if (rightReveal <= 0) break;
							int len = baseLine.length();
							if (len > rightReveal) drawLine = drawLine.substring(0, Math.min(drawLine.length(), rightReveal));
							rightReveal -= len;
						}

						// Lines are right-aligned 20 pixels from the edge, measured on the text
						// actually drawn, then shifted by the glitch offset.
						int xPos = width - 20 - mc.f_91062_.m_92895_(drawLine) + xOff;
						
						// Override lines in phase 3 get a tinted backing and a solid bar on the
						// left; long red lines in phase 4 get a faint red backing.
						if (corruptPhase == 3 && drawLine.startsWith("[SYSOVERRIDE]")) {
							guiGraphics.m_280509_(xPos - 4, rightY + yOff - 2, xPos + mc.f_91062_.m_92895_(drawLine) + 4, rightY + yOff + 11, 0x4400FFCC);
							guiGraphics.m_280509_(xPos - 6, rightY + yOff - 2, xPos - 4, rightY + yOff + 11, 0xFF00FFCC);
						} else if (corruptPhase == 4 && color == 0xFFFF0000 && drawLine.length() > 5) {
							guiGraphics.m_280509_(xPos - 2, rightY + yOff - 1, xPos + mc.f_91062_.m_92895_(drawLine) + 2, rightY + yOff + 10, 0x33FF0000);
						}

						guiGraphics.m_280056_(mc.f_91062_, drawLine, xPos, rightY + yOff, color, false);
						rightY += 15;
					}
				}

				int ekgW = 240;
				int ekgStartX = (width - ekgW) / 2;
				int ekgY = height / 2 - 60;
				int prevY = 0;
				for (int i = 0; i <= ekgW; i++) {
					// Each of the 241 columns samples the heartbeat 10 ms apart, so the trace
					// covers the last 2400 ms with the newest sample on the right.
					long t = uptime - (ekgW - i) * 10;
					int yOff = 0;
					if (t > 0) {
						long cycle;
						// Before 7500 ms there is one beat per 1000 ms; after it one per 350 ms,
						// counted from 7500 so the fast rhythm opens with a beat.
						if (t < 7500) cycle = t % 1000;
						else cycle = (t - 7500) % 350;

						// A beat is three 15 ms steps: 20 pixels up, 25 down, 10 up.
						if (cycle < 15) yOff = -20;
						else if (cycle < 30) yOff = 25;
						else if (cycle < 45) yOff = -10;
						
						// Past 7500 ms the flat stretch between beats jitters by up to 3 pixels,
						// steady for 20 ms at a time.
						if (t >= 7500 && cycle >= 45) {
							yOff = new Random(t / 20).nextInt(7) - 3; 
						}
					}
					// Each column fills a vertical bar between the previous and current sample, so
					// jumps stay joined instead of leaving gaps.
					if (i > 0) {
						int drawY1 = ekgY + prevY;
						int drawY2 = ekgY + yOff;
						int minY = Math.min(drawY1, drawY2);
						int maxY = Math.max(drawY1, drawY2);
						guiGraphics.m_280509_(ekgStartX + i - 1, minY, ekgStartX + i, maxY + 2, 0xFFFF0000); 
					}
					prevY = yOff;
				}

				int textY = height - 120;
				String targetText1 = "< COGNITIVE FILTER: OFFLINE >";
				String targetText2 = "< CONNECTION TO MAIN BRANCH: SEVERED >";
				String targetText3 = "< OVERWRITING BIOMETRICS... >";
				String targetText4 = "WAKE UP, " + capability.agent_asset_id;

				int currentTotalChars = 0;
				// The three status lines start at 5000, 7500 and 10000 ms and type at 30 ms per
				// character; the wake-up line starts at 15000 ms at 70 ms per character.
				if (uptime > 5000) {
					int chars = Math.min(targetText1.length(), (int) ((uptime - 5000) / 30));
					currentTotalChars += chars;
					guiGraphics.m_280056_(mc.f_91062_, targetText1.substring(0, chars), (width - mc.f_91062_.m_92895_(targetText1)) / 2, textY, 0xFFAAAAAA, false);
				}
				if (uptime > 7500) {
					int chars = Math.min(targetText2.length(), (int) ((uptime - 7500) / 30));
					currentTotalChars += chars;
					guiGraphics.m_280056_(mc.f_91062_, targetText2.substring(0, chars), (width - mc.f_91062_.m_92895_(targetText2)) / 2, textY + 15, 0xFFAAAAAA, false);
				}
				if (uptime > 10000) {
					int chars = Math.min(targetText3.length(), (int) ((uptime - 10000) / 30));
					currentTotalChars += chars;
					guiGraphics.m_280056_(mc.f_91062_, targetText3.substring(0, chars), (width - mc.f_91062_.m_92895_(targetText3)) / 2, textY + 30, 0xFFAAAAAA, false);
				}

				if (uptime > 15000) {
					int chars = Math.min(targetText4.length(), (int) ((uptime - 15000) / 70));
					currentTotalChars += chars;
					int wX = (width - mc.f_91062_.m_92895_(targetText4)) / 2;
					guiGraphics.m_280056_(mc.f_91062_, targetText4.substring(0, chars), wX, textY + 60, 0xFFFFFFFF, false);
					
					// Red corner brackets appear 10 pixels out from the wake-up line once it is
					// fully typed.
					if (chars == targetText4.length()) {
						int bY = textY + 50; int p = 10; int tW = mc.f_91062_.m_92895_(targetText4);
						guiGraphics.m_280509_(wX - p, bY, wX - p + 6, bY + 2, 0xFFFF0000); guiGraphics.m_280509_(wX - p, bY, wX - p + 2, bY + 6, 0xFFFF0000);
						guiGraphics.m_280509_(wX + tW + p - 6, bY, wX + tW + p, bY + 2, 0xFFFF0000); guiGraphics.m_280509_(wX + tW + p - 2, bY, wX + tW + p, bY + 6, 0xFFFF0000);
						guiGraphics.m_280509_(wX - p, bY + 25, wX - p + 6, bY + 27, 0xFFFF0000); guiGraphics.m_280509_(wX - p, bY + 21, wX - p + 2, bY + 27, 0xFFFF0000);
						guiGraphics.m_280509_(wX + tW + p - 6, bY + 25, wX + tW + p, bY + 27, 0xFFFF0000); guiGraphics.m_280509_(wX + tW + p - 2, bY + 21, wX + tW + p, bY + 27, 0xFFFF0000);
					}
				}

				// The click plays once on any frame where the typed total grew, however many
				// characters were added.
				if (currentTotalChars > lastTypedCharCount) {
					lastTypedCharCount = currentTotalChars;
					SoundEvent clickSound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:click"));
					if (clickSound != null) mc.m_91106_().m_120367_(SimpleSoundInstance.m_119755_(clickSound, 1.0F, 0.15F));
				}

				if (uptime > 7500 && uptime < 8500) {
					if (adrenalineFlashTime == 0) adrenalineFlashTime = time;
					long adUptime = time - adrenalineFlashTime;
					// The red edge pulse fades to nothing over 1000 ms; each of the 24 border
					// rings gets alpha scaled by the square of its closeness to the edge, so ring
					// 12 gets 255 × 0.25 ≈ 63.
					float fade = Math.max(0, 1.0f - (adUptime / 1000.0f));
					int alpha = (int) (255 * fade);
					if (alpha > 0) {
						int steps = 24;
						for (int i = 0; i < steps; i++) {
							float t = 1.0f - ((float) i / steps);
							int vAlpha = (int) (alpha * t * t);
							int color = (vAlpha << 24) | 0x00FF0000;
							guiGraphics.m_280509_(0, i, width, i + 1, color);
							guiGraphics.m_280509_(0, height - i - 1, width, height - i, color);
							guiGraphics.m_280509_(i, 0, i + 1, height, color);
							guiGraphics.m_280509_(width - i - 1, 0, width - i, height, color);
						}
					}
				}

				// From 17000 ms the flash starts once: the sound plays on its first frame and a
				// pale overlay fades from alpha 180 over 3500 ms.
				if (uptime > 17000) {
					if (flashStartTime == 0) {
						flashStartTime = time;
						flashSoundPlayed = true;
						mc.m_91106_().m_120367_(SimpleSoundInstance.m_119755_(SoundEvents.f_11736_, 0.8F, 1.0F));
					}
					long flashUptime = time - flashStartTime;
					float fadePct = Math.max(0, 1.0f - (flashUptime / 3500.0f));
					int alpha = (int) (180 * fadePct);
					if (alpha > 0) guiGraphics.m_280509_(0, 0, width, height, (alpha << 24) | 0x00EEEEEE);

				} else if (uptime > 8500 || uptime <= 7500) {
					int steps = 24;
					for (int i = 0; i < steps; i++) {
						float t = 1.0f - ((float) i / steps);
						int alpha = (int) (200 * t * t);
						int color = (alpha << 24) | 0x00000000;
						guiGraphics.m_280509_(0, i, width, i + 1, color);
						guiGraphics.m_280509_(0, height - i - 1, width, height - i, color);
						guiGraphics.m_280509_(i, 0, i + 1, height, color);
						guiGraphics.m_280509_(width - i - 1, 0, width - i, height, color);
					}
				}
				guiGraphics.m_280168_().m_85849_();

			} else if (flashStartTime > 0) {
				long flashUptime = time - flashStartTime;
				if (flashUptime < 3500) {
					guiGraphics.m_280168_().m_85836_();
					guiGraphics.m_280168_().m_252880_(0, 0, 5000);
					float fadePct = Math.max(0, 1.0f - (flashUptime / 3500.0f));
					int alpha = (int) (180 * fadePct);
					guiGraphics.m_280509_(0, 0, width, height, (alpha << 24) | 0x00EEEEEE);
					guiGraphics.m_280168_().m_85849_();
				} else {
					resetClientTimeline();
				}
			}
		});
	}
	}
}
