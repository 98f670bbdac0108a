/*
 * Restyles item tooltips on the client after every other tooltip handler has run. An item in the
 * mod's waw_weapons or aleph_weapons tag gets its name line, the first tooltip entry, redrawn in
 * one fixed color. An item in both tags gets the WAW color. Next, any tooltip line that holds one
 * of the status keywords or bracket tags is flattened to plain text, split into words and spaces,
 * and rebuilt so the keywords carry their own colors and everything else is gray. Lines with none
 * of the trigger strings keep their original components.
 */
package net.mcreator.qliphothprotocol;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribed on the Forge bus for the client distribution only, so this static handler is never
 * registered on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = QliphothProtocolMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class WawWeaponTooltip {

    // Last, after the tooltip procedures have added the lines it colours
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onTooltip(ItemTooltipEvent event) {
        // Both tags are rebuilt from the mod id on each event. The stack is tested against
        // waw_weapons first, so the ALEPH branch runs only for items outside that tag.
        ItemStack stack = event.getItemStack();
        
        // Check if it's a WAW Weapon
        if (stack.m_204117_(ItemTags.create(new ResourceLocation(QliphothProtocolMod.MODID, "waw_weapons")))) {
            // Change item name to WAW color
            if (!event.getToolTip().isEmpty()) {
                // The name is rebuilt from its plain string, so any style it carried before this
                // handler is dropped and only the new color remains. The isEmpty guard keeps
                // get(0) from failing on an empty tooltip. If the name text itself holds a trigger
                // keyword, the loop below rebuilds index 0 again, and the gray styling there
                // replaces this color.
                event.getToolTip().set(0, Component.m_237113_(event.getToolTip().get(0).getString())
                    .m_130948_(Style.f_131099_.m_178520_(0xFE00FE)));
            }
        } else if (stack.m_204117_(ItemTags.create(new ResourceLocation(QliphothProtocolMod.MODID, "aleph_weapons")))) {
            // Change item name to ALEPH color
            if (!event.getToolTip().isEmpty()) {
                event.getToolTip().set(0, Component.m_237113_(event.getToolTip().get(0).getString())
                    .m_130948_(Style.f_131099_.m_178520_(0xFE0000)));
            }
        }

        // Process keywords in tooltip lines (applied to all items)
        for (int i = 0; i < event.getToolTip().size(); i++) {
            // getString flattens the component to text, so styles from other handlers are lost on
            // every line that gets rebuilt. The trigger test is a case-sensitive substring check:
            // "Charged" also triggers, while "burning" does not.
            String line = event.getToolTip().get(i).getString();
            
            // Recolor tags and status keywords with specific colors
            if (line.contains("Sinking") || line.contains("Burning") || line.contains("Bleeding") || 
                line.contains("Charge") || line.contains("Rupture") || line.contains("[E.G.O.]") || line.contains("CORROSION") ||
                line.contains("[WAW]") || line.contains("[ALEPH]") || line.contains("[APOCALYPSE BIRD]")) {
                
                // Join the multi-word keyword so the split below keeps it as one word
                line = line.replace("[APOCALYPSE BIRD]", "[APOCALYPSE_BIRD]");
                
                // The lookbehind and lookahead split at each whitespace boundary without consuming
                // it, so spaces survive as their own tokens and the rebuilt line keeps its
                // spacing. For example, "Inflicts 3 Burning." becomes "Inflicts", " ", "3", " ",
                // "Burning."; the last token is later split into a colored "Burning" and a gray
                // ".".
                String[] words = line.split("(?<=\\s)|(?=\\s)");
                // Empty root that receives each token's styled pieces in order; at the end it
                // replaces the whole line.
                MutableComponent newTooltip = Component.m_237113_("");
                
                // Each token takes only the first branch whose test matches, in the order written,
                // so only one keyword per token is colored.
                for (String word : words) {
                    // Only the first "[WAW]" in a token is split out. 5 is the length of "[WAW]",
                    // so "[WAW]," gives a white "[", a colored "WAW", a white "]" and a gray ",".
                    if (word.contains("[WAW]")) {
                        // Handle the [WAW] tag specifically
                        int idx = word.indexOf("[WAW]");
                        // The idx > 0 check skips an empty prefix piece when the tag starts the
                        // token.
                        if (idx > 0) {
                            newTooltip.m_7220_(Component.m_237113_(word.substring(0, idx)).m_130948_(Style.f_131099_.m_131140_(ChatFormatting.GRAY)));
                        }
                        // Prefix bracket
                        newTooltip.m_7220_(Component.m_237113_("[").m_130948_(Style.f_131099_.m_131140_(ChatFormatting.WHITE)));
                        // WAW Text (#FE00FE)
                        newTooltip.m_7220_(Component.m_237113_("WAW").m_130948_(Style.f_131099_.m_178520_(0xFE00FE)));
                        // Suffix bracket
                        newTooltip.m_7220_(Component.m_237113_("]").m_130948_(Style.f_131099_.m_131140_(ChatFormatting.WHITE)));
                        
                        if (word.length() > idx + 5) {
                            newTooltip.m_7220_(Component.m_237113_(word.substring(idx + 5)).m_130948_(Style.f_131099_.m_131140_(ChatFormatting.GRAY)));
                        }
                    } else if (word.contains("[ALEPH]")) {
                        // Handle the [ALEPH] tag specifically
                        int idx = word.indexOf("[ALEPH]");
                        if (idx > 0) {
                            newTooltip.m_7220_(Component.m_237113_(word.substring(0, idx)).m_130948_(Style.f_131099_.m_131140_(ChatFormatting.GRAY)));
                        }
                        // Prefix bracket
                        newTooltip.m_7220_(Component.m_237113_("[").m_130948_(Style.f_131099_.m_131140_(ChatFormatting.WHITE)));
                        // ALEPH Text (#FE0000)
                        newTooltip.m_7220_(Component.m_237113_("ALEPH").m_130948_(Style.f_131099_.m_178520_(0xFE0000)));
                        // Suffix bracket
                        newTooltip.m_7220_(Component.m_237113_("]").m_130948_(Style.f_131099_.m_131140_(ChatFormatting.WHITE)));
                        
                        // 7 is the length of "[ALEPH]". Text after the tag in the same token stays
                        // gray.
                        if (word.length() > idx + 7) {
                            newTooltip.m_7220_(Component.m_237113_(word.substring(idx + 7)).m_130948_(Style.f_131099_.m_131140_(ChatFormatting.GRAY)));
                        }
                    } else if (word.contains("[E.G.O.]")) {
                        // Handle the [E.G.O.] tag specifically
                        int idx = word.indexOf("[E.G.O.]");
                        if (idx > 0) {
                            newTooltip.m_7220_(Component.m_237113_(word.substring(0, idx)).m_130948_(Style.f_131099_.m_131140_(ChatFormatting.GRAY)));
                        }
                        // Prefix bracket
                        newTooltip.m_7220_(Component.m_237113_("[").m_130948_(Style.f_131099_.m_131140_(ChatFormatting.WHITE)));
                        // E.G.O. Text (#010208)
                        newTooltip.m_7220_(Component.m_237113_("E.G.O.").m_130948_(Style.f_131099_.m_178520_(0x010208)));
                        // Suffix bracket
                        newTooltip.m_7220_(Component.m_237113_("]").m_130948_(Style.f_131099_.m_131140_(ChatFormatting.WHITE)));
                        
                        // 8 is the length of "[E.G.O.]".
                        if (word.length() > idx + 8) {
                            newTooltip.m_7220_(Component.m_237113_(word.substring(idx + 8)).m_130948_(Style.f_131099_.m_131140_(ChatFormatting.GRAY)));
                        }
                    } else if (word.equals("[CORROSION]")) {
                        // Handle the tag [CORROSION]
                        newTooltip.m_7220_(Component.m_237113_("[").m_130948_(Style.f_131099_.m_131140_(ChatFormatting.DARK_GRAY)));
                        // Reached only when the token equals "[CORROSION]" exactly. The brackets
                        // get dark gray and the word gets 0x01020A.
                        newTooltip.m_7220_(Component.m_237113_("CORROSION").m_130948_(Style.f_131099_.m_178520_(0x01020A)));
                        newTooltip.m_7220_(Component.m_237113_("]").m_130948_(Style.f_131099_.m_131140_(ChatFormatting.DARK_GRAY)));
                    } else if (word.contains("CORROSION")) {
                        // Any other token holding CORROSION comes here. For "[CORROSION],", the
                        // "[" before it and the "]," after it go dark gray rather than gray, and
                        // the keyword takes 0x010209 instead of the exact-match color.
                        int idx = word.indexOf("CORROSION");
                        if (idx > 0) {
                            newTooltip.m_7220_(Component.m_237113_(word.substring(0, idx)).m_130948_(Style.f_131099_.m_131140_(ChatFormatting.DARK_GRAY)));
                        }
                        newTooltip.m_7220_(Component.m_237113_("CORROSION").m_130948_(Style.f_131099_.m_178520_(0x010209)));
                        // 9 is the length of "CORROSION".
                        if (word.length() > idx + 9) {
                            newTooltip.m_7220_(Component.m_237113_(word.substring(idx + 9)).m_130948_(Style.f_131099_.m_131140_(ChatFormatting.DARK_GRAY)));
                        }
                    } else if (word.contains("Sinking")) {
                        // Handle the keyword Sinking (#010203)
                        int idx = word.indexOf("Sinking");
                        if (idx > 0) newTooltip.m_7220_(Component.m_237113_(word.substring(0, idx)).m_130948_(Style.f_131099_.m_131140_(ChatFormatting.GRAY)));
                        newTooltip.m_7220_(Component.m_237113_("Sinking").m_130948_(Style.f_131099_.m_178520_(0x010203)));
                        // Text around the keyword stays gray. 7 is the length of "Sinking", so
                        // "Sinking," yields "Sinking" plus a gray ",". Text before the keyword in
                        // the same word is emitted gray as well.
                        if (word.length() > idx + 7) newTooltip.m_7220_(Component.m_237113_(word.substring(idx + 7)).m_130948_(Style.f_131099_.m_131140_(ChatFormatting.GRAY)));
                    } else if (word.contains("Burning")) {
                        // Handle the keyword Burning (#010204)
                        int idx = word.indexOf("Burning");
                        // Burning is tested before Bleeding, so "Burning/Bleeding" colors only
                        // "Burning" and emits "/Bleeding" as one gray piece.
                        if (idx > 0) newTooltip.m_7220_(Component.m_237113_(word.substring(0, idx)).m_130948_(Style.f_131099_.m_131140_(ChatFormatting.GRAY)));
                        newTooltip.m_7220_(Component.m_237113_("Burning").m_130948_(Style.f_131099_.m_178520_(0x010204)));
                        if (word.length() > idx + 7) newTooltip.m_7220_(Component.m_237113_(word.substring(idx + 7)).m_130948_(Style.f_131099_.m_131140_(ChatFormatting.GRAY)));
                    } else if (word.contains("Bleeding")) {
                        // Handle the keyword Bleeding (#010205)
                        int idx = word.indexOf("Bleeding");
                        if (idx > 0) newTooltip.m_7220_(Component.m_237113_(word.substring(0, idx)).m_130948_(Style.f_131099_.m_131140_(ChatFormatting.GRAY)));
                        newTooltip.m_7220_(Component.m_237113_("Bleeding").m_130948_(Style.f_131099_.m_178520_(0x010205)));
                        // 8 is the length of "Bleeding".
                        if (word.length() > idx + 8) newTooltip.m_7220_(Component.m_237113_(word.substring(idx + 8)).m_130948_(Style.f_131099_.m_131140_(ChatFormatting.GRAY)));
                    } else if (word.contains("Charge")) {
                        // Handle the keyword Charge (#010206)
                        int idx = word.indexOf("Charge");
                        if (idx > 0) newTooltip.m_7220_(Component.m_237113_(word.substring(0, idx)).m_130948_(Style.f_131099_.m_131140_(ChatFormatting.GRAY)));
                        newTooltip.m_7220_(Component.m_237113_("Charge").m_130948_(Style.f_131099_.m_178520_(0x010206)));
                        // 6 is the length of "Charge", so "Charged" yields the colored keyword
                        // plus a gray "d".
                        if (word.length() > idx + 6) newTooltip.m_7220_(Component.m_237113_(word.substring(idx + 6)).m_130948_(Style.f_131099_.m_131140_(ChatFormatting.GRAY)));
                    } else if (word.contains("Rupture")) {
                        // Handle the keyword Rupture (#010207)
                        int idx = word.indexOf("Rupture");
                        if (idx > 0) newTooltip.m_7220_(Component.m_237113_(word.substring(0, idx)).m_130948_(Style.f_131099_.m_131140_(ChatFormatting.GRAY)));
                        newTooltip.m_7220_(Component.m_237113_("Rupture").m_130948_(Style.f_131099_.m_178520_(0x010207)));
                        if (word.length() > idx + 7) newTooltip.m_7220_(Component.m_237113_(word.substring(idx + 7)).m_130948_(Style.f_131099_.m_131140_(ChatFormatting.GRAY)));
                    } else if (word.contains("[APOCALYPSE_BIRD]")) {
                        // Handle the keyword Apocalypse Bird (#01020B)
                        int idx = word.indexOf("[APOCALYPSE_BIRD]");
                        // The tag was rewritten to "[APOCALYPSE_BIRD]" before the split, so it
                        // arrives here as one token. Text around it in the token is dark gray, not
                        // gray.
                        if (idx > 0) {
                            newTooltip.m_7220_(Component.m_237113_(word.substring(0, idx)).m_130948_(Style.f_131099_.m_131140_(ChatFormatting.DARK_GRAY)));
                        }
                        newTooltip.m_7220_(Component.m_237113_("[").m_130948_(Style.f_131099_.m_131140_(ChatFormatting.DARK_GRAY)));
                        // The display text restores the space that the underscore rewrite removed.
                        newTooltip.m_7220_(Component.m_237113_("APOCALYPSE BIRD").m_130948_(Style.f_131099_.m_178520_(0x01020B)));
                        newTooltip.m_7220_(Component.m_237113_("]").m_130948_(Style.f_131099_.m_131140_(ChatFormatting.DARK_GRAY)));
                        // 17 is the length of "[APOCALYPSE_BIRD]".
                        if (word.length() > idx + 17) {
                            newTooltip.m_7220_(Component.m_237113_(word.substring(idx + 17)).m_130948_(Style.f_131099_.m_131140_(ChatFormatting.DARK_GRAY)));
                        }
                    } else {
                        // Tokens without a keyword, including the whitespace tokens from the
                        // split, are emitted gray. As a result, the whole rebuilt line is gray
                        // apart from the keywords and their brackets.
                        newTooltip.m_7220_(Component.m_237113_(word).m_130948_(Style.f_131099_.m_131140_(ChatFormatting.GRAY)));
                    }
                }
                // set replaces the line in place and keeps the list size, so the index loop still
                // visits each original line exactly once.
                event.getToolTip().set(i, newTooltip);
            }
        }
    }
}
