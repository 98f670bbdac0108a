/*
 * Lets a player edit a zone marker block's zone id, pair id and corner flag, then sends the result
 * to the server. The constructor keeps local copies of the current values. The widget-building
 * override uses them to create two text fields, a corner toggle and a Save button. Only the Save
 * button sends anything: it reads the fields, packs them with the block position into a
 * ZoneMarkerPacket and closes the screen. The render override draws labels and the block
 * coordinates around the widgets, using the same layout numbers.
 */
package net.mcreator.qliphothprotocol.client.screen;

import net.mcreator.qliphothprotocol.network.ZoneMarkerNetworking;
import net.mcreator.qliphothprotocol.network.ZoneMarkerPacket;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public class ZoneMarkerConfigScreen extends Screen {

    private static final int PANEL_WIDTH = 200;
    private static final int FIELD_HEIGHT = 20;
    private static final int SPACING = 24;

    private final BlockPos pos;
    private String zoneId;
    private int pairId;
    /**
     * Toggled in place by the corner button; the new value only reaches the server when Save is
     * pressed.
     */
    private boolean isCornerA;

    private EditBox zoneIdField;
    private EditBox pairIdField;
    private Button cornerButton;

    public ZoneMarkerConfigScreen(BlockPos pos, String zoneId, int pairId, boolean isCornerA) {
        super(Component.m_237113_("Zone Marker Config"));
        this.pos = pos;
        this.zoneId = zoneId;
        this.pairId = pairId;
        this.isCornerA = isCornerA;
    }

    @Override
    protected void m_7856_() {
        int centerX = this.f_96543_ / 2;
        // Rows hang from startY, 60 pixels above the vertical middle; for a 240-pixel-tall screen
        // startY is 60, so the fields sit at 60 and 84, the toggle at 108 and Save at 60 + 72 + 8
        // = 140.
        int startY = this.f_96544_ / 2 - 60;

        zoneIdField = new EditBox(this.f_96547_, centerX - PANEL_WIDTH / 2, startY,
                PANEL_WIDTH, FIELD_HEIGHT, Component.m_237113_("Zone ID"));
        zoneIdField.m_94199_(64);
        zoneIdField.m_94144_(zoneId);
        zoneIdField.m_257771_(Component.m_237113_("Zone ID (e.g. cafe)"));
        this.m_142416_(zoneIdField);

        pairIdField = new EditBox(this.f_96547_, centerX - PANEL_WIDTH / 2, startY + SPACING,
                PANEL_WIDTH, FIELD_HEIGHT, Component.m_237113_("Pair ID"));
        pairIdField.m_94199_(4);
        pairIdField.m_94144_(String.valueOf(pairId));
        pairIdField.m_257771_(Component.m_237113_("Pair ID (e.g. 1)"));
        // The filter accepts only digits or an empty string, so with the 4-character limit the
        // field holds 0 to 9999 or nothing.
        pairIdField.m_94153_(s -> s.isEmpty() || s.matches("\\d+"));
        this.m_142416_(pairIdField);

        cornerButton = Button.m_253074_(
                Component.m_237113_("Corner: " + (isCornerA ? "A" : "B")),
                btn -> {
                    // Flips the local flag and relabels the button so its text matches what Save
                    // will send.
                    isCornerA = !isCornerA;
                    btn.m_93666_(Component.m_237113_("Corner: " + (isCornerA ? "A" : "B")));
                })
                .m_252987_(centerX - PANEL_WIDTH / 2, startY + SPACING * 2, PANEL_WIDTH, FIELD_HEIGHT)
                .m_253136_();
        this.m_142416_(cornerButton);

        Button saveButton = Button.m_253074_(Component.m_237113_("Save"), btn -> saveAndClose())
                .m_252987_(centerX - PANEL_WIDTH / 2, startY + SPACING * 3 + 8, PANEL_WIDTH, FIELD_HEIGHT)
                .m_253136_();
        this.m_142416_(saveButton);
    }

    private void saveAndClose() {
        // The zone id is trimmed and sent as is, even when it ends up empty.
        String id = zoneIdField.m_94155_().trim();
        // Fallback used when parsing throws; with the digit filter an empty pair field is the
        // usual case, so an empty field sends pair 1.
        int pair = 1;
        try {
            pair = Integer.parseInt(pairIdField.m_94155_().trim());
        } catch (NumberFormatException ignored) {}

        ZoneMarkerNetworking.sendToServer(new ZoneMarkerPacket(pos, id, pair, isCornerA));
        // Closes the screen right after the packet is queued; leaving the screen any other way
        // sends nothing.
        this.m_7379_();
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        int centerX = this.f_96543_ / 2;
        int startY = this.f_96544_ / 2 - 60;

        // The title is centred 16 pixels above the first field; each label sits 10 pixels above
        // its field, aligned to the panel's left edge.
        graphics.m_280653_(this.f_96547_, this.f_96539_, centerX, startY - 16, 0xFFFFFF);
        graphics.m_280056_(this.f_96547_, "Zone ID:", centerX - PANEL_WIDTH / 2, startY - 10, 0xAAAAAA, false);
        graphics.m_280056_(this.f_96547_, "Pair ID:", centerX - PANEL_WIDTH / 2, startY + SPACING - 10, 0xAAAAAA, false);

        String posText = String.format("Block: %d, %d, %d", pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        // Block coordinates go below the Save button, at startY + 108.
        graphics.m_280137_(this.f_96547_, posText, centerX, startY + SPACING * 4 + 12, 0x666666);

        // Called last so the registered widgets are drawn over the text above.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
