/*
 * Draws a full-screen status interface for the local player: a left panel with the INTEGRITY
 * percentage, SP, stat and inventory counts, virtue levels and an animated heartbeat trace, and a
 * right panel listing directives parsed from an NBT string in a player capability and filtered by
 * tab. Clicks switch tabs and reset the scroll, the wheel scrolls the list, and the render method
 * drives an open and close stretch animation from stored timestamps. A close request only starts
 * that animation; the real close happens inside render once the animation ends. Typing a
 * seven-character code starts a timed sequence that shakes the screen, plays sounds, shows
 * terminal text and finally throws an exception, and while it runs clicks, scrolling and closing
 * are ignored.
 */
package net.mcreator.qliphothprotocol.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class CorticalStackScreen extends Screen {
	/**
	 * Set when the screen is set up and used as the zero point of the 250 ms opening animation.
	 */
	private long openTime;
	/**
	 * Timestamp of the first close request; render shrinks the screen over 200 ms from here.
	 */
	private long closeTime = 0;
	private boolean isClosing = false;

	// UI STATE
	private int currentTab = 0; // 0=Major, 1=Minor, 2=Completed
	/**
	 * Only read while currentTab is 2, where it picks completed major or completed minor entries.
	 */
	private int compSubTab = 0; // 0=Major, 1=Minor
	/**
	 * Pixel offset added to the list's start y; the wheel handler keeps it at or below 0.
	 */
	private float scrollY = 0;

	// EASTER EGG STATE
	private String secretCode = "";
	/**
	 * Once set it is never cleared in this class, and it blocks clicks, scrolling, closing and
	 * further typing.
	 */
	private boolean isEasterEggActive = false;
	private long easterEggStartTime = 0;
	/**
	 * Millisecond time of the last glitch sound, used to space the sounds during the shake phase.
	 */
	private long lastGlitchSound = 0;

	public CorticalStackScreen() {
		super(Component.m_237113_("Cortical Stack Interface"));
	}

	/**
	 * Records the open time after the superclass setup, so the opening animation starts from zero.
	 */
	@Override
	protected void m_7856_() {
		super.m_7856_();
		this.openTime = System.currentTimeMillis();
	}

	@Override
	public boolean m_7043_() {
		return false;
	}

	/**
	 * Keeps a rolling buffer of the last seven typed characters in lower case; typing "xcassian"
	 * leaves "cassian" and starts the sequence with its timestamp and a sound.
	 */
	@Override
	public boolean m_5534_(char codePoint, int modifiers) {
		if (this.isEasterEggActive)
			return false;

		this.secretCode += Character.toLowerCase(codePoint);
		if (this.secretCode.length() > 7) {
			this.secretCode = this.secretCode.substring(this.secretCode.length() - 7);
		}

		if (this.secretCode.equals("cassian")) {
			this.isEasterEggActive = true;
			this.easterEggStartTime = System.currentTimeMillis();
			if (this.f_96541_ != null) {
				this.f_96541_.m_91106_().m_120367_(
						net.minecraft.client.resources.sounds.SimpleSoundInstance
								.m_119755_(net.minecraft.sounds.SoundEvents.f_11738_, 0.5f, 1.0f));
			}
		}
		// The character is still passed on to the superclass, whether or not it matched.
		return super.m_5534_(codePoint, modifiers);
	}

	/**
	 * Starts the close animation only once, so repeated requests do not restart the 200 ms timer;
	 * render makes the superclass close call when the animation reaches zero.
	 */
	@Override
	public void m_7379_() {
		if (this.isEasterEggActive)
			return; // Cannot close during hack
		if (!this.isClosing) {
			this.isClosing = true;
			this.closeTime = System.currentTimeMillis();
		}
	}

	/**
	 * Hit boxes match the hover boxes computed in render, so both must change together; with width
	 * 400, dX is 230 and the MAJOR tab covers x 230 to 280, y 30 to 42.
	 */
	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		if (this.isEasterEggActive || this.isClosing)
			return false;

		if (button == 0) {
			int dX = (this.f_96543_ / 2) + 30;
			int dY = 30;

			if (mouseX >= dX && mouseX <= dX + 50 && mouseY >= dY && mouseY <= dY + 12) {
				currentTab = 0;
				scrollY = 0;
				return true;
			}
			if (mouseX >= dX + 60 && mouseX <= dX + 110 && mouseY >= dY && mouseY <= dY + 12) {
				currentTab = 1;
				scrollY = 0;
				return true;
			}
			if (mouseX >= dX + 120 && mouseX <= dX + 190 && mouseY >= dY && mouseY <= dY + 12) {
				currentTab = 2;
				scrollY = 0;
				return true;
			}

			// Sub-tab boxes only respond on the completed tab, in the band y 50 to 60.
			if (currentTab == 2) {
				if (mouseX >= dX && mouseX <= dX + 40 && mouseY >= dY + 20 && mouseY <= dY + 30) {
					compSubTab = 0;
					scrollY = 0;
					return true;
				}
				if (mouseX >= dX + 50 && mouseX <= dX + 90 && mouseY >= dY + 20 && mouseY <= dY + 30) {
					compSubTab = 1;
					scrollY = 0;
					return true;
				}
			}
		}
		return super.m_6375_(mouseX, mouseY, button);
	}

	/**
	 * One wheel notch (delta 1) adds 25 and is clamped back to 0, while -1 moves the list up 25
	 * px; there is no lower clamp.
	 */
	@Override
	public boolean m_6050_(double mouseX, double mouseY, double delta) {
		if (this.isEasterEggActive)
			return false; // Freeze scrolling during hack
		scrollY += (float) (delta * 25);
		if (scrollY > 0)
			scrollY = 0;
		return true;
	}

	/**
	 * Levels 1 to 5 map to numerals, zero or negative map to I, and anything above 5 shows EX.
	 */
	private String formatLevel(int level) {
		if (level <= 1)
			return "I";
		if (level == 2)
			return "II";
		if (level == 3)
			return "III";
		if (level == 4)
			return "IV";
		if (level == 5)
			return "V";
		return "EX";
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Returns before any pose push, so nothing needs popping on this path.
		if (this.f_96541_ == null || this.f_96541_.f_91074_ == null)
			return;

		Player player = this.f_96541_.f_91074_;
		int width = this.f_96543_;
		int height = this.f_96544_;
		long time = System.currentTimeMillis();

		// Zero whenever the sequence is inactive, which keeps every timed branch below off.
		long eeTime = isEasterEggActive ? time - easterEggStartTime : 0;

		// [THE CRASH] Nine seconds after the secret code is typed, the game is
		// deliberately crashed.
		if (isEasterEggActive && eeTime > 9000) {
			// Hard crashes the game thread with a stack trace the user can read before the
			// window vanishes
			throw new IllegalStateException("FATAL ERROR: CORTICAL STACK MANUALLY FORMATTED BY OVERSEER CASSIAN.");
		}

		// Apply global screen shake
		guiGraphics.m_280168_().m_85836_();
		// Intensity climbs from 0 to 1 over six seconds; at eeTime 3000 it is 0.5, so shake is 12
		// and the offset falls in -12 to 11. The shake > 0 guard matters because nextInt(0)
		// throws.
		if (isEasterEggActive && eeTime < 6000) {
			float intensity = (float) eeTime / 6000f;
			int shake = (int) (intensity * 25f);
			if (shake > 0) {
				java.util.Random sRand = new java.util.Random(time);
				guiGraphics.m_280168_().m_252880_(sRand.nextInt(shake * 2) - shake, sRand.nextInt(shake * 2) - shake, 0);
			}
			// The gap between sounds shrinks from 100 ms toward 20 ms and the pitch rises from 0.2
			// to 1.7; at eeTime 3000 the gap is 60 ms and the pitch 0.95.
			if (time - lastGlitchSound > 100f - (intensity * 80f)) {
				this.f_96541_.m_91106_().m_120367_(net.minecraft.client.resources.sounds.SimpleSoundInstance
						.m_119755_(net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS
								.getValue(new net.minecraft.resources.ResourceLocation("qliphoth_protocol:click")),
								1.0f, 0.2f + (intensity * 1.5f)));
				lastGlitchSound = time;
			}
		}

		// TERMINAL FORMATTING SEQUENCE (OUTPUT SEQUENTIALLY)
		if (isEasterEggActive && eeTime >= 6000) {
			// Terminal text runs from 6000 to 8500 ms, the fixed line from 8500 to 9000, and the
			// exception fires after 9000.
			if (eeTime < 8500) {
				guiGraphics.m_280509_(0, 0, width, height, 0xFFFFFFFF);
				// Continuous scroll of terminal lines
				int lines = 40;
				// Cycles through 0 to 19 px, sliding every 20 px row down until the pattern
				// repeats; rows whose y is negative are skipped.
				long scrollOffset = (eeTime * 2) % 20;
				// Seeding with time/50 keeps the text the same for 50 ms windows instead of
				// changing every frame.
				java.util.Random textRand = new java.util.Random(time / 50);
				for (int i = 0; i < lines; i++) {
					int drawY = height - (i * 20) + (int) scrollOffset - 20;
					if (drawY >= 0) {
						String hex = String.format("0x%08X", textRand.nextInt());
						// The second nextInt(5) is a fresh draw, so INCINERATING appears with
						// chance 4/5 × 1/5 = 4/25.
						String cmd = textRand.nextInt(5) == 0 ? "PURGING CORTICAL BACKUP..."
								: textRand.nextInt(5) == 1 ? "INCINERATING NEURAL PATHWAYS..."
										: "OVERWRITING SECTOR " + hex;
						guiGraphics.m_280056_(this.f_96547_, "root@L-CORP-SYS:~$ " + cmd, 20, drawY, 0xFF000000,
								false);
					}
				}
			} else {
				// FINAL SCARY EGG
				guiGraphics.m_280509_(0, 0, width, height, 0xFFFFFFFF);
				String latin = "\"EGO SUM JUDEX ET CARNIFEX. MEMORIA DELENDA EST.\""; // Latin for "I AM THE JUDGE AND
																						// EXECUTIONER. MEMORY SHALL
																						// BE DESTROYED."
				guiGraphics.m_280056_(this.f_96547_, latin, (width - this.f_96547_.m_92895_(latin)) / 2, height - 40,
						0xFF000000, false);
			}
		} else {

			// Animations
			float anim;
			// Linear shrink from 1 to 0 over 200 ms (0.5 at 100 ms); at zero it pops the earlier
			// push itself, closes and returns before the final pop.
			if (this.isClosing) {
				anim = 1.0f - Math.min(1.0f, (float) (time - closeTime) / 200f);
				if (anim <= 0.0f) {
					guiGraphics.m_280168_().m_85849_();
					super.m_7379_();
					return;
				}
			} else {
				// Cubic ease-out over 250 ms: at 125 ms the raw value 0.5 becomes 1 - 0.125 =
				// 0.875.
				anim = Math.min(1.0f, (float) (time - openTime) / 250f);
				anim = 1.0f - (float) Math.pow(1.0f - anim, 3);
			}

			// Translating to the centre, scaling y by anim and translating back stretches the
			// screen vertically about its middle.
			guiGraphics.m_280168_().m_85836_();
			guiGraphics.m_280168_().m_252880_(width / 2f, height / 2f, 0);
			guiGraphics.m_280168_().m_85841_(1.0f, (float) anim, 1.0f);
			guiGraphics.m_280168_().m_252880_(-width / 2f, -height / 2f, 0);

			// --- OVERLAYS ---

			// Fills screen with dark glass
			guiGraphics.m_280509_(0, 0, width, height, 0xFA000000);

			// Grid lines (Sci-Fi texture)
			for (int i = 0; i < width; i += 40)
				guiGraphics.m_280509_(i, 0, i + 1, height, 0x08FFFFFF);
			for (int i = 0; i < height; i += 40)
				guiGraphics.m_280509_(0, i, width, i + 1, 0x08FFFFFF);

			// Moving scanline
			int scanlineY = (int) ((time / 15) % height);
			guiGraphics.m_280509_(0, scanlineY, width, scanlineY + 4, 0x0AFFFFFF);

			// --- CORNER BRACKETS ---
			int cColor = 0x33FFFFFF;
			guiGraphics.m_280509_(20, 20, 21, height - 20, cColor); // Left L
			// The divider at width/2+15 separates the panels; the right panel's text begins at
			// width/2+30.
			guiGraphics.m_280509_(width / 2 + 15, 20, width / 2 + 16, height - 20, cColor); // Middle
																							// Divider
			guiGraphics.m_280509_(20, 20, 40, 21, cColor); // Top Left2
			guiGraphics.m_280509_(width / 2 + 15, 20, width / 2 + 35, 21, cColor); // Top Right2

			// Fetch Data
			player.getCapability(net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY,
					null).ifPresent(capability -> {
						// The whole data panel is drawn only when the capability is present;
						// without it only the background, grid and frame appear.
						net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables.PlayerVariables cap = (net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables.PlayerVariables) capability;

						float hpPct = player.m_21223_() / player.m_21233_();
						boolean critical = hpPct <= 0.30f;

						int peBoxes = 0;
						// Adds up stack counts of this registered item across every inventory
						// slot; when the item is not registered the count stays 0.
						Item boxItem = ForgeRegistries.ITEMS
								.getValue(new ResourceLocation("qliphoth_protocol:enkephalin_box"));
						if (boxItem != null) {
							for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
								ItemStack stack = player.m_150109_().m_8020_(i);
								if (stack.m_41720_() == boxItem)
									peBoxes += stack.m_41613_();
							}
						}

						int formats = 0;
						// Any failure here, including a failed cast to LocalPlayer, is swallowed
						// and the count shows 0.
						try {
							formats = ((LocalPlayer) player).m_108630_()
									.m_13015_(Stats.f_12988_.m_12902_(Stats.f_12935_));
						} catch (Exception e) {
						}

						int fortitude = (int) cap.player_fortitude_level;
						int prudence = (int) cap.player_prudence_level;
						int temperance = (int) cap.player_temperance_level;
						int justice = (int) cap.player_justice_level;
						// Integer division truncates: levels 1, 2, 2, 2 give 7/4 = 1, shown as I.
						int avgLevel = (fortitude + prudence + temperance + justice) / 4;

						// --- LEFT PANEL: VITALS ---
						int vX = 35;
						guiGraphics.m_280056_(this.f_96547_, ">> HOST VITALS <<", vX, 30, 0xFFFFFFFF, false);

						guiGraphics.m_280056_(this.f_96547_, "ASSET ID:         " + cap.agent_asset_id, vX, 50,
								0xFFAAAAAA, false);
						guiGraphics.m_280056_(this.f_96547_,
								"INTEGRITY:        " + ((int) (hpPct * 100)) + "% "
										+ (critical ? "[CRITICAL]" : "[STABLE]"),
								vX, 65, critical ? 0xFFFF0000 : 0xFFFFFFFF, false);
						guiGraphics.m_280056_(this.f_96547_,
								"CURRENT SP:       " + (int) cap.current_sp + " / " + (int) cap.max_sp, vX, 80,
								0xFFFFFFFF, false);
						guiGraphics.m_280056_(this.f_96547_, "CORTICAL FORMATS: " + formats, vX, 95, 0xFFAAAAAA,
								false);
						guiGraphics.m_280056_(this.f_96547_, "PE-BOX YIELD:     " + peBoxes, vX, 110, 0xFF00FFCC,
								false);

						// Horizontal line
						guiGraphics.m_280509_(vX, 125, vX + 150, 126, 0x22FFFFFF);

						// --- VIRTUE METERS ---
						guiGraphics.m_280056_(this.f_96547_, ">> COGNITIVE VIRTUES <<", vX, 135, 0xFFFFFFFF,
								false);
						guiGraphics.m_280056_(this.f_96547_, "AGENT LEVEL: " + formatLevel(avgLevel), vX, 150,
								0xFFFF0000, false);

						guiGraphics.m_280056_(this.f_96547_, "FORTITUDE:  " + formatLevel(fortitude), vX, 165,
								0xFFAAAAAA, false);
						guiGraphics.m_280056_(this.f_96547_, "PRUDENCE:   " + formatLevel(prudence), vX + 100, 165,
								0xFFAAAAAA, false);
						guiGraphics.m_280056_(this.f_96547_, "TEMPERANCE: " + formatLevel(temperance), vX, 180,
								0xFFAAAAAA, false);
						guiGraphics.m_280056_(this.f_96547_, "JUSTICE:    " + formatLevel(justice), vX + 100, 180,
								0xFFAAAAAA, false);

						// --- EKG HEARTBEAT MONITOR GRAPHIC ---
						int ekgW = 200;
						int ekgX = vX;
						int ekgY = 230;

						// Drawing the graph paper grid using UI elements
						for (int i = -20; i <= 20; i += 10) {
							guiGraphics.m_280509_(ekgX, ekgY + i, ekgX + ekgW, ekgY + i + 1, 0x1AFF0000);
						}
						for (int i = 0; i <= ekgW; i += 10) {
							guiGraphics.m_280509_(ekgX + i, ekgY - 20, ekgX + i + 1, ekgY + 20, 0x1AFF0000);
						}

						// Above 60% the beat repeats every 1000 ms, above 30% every 600 ms,
						// otherwise every 350 ms.
						int pulseInterval = (hpPct > 0.60f) ? 1000 : (hpPct > 0.30f) ? 600 : 350;

						int prevY = 0;
						// Each of the 201 columns samples a moment 10 ms further back than the
						// column to its right, so the trace covers two seconds and scrolls left as
						// time passes. Negative offsets draw above the baseline.
						for (int i = 0; i <= ekgW; i++) {
							long eTime = time - ((ekgW - i) * 10);
							int yOff = 0;

							// Generate Heart Waveform
							long cycle = eTime % pulseInterval;
							if (cycle < 15)
								yOff = -15; // P wave
							else if (cycle < 30)
								yOff = 20; // Q drop
							else if (cycle < 45)
								yOff = -8; // T wave
							// When critical, the quiet part of each cycle gets jitter of -2 to 2
							// px, seeded by eTime/20 so it holds steady for 20 ms.
							if (critical && cycle >= 45)
								yOff = (new java.util.Random(eTime / 20).nextInt(5) - 2); // Flatline jitter

							// Render sweeping red line using UI elements
							if (i > 0) {
								int minY = Math.min(ekgY + prevY, ekgY + yOff);
								int maxY = Math.max(ekgY + prevY, ekgY + yOff);
								// Draw thick vertical pixels between points for a solid line
								guiGraphics.m_280509_(ekgX + i - 1, minY, ekgX + i, maxY + 2, 0xFFFF0000);
							}
							prevY = yOff;
						}

						// --- RIGHT PANEL: DIRECTIVES ---
						int dX = (width / 2) + 30;
						int dY = 30;

						boolean hMaj = mouseX >= dX && mouseX <= dX + 50 && mouseY >= dY && mouseY <= dY + 12;
						boolean hMin = mouseX >= dX + 60 && mouseX <= dX + 110 && mouseY >= dY && mouseY <= dY + 12;
						boolean hCmp = mouseX >= dX + 120 && mouseX <= dX + 190 && mouseY >= dY && mouseY <= dY + 12;

						// The selected tab gets a solid fill, and the hover fill appears only on
						// unselected tabs.
						if (currentTab == 0)
							guiGraphics.m_280509_(dX - 2, dY - 2, dX + 52, dY + 10, 0xFFFFFFFF);
						else if (hMaj && !isEasterEggActive)
							guiGraphics.m_280509_(dX - 2, dY - 2, dX + 52, dY + 10, 0x44FFFFFF);
						if (currentTab == 1)
							guiGraphics.m_280509_(dX + 58, dY - 2, dX + 112, dY + 10, 0xFFFFFFFF);
						else if (hMin && !isEasterEggActive)
							guiGraphics.m_280509_(dX + 58, dY - 2, dX + 112, dY + 10, 0x44FFFFFF);
						if (currentTab == 2)
							guiGraphics.m_280509_(dX + 118, dY - 2, dX + 192, dY + 10, 0xFFFFFFFF);
						else if (hCmp && !isEasterEggActive)
							guiGraphics.m_280509_(dX + 118, dY - 2, dX + 192, dY + 10, 0x44FFFFFF);

						guiGraphics.m_280056_(this.f_96547_, "[ MAJOR ]", dX, dY,
								currentTab == 0 ? 0xFF000000 : 0xFFFF0000, false);
						guiGraphics.m_280056_(this.f_96547_, "[ MINOR ]", dX + 60, dY,
								currentTab == 1 ? 0xFF000000 : 0xFFFF0000, false);
						guiGraphics.m_280056_(this.f_96547_, "[ COMPLETED ]", dX + 120, dY,
								currentTab == 2 ? 0xFF000000 : 0xFFFF0000, false);

						// The list starts at y 50, or at 70 on the completed tab to leave room for
						// the sub-tabs.
						int listStartY = dY + 20;

						if (currentTab == 2) {
							boolean hSMaj = mouseX >= dX && mouseX <= dX + 40 && mouseY >= dY + 20
									&& mouseY <= dY + 30;
							boolean hSMin = mouseX >= dX + 50 && mouseX <= dX + 90 && mouseY >= dY + 20
									&& mouseY <= dY + 30;

							if (compSubTab == 0)
								guiGraphics.m_280509_(dX - 2, dY + 18, dX + 38, dY + 30, 0xFF444444);
							else if (hSMaj && !isEasterEggActive)
								guiGraphics.m_280509_(dX - 2, dY + 18, dX + 38, dY + 30, 0x22FFFFFF);

							if (compSubTab == 1)
								guiGraphics.m_280509_(dX + 48, dY + 18, dX + 88, dY + 30, 0xFF444444);
							else if (hSMin && !isEasterEggActive)
								guiGraphics.m_280509_(dX + 48, dY + 18, dX + 88, dY + 30, 0x22FFFFFF);

							guiGraphics.m_280056_(this.f_96547_, "MAJOR", dX, dY + 20,
									compSubTab == 0 ? 0xFFFFFFFF : 0xFF888888, false);
							guiGraphics.m_280056_(this.f_96547_, "MINOR", dX + 50, dY + 20,
									compSubTab == 1 ? 0xFFFFFFFF : 0xFF888888, false);
							listStartY = dY + 40;
						}

						guiGraphics.m_280588_(dX, listStartY, width - 10, height - 20);

						try {
							String rawData = cap.q_directives_data;
							// Null or non-object data becomes "{}", giving an empty list and the
							// NO DATA FOUND line; parse failures are caught below and draw
							// nothing.
							if (rawData == null || !rawData.trim().startsWith("{"))
								rawData = "{}";
							CompoundTag mainTag = TagParser.m_129359_(rawData);
							// Type 10 is the NBT compound id, so entries of any other type are not
							// returned.
							net.minecraft.nbt.ListTag directives = mainTag.m_128437_("List", 10);

							// scrollY is zero or negative, so scrolling moves the entries upward
							// from the list start.
							int yOffset = listStartY + (int) scrollY;
							boolean foundAny = false;

							for (int i = 0; i < directives.size(); i++) {
								CompoundTag dir = directives.m_128728_(i);
								boolean isMajor = dir.m_128471_("IsMajor");
								boolean isComp = dir.m_128471_("Completed");

								boolean shouldDraw = false;
								// Tab 0 shows open major entries, tab 1 open minor entries, and
								// tab 2 completed entries split by the sub-tab.
								if (currentTab == 0 && isMajor && !isComp)
									shouldDraw = true;
								if (currentTab == 1 && !isMajor && !isComp)
									shouldDraw = true;
								if (currentTab == 2 && isComp) {
									if (compSubTab == 0 && isMajor)
										shouldDraw = true;
									if (compSubTab == 1 && !isMajor)
										shouldDraw = true;
								}

								if (shouldDraw) {
									foundAny = true;
									String tTitle = dir.m_128461_("Title");
									String tDesc = dir.m_128461_("Desc");

									int tColor = isComp ? 0xFF666666 : 0xFFFFFFFF;
									int dColor = isComp ? 0xFF444444 : 0xFFAAAAAA;

									guiGraphics.m_280056_(this.f_96547_, "> " + tTitle, dX, yOffset, tColor, false);
									guiGraphics.m_280056_(this.f_96547_, tDesc, dX + 10, yOffset + 12, dColor, false);

									// Completed entries get a grey strike line across the title's
									// width; open ones get a small red marker left of the title.
									if (isComp)
										guiGraphics.m_280509_(dX, yOffset + 4, dX + this.f_96547_.m_92895_("> " + tTitle),
												yOffset + 5, 0xFF555555);
									else
										guiGraphics.m_280509_(dX - 8, yOffset + 2, dX - 6, yOffset + 6, 0xFFFF0000);

									// Each entry takes 30 px: the title, then the description 12
									// px below.
									yOffset += 30;
								}
							}
							if (!foundAny)
								guiGraphics.m_280056_(this.f_96547_, "NO DATA FOUND.", dX, listStartY + 10, 0xFF555555,
										false);
						} catch (Exception e) {
						}

						guiGraphics.m_280618_();
					});

			// EASTER EGG VISUAL OVERLAY (Random Code Boxes)
			if (isEasterEggActive && eeTime < 6000) {
				java.util.Random cRand = new java.util.Random(time / 40); // Pseudo-random flicker
				int numBoxes = (int) ((eeTime / 6000f) * 40); // Ramps up boxes over time
				for (int i = 0; i < numBoxes; i++) {
					int bW = cRand.nextInt(200) + 50;
					int bH = cRand.nextInt(60) + 20;
					int bX = cRand.nextInt(width);
					int bY = cRand.nextInt(height);
					guiGraphics.m_280509_(bX, bY, bX + bW, bY + bH, 0xEEFFFFFF); // Semi-opaque white
					// Random hex text on each box
					String hex = String.format("0x%08X", cRand.nextInt());
					guiGraphics.m_280056_(this.f_96547_, hex + " [OVERRIDE]", bX + 5, bY + 5, 0xFF000000, false);
				}
			}

			// --- MASSIVE WINDOW VIGNETTE ---
			int steps = 24;
			// Twenty-four one-pixel bands per edge fade quadratically: alpha is 200 at the edge,
			// 50 at i = 12 and near 0 by i = 23.
			for (int i = 0; i < steps; i++) {
				float t = 1.0f - (float) i / steps;
				int alpha = (int) (200f * t * t);
				int color = (alpha << 24) | 0x000000;
				guiGraphics.m_280509_(0, i, width, i + 1, color); // top
				guiGraphics.m_280509_(0, height - i - 1, width, height - i, color); // bottom
				guiGraphics.m_280509_(i, 0, i + 1, height, color); // left
				guiGraphics.m_280509_(width - i - 1, 0, width - i, height, color); // right
			}

			// Pops the stretch transform; the next pop balances the push made before the shake.
			guiGraphics.m_280168_().m_85849_();
		}
		guiGraphics.m_280168_().m_85849_();
	}
}
