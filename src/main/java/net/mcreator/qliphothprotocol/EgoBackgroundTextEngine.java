package net.mcreator.qliphothprotocol;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Forge bus, because GUI overlay events are posted there, not on the mod bus.
 */
@Mod.EventBusSubscriber(modid = "qliphoth_protocol", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class EgoBackgroundTextEngine {

	/**
	 * Each line array must be non-empty, because a random index into an empty array throws.
	 */
	private static final String[] WAXEN_LINES = {
		"Why could I only must up this courage now..?",
		"It burns so slowly...",
		"I can't run away anymore.",
		"Will this wax ever melt?",
		"Holding onto the embers..."
	};

	private static final String[] SUNSHOWER_LINES = {
		"The rain won't stop...",
		"Sinking deeper into the puddles...",
		"It's so cold here.",
		"Washing everything away...",
		"I'm tired of holding the umbrella."
	};

	private static final String[] SUNSHOWER_CORROSION_LINES = {
		"DROWN WITH ME",
		"THE WATER IS TOO HEAVY",
		"LET IT ALL SINK",
		"SUFFOCATING",
		"NO MORE BREATH"
	};

	// --- СИСТЕМА ФОНОВЫХ ПРЕДЛОЖЕНИЙ ---
	static class AmbientSentence {
		String text;
		float startX, startY;
		int style;
		long spawnTime, deathTime;
		/**
		 * Holds one entry per character, so it must be rebuilt if text changes.
		 */
		float[] yOffsets; // Наклон и небольшой разброс букв по вертикали

		AmbientSentence(String text, float startX, float startY, int style, long lifespan) {
			this.text = text;
			this.startX = startX;
			this.startY = startY;
			this.style = style;
			this.spawnTime = System.currentTimeMillis();
			this.deathTime = spawnTime + lifespan;
			this.yOffsets = new float[text.length()];
			
			// Генерируем уникальный наклон букв
			float slope = (float)(Math.random() * 3.0 - 1.5);
			for (int i = 0; i < text.length(); i++) {
				yOffsets[i] = (i * slope) + (float)(Math.random() * 2.0 - 1.0);
			}
		}
	}

	private static List<AmbientSentence> activeSentences = new ArrayList<>();
	private static long nextSpawnTime = 0;

	@SubscribeEvent
	public static void onRenderBackgroundText(RenderGuiOverlayEvent.Pre event) {
		// Pre fires once per overlay, so keying on the crosshair runs this once per frame and
		// draws the text underneath the crosshair.
		if (!event.getOverlay().id().equals(VanillaGuiOverlay.CROSSHAIR.id())) return;

		Minecraft mc = Minecraft.m_91087_();
		LocalPlayer player = mc.f_91074_;
		if (player == null) return;

		long time = System.currentTimeMillis();
		
		// Определяем текущий стиль по активным эффектам
		MobEffect waxen = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("qliphoth_protocol", "waxen"));
		MobEffect sunshower = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("qliphoth_protocol", "sunshower"));
		MobEffect sunCorrosion = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("qliphoth_protocol", "sunshower_corrosion"));

		int activeStyle = 0;
		// When several effects are active, waxen wins over sunshower, which wins over corrosion.
		// An unregistered effect id yields null and is skipped.
		if (waxen != null && player.m_21023_(waxen)) activeStyle = 1;
		else if (sunshower != null && player.m_21023_(sunshower)) activeStyle = 2;
		else if (sunCorrosion != null && player.m_21023_(sunCorrosion)) activeStyle = 3;

		// Если эффект активен, спавним новые фразы раз в несколько секунд
		if (activeStyle > 0 && time > nextSpawnTime) {
			spawnNewSentence(mc, activeStyle);
			// Corrosion спавнит текст куда чаще (раз в 0.8 - 1.8 секунды)
			if (activeStyle == 3) {
				nextSpawnTime = time + 800 + (long)(Math.random() * 1000); 
			} else {
				nextSpawnTime = time + 2000 + (long)(Math.random() * 2500); 
			}
		}

		// Если фраз нет, прерываем рендеринг
		if (activeSentences.isEmpty()) return;

		GuiGraphics guiGraphics = event.getGuiGraphics();
		Font font = mc.f_91062_;

		// --- ОТРИСОВКА ФОНОВЫХ ПРЕДЛОЖЕНИЙ ---
		activeSentences.removeIf(s -> time > s.deathTime);

		for (AmbientSentence s : activeSentences) {
			long lifeLived = time - s.spawnTime;
			long timeRemaining = s.deathTime - time;

			int textLength = s.text.length();
			
			guiGraphics.m_280168_().m_85836_();
			int currentX = (int)s.startX; // Курсор X для последовательного написания букв

			for (int i = 0; i < textLength; i++) {
				String letter = String.valueOf(s.text.charAt(i));
				float fade = 0f;

				// Расчет прозрачности буквы (не одинаковый для всех!)
				float fadeIn = (lifeLived - (i * 50L)) / 400.0f;
				float fadeOut = (timeRemaining - ((textLength - i) * 50L)) / 400.0f;
				fade = Math.max(0f, Math.min(1f, Math.min(fadeIn, fadeOut)));

				if (fade <= 0f) {
					// Если буква еще не появилась, просто прибавляем ее ширину к курсору и идем дальше
					currentX += font.m_92895_(letter);
					continue;
				}

				float waveY = 0.0f;
				float jitterX = 0.0f;
				int r = 255, g = 255, b = 255;

				// Настройка цветов и анимации для каждого из 3 состояний
				if (s.style == 1) { // [WAXEN] - Тлеющий, наклоненный, оранжевый
					waveY = (float) Math.sin((time % 800L / 800.0F) * Math.PI * 2 + i * 0.3f) * 2.0f;
					// Green swings 40–160, flickering between red and orange.
					g = 100 + (int)(Math.sin((time % 600L / 600.0f) * Math.PI * 2 + i) * 60.0);
					r = 255; b = 0;
				} else if (s.style == 2) { // [SUNSHOWER] - Медленный дрейф, синий
					waveY = (float) Math.sin((time % 2500L / 2500.0f) * Math.PI * 2 + i * 0.1f) * 4.0f;
					r = 0; 
					g = 180 + (int)(Math.sin((time % 1500L / 1500.0f) * Math.PI * 2 + i) * 50.0);
					b = 255;
				} else if (s.style == 3) { // [CORROSION] - Панические дерганья красным
					// Re-rolled every frame, giving ±2 px shake.
					jitterX = (float)(Math.random() * 4 - 2);
					waveY = (float)(Math.random() * 4 - 2);
					r = 180; g = 0; b = 0; 
				}

				int alpha = (int)(255 * fade);
				int color = (alpha << 24) | (r << 16) | (g << 8) | b;

				// РАСЧЕТ Y: исходная позиция + уникальный наклон + анимационная волна
				int finalY = (int)(s.startY + s.yOffsets[i] + waveY);

				// Отрисовка одной буквы
				guiGraphics.m_280056_(font, letter, currentX + (int)jitterX, finalY, color, true);
				
				// Сдвигаем X на ширину только что написанной буквы для следующего шага цикла
				currentX += font.m_92895_(letter);
			}
			guiGraphics.m_280168_().m_85849_();
		}
	}

	private static void spawnNewSentence(Minecraft mc, int style) {
		int width = mc.m_91268_().m_85445_();
		int height = mc.m_91268_().m_85446_();
		Font font = mc.f_91062_;

		String text = "";
		if (style == 1) text = WAXEN_LINES[(int)(Math.random() * WAXEN_LINES.length)];
		else if (style == 2) text = SUNSHOWER_LINES[(int)(Math.random() * SUNSHOWER_LINES.length)];
		else if (style == 3) text = SUNSHOWER_CORROSION_LINES[(int)(Math.random() * SUNSHOWER_CORROSION_LINES.length)];

		int textWidth = font.m_92895_(text);
		
		// Ищем случайные координаты, избегая центрального прицела, чтобы не было помех
		int attempts = 0;
		float x, y;
		do {
			// x lies in [20, width - textWidth - 20) and y in [20, height - 130), which keeps the
			// line clear of the edges and the hotbar area.
			x = (float)(Math.random() * (width - textWidth - 40) + 20);
			y = (float)(Math.random() * (height - 150) + 20); // Оставляем зазор снизу для хотбара
			attempts++;
		} while (isInsideExclusionZone(x, y, textWidth, width, height) && attempts < 50);

		// Corrosion живет меньше (5 секунд), остальные 8 секунд
		long lifespan = (style == 3) ? 5000 : 8000;

		activeSentences.add(new AmbientSentence(text, x, y, style, lifespan));
	}

	private static boolean isInsideExclusionZone(float x, float y, int textWidth, int screenWidth, int screenHeight) {
		// Центр экрана, где находится прицел
		int centerX = screenWidth / 2;
		int centerY = screenHeight / 2;
		
		// Если фраза находится в зоне прицела (вокруг 160x120 пикселей), пропускаем её
		if (x + textWidth > centerX - 80 && x < centerX + 80 && y > centerY - 60 && y < centerY + 60) {
			return true;
		}
		return false;
	}
}
