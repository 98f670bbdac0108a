// Stand-in for Curios' ICuriosItemHandler: an entity's curio slots.
package top.theillusivec4.curios.api.type.capability;

import java.util.List;

import net.minecraftforge.items.IItemHandlerModifiable;

public interface ICuriosItemHandler {
	/** Every curio slot, in order, as one item handler. */
	IItemHandlerModifiable getEquippedCurios();

	/** The slot type of each index of getEquippedCurios. */
	List<String> getSlotIdentifiers();
}
