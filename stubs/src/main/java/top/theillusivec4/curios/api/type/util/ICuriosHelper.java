// Stand-in for Curios' ICuriosHelper.
package top.theillusivec4.curios.api.type.util;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.util.LazyOptional;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

/**
 * Only getCuriosHandler is declared in this stub, while Curios' real helper declares many more
 * curio lookups.
 */
public interface ICuriosHelper {
	LazyOptional<ICuriosItemHandler> getCuriosHandler(LivingEntity entity);
}
