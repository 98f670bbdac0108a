package net.mcreator.qliphothprotocol.procedures;

import java.util.concurrent.atomic.AtomicReference;

import net.mcreator.qliphothprotocol.init.QliphothProtocolModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

/**
 * The PE-Box count the L-Corp terminal shows: the boxes over every slot of the player's item
 * handler, counted as the upgrade procedures count what they may spend.
 */
public class PEBoxReturnProcedure {
	public static String execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return "";
		double PE_Boxes = 0;
		AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference<>();
		entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(_iitemhandlerref::set);
		if (_iitemhandlerref.get() != null) {
			for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
				ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx).m_41777_();
				if (QliphothProtocolModItems.ENKEPHALIN_BOX.get() == itemstackiterator.m_41720_()) {
					PE_Boxes = PE_Boxes + itemstackiterator.m_41613_();
				}
			}
		}
		return new java.text.DecimalFormat("##").format(PE_Boxes);
	}
}
