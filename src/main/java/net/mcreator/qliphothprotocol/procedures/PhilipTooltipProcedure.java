/*
 * Inserts extra tooltip lines for two groups of armour items: three base pieces and three EGO
 * pieces. The client tooltip event passes the entity, stack and tooltip line list to the private
 * execute. That method matches the stack's item against each group and splices lines in at fixed
 * indices starting at 2. Screen.m_96638_() chooses between a full attribute listing and a one-line
 * hint, while Screen.m_96639_() and Screen.m_96637_() each swap a hint for the lore text or the
 * resistance values. For base pieces, a player capability flag can add one more line.
 */
package net.mcreator.qliphothprotocol.procedures;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.qliphothprotocol.init.QliphothProtocolModItems;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The annotation registers this class on the Forge event bus, so the static handler below is found
 * without manual registration.
 */
@Mod.EventBusSubscriber
public class PhilipTooltipProcedure {
	/**
	 * Client-only because the work below calls Screen; the handler just forwards the event's
	 * entity, stack and tooltip list to the private execute.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onItemTooltip(ItemTooltipEvent event) {
		execute(event, event.getEntity(), event.getItemStack(), event.getToolTip());
	}

	/**
	 * Entry point for callers without an event; it passes null, and the private execute never
	 * reads its event parameter.
	 */
	public static void execute(Entity entity, ItemStack itemstack, List<Component> tooltip) {
		execute(null, entity, itemstack, tooltip);
	}

