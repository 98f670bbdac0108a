// Stand-in for Curios' CuriosApi.
package top.theillusivec4.curios.api;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.util.LazyOptional;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;
import top.theillusivec4.curios.common.CuriosInventory;

public class CuriosApi {
	private static final ICuriosHelper HELPER = CuriosInventory::of;

	public static ICuriosHelper getCuriosHelper() {
		return HELPER;
	}

	public static LazyOptional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
		return CuriosInventory.of(entity);
	}
}
