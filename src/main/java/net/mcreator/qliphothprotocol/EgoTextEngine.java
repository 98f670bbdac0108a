package net.mcreator.qliphothprotocol;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Forge bus, because GUI overlay events are posted there.
 */
@Mod.EventBusSubscriber(modid = "qliphoth_protocol", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class EgoTextEngine {

	// --- ВРЕМЕННОЕ ХРАНИЛИЩЕ СОСТОЯНИЙ ---
	public static String currentText = "";
	public static int textStyle = 0; // 1 - Waxen (Огонь), 2 - SunShower (Слезы), 3 - Corrosion
	/**
	 * Wall-clock milliseconds from System.currentTimeMillis.
	 */
	public static long expirationTime = 0; // Момент окончательного исчезновения
	public static long totalDuration = 0; // Общее время воспроизведения эффекта

	// --- ДАННЫЕ ДЛЯ ИЗЛОМАННОГО ТЕКСТА (CORROSION) ---
	static class ScatteredWord {
		String text;
		float x, y;
		float scale;

		ScatteredWord(String text, float x, float y, float scale) {
			this.text = text;
			this.x = x;
			this.y = y;
			this.scale = scale;
		}
	}

	private static List<ScatteredWord> scatteredWords = new ArrayList<>();

	// --- ДВОЙНОЙ БУФЕР ДЛЯ МЯГКОГО ПЕРЕХОДА МЕЖДУ СТИЛЯМИ ---
	public static String oldText = "";
	public static int oldTextStyle = 0;
	public static long oldTextFadeStart = 0;
	private static List<ScatteredWord> oldScatteredWords = new ArrayList<>();

	/**
	 * Запускает показ текста для эффекта Ego+
	 * @param text Сообщение. Если префикс [FIRE], [WATER] или [CORROSION] отсутствует, текст не показывается.
	 */
	public static void setEgoMessage(String text) {
        // Сохраняем текущий текст, если он еще не выцвел, чтобы запустить красивый переход
        if (textStyle > 0 && expirationTime > System.currentTimeMillis()) {
            oldText = currentText;
            oldTextStyle = textStyle;
            oldScatteredWords.clear();
            // This is a copy, because generateScatteredWords clears and refills scatteredWords.
            oldScatteredWords.addAll(scatteredWords);
            oldTextFadeStart = System.currentTimeMillis();
        }

        // Without a known tag, textStyle stays 0 and expirationTime is left alone, so nothing new
        // is drawn.
        textStyle = 0;
		currentText = text;

		// The first matching tag wins and only that tag is removed. For example, "[FIRE][WATER]
		// hi" gives style 1 with text "[WATER] hi".
		if (text.contains("[FIRE]")) {
			textStyle = 1;
			currentText = text.replace("[FIRE]", "").trim();
			totalDuration = 4500; // ~4.5 секунд (Waxen)
        } else if (text.contains("[WATER]")) {
			textStyle = 2;
			currentText = text.replace("[WATER]", "").trim();
			totalDuration = 4500; // ~4.5 секунд (SunShower)
        } else if (text.contains("[CORROSION]")) {
			textStyle = 3;
			currentText = text.replace("[CORROSION]", "").trim();
			totalDuration = 4000; // ~4.0 секунд на разбросанное появление
            generateScatteredWords(currentText);
        }

        // Рассчитываем момент полного исчезновения
        if (textStyle > 0) {
            expirationTime = System.currentTimeMillis() + totalDuration;
        }
    }

	private static void generateScatteredWords(String text) {
        scatteredWords.clear();
        // Splits on single spaces. Repeated spaces yield empty words that still move the cursor by
        // a space plus padding.
        String[] words = text.split(" ");
        Minecraft mc = Minecraft.m_91087_();
        Font font = mc.f_91062_;
        int width = mc.m_91268_().m_85445_();
        int height = mc.m_91268_().m_85446_();

        int extraPadding = 12; // Отступ между словами
        // Adds 12 px per word to the string width to centre the row. For example, three words add
        // 36 px.
        int totalWidth = font.m_92895_(text) + words.length * extraPadding;
        int currentX = width / 2 - totalWidth / 2;
        int baseY = height - 140; // Чуть выше базовой линии для лучшей видимости

        for (String word : words) {
            // Хаотичное смещение X и Y для эффекта "разбросанности"
            float offsetX = (float)(Math.random() * 20 - 10);
            float offsetY = (float)(Math.random() * 30 - 15);
            float scale = (float)(Math.random() * 0.8f + 1.2f); // Увеличенный, устрашающий масштаб
            
            scatteredWords.add(new ScatteredWord(word, currentX + offsetX, baseY + offsetY, scale));
            // Сдвигаем курсор основной строки для следующего слова
            currentX += font.m_92895_(word + " ") + extraPadding;
        }
    }

	/**
	 * Основной рендерер, вызываемый после отрисовки хотбара
	 */
	@SubscribeEvent
	public static void onRenderText(RenderGuiOverlayEvent.Post event) {
		// Post of the hotbar fires once per frame and draws the text over the hotbar.
		if (!event.getOverlay().id().equals(VanillaGuiOverlay.HOTBAR.id())) return;
        long time = System.currentTimeMillis();
        GuiGraphics guiGraphics = event.getGuiGraphics();
        Font font = Minecraft.m_91087_().f_91062_;
        int width = event.getWindow().m_85445_();
        int height = event.getWindow().m_85446_();

		// --- ОТРИСОВКА ПРЕДЫДУЩЕГО ТЕКСТА (САМОЕ ПРЕДЛОЖЕНИЕ, А НЕ ФОН!) ---
        if (oldTextStyle > 0 && (time - oldTextFadeStart) < 400) {
            float oldFade = 1.0f - ((float)(time - oldTextFadeStart) / 400.0f);
            int shiftY = (int)((1.0f - oldFade) * 15.0f); // Легкое всплывающее затухание
            int oldAlpha = (int)(255 * oldFade);
            int ghostColor = (oldAlpha << 24) | (0xA0 << 16) | (0xA0 << 8) | 0xA0; // Приглушенный тускло-серый
            
            if (oldAlpha >= 4 && (oldTextStyle == 1 || oldTextStyle == 2)) {
                int xBase = width / 2 - font.m_92895_(oldText) / 2;
                guiGraphics.m_280056_(font, oldText, xBase, height - 120 - shiftY, ghostColor, true);
            } else if (oldAlpha >= 4 && oldTextStyle == 3) {
                for (ScatteredWord sw : oldScatteredWords) {
                    guiGraphics.m_280168_().m_85836_();
                    guiGraphics.m_280168_().m_252880_(sw.x, sw.y - shiftY, 0);
                    guiGraphics.m_280168_().m_85841_(sw.scale, sw.scale, 1.0f);
                    guiGraphics.m_280056_(font, sw.text, 0, 0, ghostColor, true);
                    guiGraphics.m_280168_().m_85849_();
                }
            }
        }

        // This check comes after the ghost is drawn, so a replaced message still fades out even
        // when the new one has no tag.
        if (time > expirationTime || textStyle == 0) return; // Эффект отыгран или не назначен — прерываем

		// --- РАСЧЕТ ВРЕМЕННЫХ МАРКЕРОВ ---
        long timeRemaining = expirationTime - time; // Сколько осталось до конца эффекта
        // Zero at the moment setEgoMessage ran, rising to totalDuration.
        long timeElapsed = totalDuration - timeRemaining; // Сколько времени уже воспроизводится

        // --- ПЛАВНОЕ ЗАТУХАНИЕ В КОНЦЕ ---
        float globalFade = 1.0f;
        // Over the last 500 ms, the alpha of everything drops linearly to 0.
        if (timeRemaining < 500) {
            globalFade = timeRemaining / 500.0f; // Затухание всего текста за 0.5 секунды до конца
        }

		// --- ОСНОВНОЙ РЕНДЕРЕР НАЧИНАЕТСЯ ЗДЕСЬ ---
        guiGraphics.m_280168_().m_85836_(); // PUSH: фиксируем состояние графического слота

		if (textStyle == 1 || textStyle == 2) {
            // --- ЦЕНТРАЛЬНАЯ ПОЗИЦИЯ ДЛЯ WAXEN И SUNSHOWER ---
            int xBase = width / 2 - font.m_92895_(currentText) / 2; 
            int yBase = height - 120; // Над хотбаром

            // Отрисовка букв сквозь последовательное затухание по таймингу
            for (int i = 0; i < currentText.length(); i++) {
                // Each letter ramps in over 200 ms. A 40-letter line is fully shown at 39 * 25 +
                // 200 = 1175 ms, well within 4500.
                long letterRevealTime = i * 25; // 25мс между буквами

                if (timeElapsed < letterRevealTime) continue;

                float letterFade = Math.min(1.0f, (float)(timeElapsed - letterRevealTime) / 200.0f);
                float finalAlpha = globalFade * letterFade;

                String letter = String.valueOf(currentText.charAt(i));
                int r, g, b;
                float waveY = 0;

                if (textStyle == 1) { // Эмоция Ego+ [WAXEN]
                    float waveSpeed = 800.0f;
                    waveY = (float) Math.sin(((time % (long)waveSpeed) / waveSpeed) * Math.PI * 2 + i * 0.3f) * 2.0f;
                    r = 255; g = 100 + (int)(Math.sin(((time % 600) / 600.0f) * Math.PI * 2 + i) * 60.0); b = 0;
                } else { // Эмоция Ego+ [SUNSHOWER]
                    float waveSpeed = 2500.0f;
                    waveY = (float) Math.sin(((time % (long)waveSpeed) / waveSpeed) * Math.PI * 2 + i * 0.1f) * 4.0f;
                    r = 0; g = 180 + (int)(Math.sin(((time % 1500) / 1500.0f) * Math.PI * 2 + i) * 50.0); b = 255;
                }

                int alpha = (int)(255.0f * finalAlpha);
                if (alpha < 4) continue;
                int color = (alpha << 24) | (r << 16) | (g << 8) | b;
                // Measuring the prefix puts each letter where it would sit in the whole string,
                // which is centred on xBase.
                guiGraphics.m_280056_(font, letter, xBase + font.m_92895_(currentText.substring(0, i)), (int)(yBase + waveY), color, true);
            }
        } else if (textStyle == 3) {
            // --- РАЗБРОСАННОЕ ПОЯВЛЕНИЕ [CORROSION] ---
            for (int i = 0; i < scatteredWords.size(); i++) {
                ScatteredWord sw = scatteredWords.get(i);
                // Within the 4000 ms window, words from index 27 on (27 * 150 = 4050 ms) never
                // appear.
                long wordRevealTime = i * 150; // 150мс между словами

                if (timeElapsed < wordRevealTime) continue;

                float wordFade = Math.min(1.0f, (float)(timeElapsed - wordRevealTime) / 100.0f);
                float finalAlpha = globalFade * wordFade;
                if ((int)(255.0f * finalAlpha) < 4) continue;

                guiGraphics.m_280168_().m_85836_();
                // Добавление "кровавого дрожания" вокруг базового кадра
                float jitterX = (float)(Math.random() * 6 - 3);
                float jitterY = (float)(Math.random() * 6 - 3);
                
                guiGraphics.m_280168_().m_252880_(sw.x + jitterX, sw.y + jitterY, 0);
                guiGraphics.m_280168_().m_85841_(sw.scale, sw.scale, 1.0f);
                
                int alpha = (int)(255.0f * finalAlpha);
                int r = 180; int g = 0; int b = 0; // Яркая кровавая аура
                int color = (alpha << 24) | (r << 16) | (g << 8) | b;
                
                // Drawn at the origin, because position and scale live in the transform set above.
                guiGraphics.m_280056_(font, sw.text, 0, 0, color, true);
                guiGraphics.m_280168_().m_85849_();
            }
        }

        guiGraphics.m_280168_().m_85849_(); // POP: восстанавливаем исходные параметры отрисовки
	}
}