	private static void execute(@Nullable Event event, Entity entity, ItemStack itemstack, List<Component> tooltip) {
		// A null entity or null list ends the call here with no lines added.
		if (entity == null || tooltip == null)
			return;
		// Each insert uses List.add(index, ...), which shifts existing entries down, so the list
		// must already hold at least two lines or the first insert at index 2 throws
		// IndexOutOfBoundsException. Indices rise by one per insert, so the new lines keep their
		// written order directly after the first two.
		if ((itemstack.m_41720_() == QliphothProtocolModItems.PHILIP_BASE_ARMOR_CHESTPLATE.get()
				|| itemstack.m_41720_() == QliphothProtocolModItems.PHILIP_BASE_ARMOR_BOOTS.get() || itemstack.m_41720_() == QliphothProtocolModItems.PHILIP_BASE_ARMOR_LEGGINGS.get())) {
			// Expanded view: four header lines at 2-5, lore or its hint at 6, resistances or their
			// hint at 7, and optionally the capability line at 8, so six or seven new lines in
			// all.
			if (Screen.m_96638_()) {
				tooltip.add(2, Component.m_237113_("[§9PASSION§r]"));
				tooltip.add(3, Component.m_237113_("§7<Not implemented yet.>"));
				tooltip.add(4, Component.m_237113_("[§9STIGMA WORKSHOP WEAPONRY§r]"));
				tooltip.add(5, Component.m_237113_("- Low chance on-hit cause Burning on target."));
				// Lore and its hint are alternatives for the same slot, so exactly one line lands
				// at index 6 either way, which keeps index 7 valid for the next insert.
				if (Screen.m_96639_()) {
					tooltip.add(6, Component.m_237113_(
							"\"How much longer must I walk until I reach an end? How tightly must I shut my eyes, cover my ears, and zip my mouth to keep what’s around me safe before I can feel a semblance of happiness that won’t leave me? I thought I had to overcome this pain and rise above it to become a tougher man. That way, I wouldn’t lose those that are close to me. However, a human is fragile by nature; if one is too weak, they would crumble—"
									+ "and if one is too hardy, they would snap. I realized that there’s little I can do to calm the disorder of this world. How can I live on without falling to despair, then? A mind that is willing to let go of things that were destined to leave at some point. A mind that is content to have nothing. I feel that it’s important to refrain"
									+ " from thinking that anything is in my possession.\""));
				} else {
					tooltip.add(6, Component.m_237113_("Press [Alt] to view lore."));
				}
				if (Screen.m_96637_()) {
					tooltip.add(7, Component.m_237113_("§lSlash§r: 1.0 §lPierce§r: 0.5 §lBlunt§r: 1.5"));
				} else {
					tooltip.add(7, Component.m_237113_("Press [Control] to view resistances."));
				}
				// If the player capability is absent, a fresh PlayerVariables is used instead, so
				// the result then depends on that object's default for ego_unlocked_waxen. Index 8
				// follows straight after 7, so this line comes last.
				if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).ego_unlocked_waxen) {
					tooltip.add(8, Component.m_237113_("§c§l§oPr§r§r§r§4§l§oess§r§r§r§c§l§o §r§r§r§6§l§o[G§r§r§r§e§l§o] to§r§r§r§a§l§o man§r§r§r§2§l§oife§r§r§r§9§l§ost§r§r§r§l§o §r§r§1§l§oE.§r§r§r§5§l§oG.§r§r§r§d§l§oO.§r§r§r"));
				}
			} else {
				// Collapsed view uses the same lore, resistance and capability lines, shifted to
				// indices 3-5 because only one hint line precedes them; this gives three or four
				// new lines.
				tooltip.add(2, Component.m_237113_("Press [Shift] to view attributes."));
				if (Screen.m_96639_()) {
					tooltip.add(3, Component.m_237113_(
							"\"How much longer must I walk until I reach an end? How tightly must I shut my eyes, cover my ears, and zip my mouth to keep what’s around me safe before I can feel a semblance of happiness that won’t leave me? I thought I had to overcome this pain and rise above it to become a tougher man. That way, I wouldn’t lose those that are close to me. However, a human is fragile by nature; if one is too weak, they would crumble—"
									+ "and if one is too hardy, they would snap. I realized that there’s little I can do to calm the disorder of this world. How can I live on without falling to despair, then? A mind that is willing to let go of things that were destined to leave at some point. A mind that is content to have nothing. I feel that it’s important to refrain"
									+ " from thinking that anything is in my possession.\""));
				} else {
					tooltip.add(3, Component.m_237113_("Press [Alt] to view lore."));
				}
				if (Screen.m_96637_()) {
					tooltip.add(4, Component.m_237113_("§lSlash§r: 1.0 §lPierce§r: 0.5 §lBlunt§r: 1.5"));
				} else {
					tooltip.add(4, Component.m_237113_("Press [Control] to view resistances."));
				}
				if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).ego_unlocked_waxen) {
					tooltip.add(5, Component.m_237113_("§c§l§oPr§r§r§r§4§l§oess§r§r§r§c§l§o §r§r§r§6§l§o[G§r§r§r§e§l§o] to§r§r§r§a§l§o man§r§r§r§2§l§oife§r§r§r§9§l§ost§r§r§r§l§o §r§r§1§l§oE.§r§r§r§5§l§oG.§r§r§r§d§l§oO.§r§r§r"));
				}
			}
		}
		// This is a separate if rather than else-if, so the two item checks run independently; the
		// EGO group has no capability-gated line.
		if ((itemstack.m_41720_() == QliphothProtocolModItems.PHILIP_EGO_ARMOR_CHESTPLATE.get()
				|| itemstack.m_41720_() == QliphothProtocolModItems.PHILIP_EGO_ARMOR_LEGGINGS.get() || itemstack.m_41720_() == QliphothProtocolModItems.PHILIP_EGO_ARMOR_BOOTS.get())) {
			// EGO expanded view: eight ability lines at 2-9, lore or its hint at 10, and
			// resistances or their hint at 11, ten lines in all. The resistance values here (Slash
			// 0.5, Pierce 1.0, Blunt 1.0) differ from the base set.
			if (Screen.m_96638_()) {
				tooltip.add(2, Component.m_237113_("[§5SPEED§r]"));
				tooltip.add(3, Component.m_237113_("§7- Applies Speed I while worn."));
				tooltip.add(4, Component.m_237113_("[§5FLARING BRAND§r]"));
				tooltip.add(5, Component.m_237113_("- On hit, inflict Burning for an extended duration."));
				tooltip.add(6, Component.m_237113_("[§5PLUMED ESCUTCHEON§r]"));
				tooltip.add(7, Component.m_237113_("- When hit, inflict Burning on the attacker for an extended duration."));
				tooltip.add(8, Component.m_237113_("[§eVOLATILE PASSION§r]"));
				tooltip.add(9, Component.m_237113_("- If target is Burning, deal additional damage."));
				if (Screen.m_96639_()) {
					tooltip.add(10, Component.m_237113_("\"Seeing, hearing, and speaking evil are all deeds that I can consciously prevent myself from doing. However, that alone won’t purge all evil from the world. A prudent sight capable of distinguishing good from evil is needed. In contrast to sharing joy with others, sympathizing with the "
							+ "sorrow of others is certain to be an unduly shallow exercise. Only I can soundly feel the pain of the sorrow I am wallowing in. Turn a blind eye to all that tries to hurt me. Turn a deaf ear to words that will lead me down the wrong path. Turn a mute mouth to unnecessary evil. And last of all, act not. Make "
							+ "myself happy that way. What does goodwill mean to me. No one’s going to cry on my behalf even if I’m sad. I don’t want to hear anything. I don’t want to see anything, or speak anything…\""));
				} else {
					tooltip.add(10, Component.m_237113_("Press [Alt] to view lore."));
				}
				if (Screen.m_96637_()) {
					tooltip.add(11, Component.m_237113_("§lSlash§r: 0.5 §lPierce§r: 1.0 §lBlunt§r: 1.0"));
				} else {
					tooltip.add(11, Component.m_237113_("Press [Control] to view resistances."));
				}
			} else {
				// Collapsed view: the hint at 2, lore or its hint at 3, and resistances or their
				// hint at 4, three lines in all.
				tooltip.add(2, Component.m_237113_("Press [Shift] to view attributes."));
				if (Screen.m_96639_()) {
					tooltip.add(3, Component.m_237113_("\"Seeing, hearing, and speaking evil are all deeds that I can consciously prevent myself from doing. However, that alone won’t purge all evil from the world. A prudent sight capable of distinguishing good from evil is needed. In contrast to sharing joy with others, sympathizing with the "
							+ "sorrow of others is certain to be an unduly shallow exercise. Only I can soundly feel the pain of the sorrow I am wallowing in. Turn a blind eye to all that tries to hurt me. Turn a deaf ear to words that will lead me down the wrong path. Turn a mute mouth to unnecessary evil. And last of all, act not. Make "
							+ "myself happy that way. What does goodwill mean to me. No one’s going to cry on my behalf even if I’m sad. I don’t want to hear anything. I don’t want to see anything, or speak anything…\""));
				} else {
					tooltip.add(3, Component.m_237113_("Press [Alt] to view lore."));
				}
				if (Screen.m_96637_()) {
					tooltip.add(4, Component.m_237113_("§lSlash§r: 0.5 §lPierce§r: 1.0 §lBlunt§r: 1.0"));
				} else {
					tooltip.add(4, Component.m_237113_("Press [Control] to view resistances."));
				}
			}
		}
	}
}
