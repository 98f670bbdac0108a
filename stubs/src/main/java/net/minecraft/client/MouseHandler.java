// Stand-in for Minecraft's MouseHandler: where the pointer is, in window pixels.
package net.minecraft.client;

public class MouseHandler {
	private final Minecraft minecraft;

	public MouseHandler(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	/** xpos */
	public double m_91589_() {
		return minecraft.mouseX * minecraft.m_91268_().m_85443_() / minecraft.m_91268_().m_85445_();
	}

	/** ypos */
	public double m_91594_() {
		return minecraft.mouseY * minecraft.m_91268_().m_85444_() / minecraft.m_91268_().m_85446_();
	}
}
