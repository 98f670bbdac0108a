/*
 * Opens QliphothGuideScreen by passing m_6937_ a task that calls m_91152_ with a new screen.
 */
package net.mcreator.qliphothprotocol;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GuiHelper {
    public static void openGuide() {
        Minecraft.m_91087_().m_6937_(() -> Minecraft.m_91087_().m_91152_(new QliphothGuideScreen()));
    }
}
