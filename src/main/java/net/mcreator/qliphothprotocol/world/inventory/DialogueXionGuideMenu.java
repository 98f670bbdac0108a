/*
 * Slotless menu for the Xion guide dialogue. Building it runs the guide's open procedure with the
 * stored position. A static player-tick listener then runs the guide's while-open procedure on
 * each tick for players whose open container is this menu.
 */
package net.mcreator.qliphothprotocol.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.qliphothprotocol.init.QliphothProtocolModMenus;
import net.mcreator.qliphothprotocol.procedures.DialogueXionGuideOpenProcedure;
import net.mcreator.qliphothprotocol.procedures.DialogueXionGuideWhileOpenTickProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DialogueXionGuideMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	/**
	 * Static, so one map is shared across all instances of this menu.
	 */
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public DialogueXionGuideMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(QliphothProtocolModMenus.DIALOGUE_XION_GUIDE.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		// Without a buffer, x, y and z stay 0 and are passed on as 0.
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
		}
		// Runs after the position is read, so the procedure gets the real coordinates when a
		// buffer was sent; it runs on whichever side builds the menu.
		DialogueXionGuideOpenProcedure.execute(world, x, y, z, entity);
	}

	@Override
	public boolean m_6875_(Player player) {
		// Always true, so the validity check never closes the dialogue.
		return true;
	}

	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		// The empty stack means shift-click moves nothing.
		return ItemStack.f_41583_;
	}

	public Map<Integer, Slot> get() {
		// Returns the live map; the constructor adds no slots.
		return customSlots;
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		Player entity = event.player;
		// Filtering on the END phase gives one call per player tick rather than two. The container
		// test limits the call to players viewing this guide, and it applies on both sides where
		// the event fires.
		if (event.phase == TickEvent.Phase.END && entity.f_36096_ instanceof DialogueXionGuideMenu) {
			DialogueXionGuideWhileOpenTickProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
		}
	}
}
