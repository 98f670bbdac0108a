/*
 * Restyles the tooltip of a single item, found by its registry id, when the tooltip colour event
 * fires on the client Forge bus. For that item it paints 20 random red bars near the tooltip
 * position and replaces the background and border colours; the lower background colour's alpha
 * pulses with wall-clock time.
 */
package net.mcreator.qliphothprotocol.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "qliphoth_protocol", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class TooltipHijacker {

    private static boolean isCogito(ItemStack stack) {
        // Empty stacks never match, so no registry lookup is done for them.
        if (stack.m_41619_()) return false;
        ResourceLocation loc = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        return loc != null && loc.toString().equals("qliphoth_protocol:unrefined_cogito");
    }

    @SubscribeEvent
    public static void onTooltipColor(RenderTooltipEvent.Color event) {
        if (isCogito(event.getItemStack())) {
            GuiGraphics graphics = event.getGraphics();

            // 1. Dynamic Glitch Noise
            long time = System.currentTimeMillis();
            int x = event.getX();
            int y = event.getY();

            // Draw 20 random glitched scanline blocks around the tooltip
            for (int i = 0; i < 20; i++) {
                // Bars fall in a 260×60 px region starting 20 px left of and 10 px above the
                // tooltip. Widths are 10–49 px, and one in five is 2 px tall.
                int lx = x - 20 + (int)(Math.random() * 260);
                int ly = y - 10 + (int)(Math.random() * 60);
                int lw = (int)(Math.random() * 40) + 10;
                int lh = Math.random() > 0.8 ? 2 : 1;

                // Random red distortion flashes
                int alpha = (int)(Math.random() * 100 + 20);
                graphics.m_280509_(lx, ly, lx + lw, ly + lh, alpha << 24 | 0xFF0000);
            }

            // Pulse effect for background
            int pulse = (int)(Math.abs(Math.sin(time / 150.0)) * 180);

            // Override Background Color
            event.setBackgroundStart(0xFA000000); // Near-opaque black
            event.setBackgroundEnd((pulse << 24) | 0x440000); // Deep Crimson

            // Override Border Color to be aggressive
            event.setBorderStart(0xFFFF0000); // Bright Red
            event.setBorderEnd(0x55FF0000);   // Faded Blood
        }
    }
}
